// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b;

/** An ad event carrying an error. */
public class d_2 {
    private final com.facebook.ads.b.b.a_2 error;

    public d_2(com.facebook.ads.b.b.a_2 error) {
        this.error = error;
    }

    public com.facebook.ads.b.b.a_2 b() {
        return error;
    }
}
