// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads;

/** Listens to an ad: a loaded, b clicked, c logged, a with an error failed. */
public interface c {
    void a(a_2 ad);

    void b(a_2 ad);

    void c(a_2 ad);

    void a(a_2 ad, com.facebook.ads.b.b.a_2 error);
}
