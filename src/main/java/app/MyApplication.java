/*
 * Starts the Facebook SDK when the application process is created, turns on its app event logging,
 * and asks for deferred app link data. The completion handler for that request ignores the result.
 */
package app;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;

public class MyApplication extends Application {
    @Override
    public void onCreate(){
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp( this );

        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler () {
                    @Override
                    public void onDeferredAppLinkDataFetched( AppLinkData appLinkData ) {
                    }
                }
        );
    }
}
