// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads;

/** Listens to an ad. */
public interface AdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onError(Ad ad, com.facebook.ads.b.b.a_2 error);
}
