// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b;

/** The ad format. */
public enum f_2 {
    ADS
}
