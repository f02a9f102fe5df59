// Stand-in for the Facebook SDK, which needs its servers and an app id; only what this app calls.
package com.facebook.applinks;

import android.content.Context;

public class a_2 {

    public interface a_3 {
        void a(a_2 appLink);
    }

    /** Fetches the deferred app link: none can be fetched here, so the callback gets null. */
    public static void a(Context context, a_3 callback) {
        callback.a(null);
    }
}
