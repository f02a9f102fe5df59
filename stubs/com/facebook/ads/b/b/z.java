// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b.b;

/** An ad response. */
public class z {
}
