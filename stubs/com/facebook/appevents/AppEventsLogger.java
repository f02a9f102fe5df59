// Stand-in for the Facebook SDK, which needs its servers and an app id; only what this app calls.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    /** Activates app events for the application; there is no server to report to here. */
    public static void activateApp(Application application) {
    }
}
