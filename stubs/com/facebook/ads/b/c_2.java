// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b;

import android.view.View;

/** Listens to the controller. */
public interface c_2 {
    void a();

    void a(com.facebook.ads.b.b.a_2 error);

    void a(View view);

    void a(d_2 event);

    void b();
}
