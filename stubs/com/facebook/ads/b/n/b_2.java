// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b.n;

import android.content.Context;
import android.view.View;

/** A view that an ad draws itself in. */
public class b_2 extends View {
    public b_2(Context context) {
        super(context);
    }
}
