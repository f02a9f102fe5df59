// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b.m;

/** Tracks an ad's viewability. */
public class i {
}
