// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads;

/** Ad sizes: a 50dp high banner, and the interstitial, which a banner view rejects. */
public enum AdSize {
    BANNER_HEIGHT_50, INTERSTITIAL
}
