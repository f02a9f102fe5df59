// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads;

/** Ad sizes: a is the 50dp banner, b the interstitial, which a banner view rejects. */
public enum e {
    a, b
}
