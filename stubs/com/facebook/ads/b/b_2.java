// Stand-in for the Facebook Audience Network ad SDK, which needs its servers; only what this app calls.
package com.facebook.ads.b;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSize;

/** The ad controller. Loading presents one placeholder banner at once; no network. */
public class b_2 {
    private final Context context;
    private c_2 listener;

    public b_2(Context context, String placementId, h_2 sizeType, com.facebook.ads.b.l.a_2 placementType,
               AdSize adSize, f_2 format, int adsCount, boolean tokenInit) {
        this.context = context;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: hands the listener a solid bar with the word "Ad", full width, 50dp high. */
    public void a(String bidderToken) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 204, 0));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (listener != null) {
            listener.a(banner);
        }
    }

    /** Reloads. */
    public void b(String bidderToken) {
        a(bidderToken);
    }

    /** Destroys. */
    public void a() {
    }

    /** Pauses. */
    public void b() {
    }

    /** Resumes. */
    public void c() {
    }
}
