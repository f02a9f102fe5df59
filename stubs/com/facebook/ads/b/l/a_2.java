// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b.l;

/** The placement type. */
public enum a_2 {
    BANNER
}
