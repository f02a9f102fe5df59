// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b;

/** The size type that the controller is built with. */
public enum h_2 {
    BANNER_HEIGHT_50, INTERSTITIAL
}
