package app;

import android.app.Application;

import com.facebook.appevents.g;
import com.facebook.k;

public class MyApplication extends Application {
    @Override
    public void onCreate(){
        super.onCreate();
        // Runs once per process before any activity starts; the app-link callback below ignores
        // the link it receives.
        k.a(getApplicationContext());
        g.a( this );

        com.facebook.applinks.a_2.a(this,
                new com.facebook.applinks.a_2.a_3 () {
                    @Override
                    public void a( com.facebook.applinks.a_2 appLink ) {
                    }
                }
        );
    }
}
