// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads;

/** The type that every ad implements. */
public interface Ad {
}
