// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b.d;

import android.content.Context;

/** The ad event logger. */
public class b {
    public b(Context context) {
    }
}
