// Stand-in for the Facebook SDK, which needs its servers and an app id; only what this app calls.
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    /** Fetches the deferred app link: none can be fetched here, so the callback gets null. */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        handler.onDeferredAppLinkDataFetched(null);
    }
}
