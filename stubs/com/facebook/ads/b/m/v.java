// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b.m;

import android.util.DisplayMetrics;
import android.view.View;

import com.facebook.ads.b.h_2;
import com.facebook.ads.AdSize;

/** Size helpers. */
public class v {
    public static h_2 a(AdSize adSize) {
        return adSize == AdSize.BANNER_HEIGHT_50 ? h_2.BANNER_HEIGHT_50 : h_2.INTERSTITIAL;
    }

    /** Fits an ad view to the size; the placeholder banner carries its own layout params. */
    public static void a(DisplayMetrics metrics, View view, AdSize adSize) {
    }
}
