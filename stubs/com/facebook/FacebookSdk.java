// Stand-in for the Facebook SDK, which needs its servers and an app id; only what this app calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** Initialises the SDK; without its servers there is nothing to set up. */
    public static void sdkInitialize(Context context) {
    }
}
