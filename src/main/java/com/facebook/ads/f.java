package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.b.c_2;
import com.facebook.ads.b.d_2;
import com.facebook.ads.b.f_2;
import com.facebook.ads.b.h_2;
import com.facebook.ads.b.m.v;

public class f extends RelativeLayout implements a_2 {
    private final String d;
    private final e c;
    private final DisplayMetrics b;
    private volatile boolean h;
    private View g;
    private com.facebook.ads.b.b_2 e_3;
    private static final f_2 a;
    private c f_3;

    public f(Context context, String placementId, e adSize) {
        super(context);
        // A null adSize, or e.b, is rejected with IllegalArgumentException.
        if(adSize != null && adSize != e.b) {
            this.b = this.getContext().getResources().getDisplayMetrics();
            this.c = adSize;
            this.d = placementId;
            h_2 adSizeType = v.a(adSize);
            this.e_3 = new com.facebook.ads.b.b_2(context, placementId, adSizeType, com.facebook.ads.b.l.a_2.BANNER, adSize, a, 1, false);
            this.e_3.a(new c_2() {
                public void a() {
                    // The listener is optional; callbacks are skipped while none is set.
                    if(f.this.f_3 != null) {
                        f.this.f_3.b(f.this);
                    }

                }

                public void a(com.facebook.ads.b.b.a_2 error) {
                    if(f.this.e_3 != null) {
                        f.this.e_3.a();
                    }

                }

                public void a(View view) {
                    // A null view throws IllegalStateException. Otherwise it replaces every
                    // existing child, so only one presented view is ever attached.
                    if(view == null) {
                        throw new IllegalStateException("Cannot present null view");
                    } else {
                        f.this.g = view;
                        f.this.removeAllViews();
                        f.this.addView(f.this.g);
                        if(f.this.g instanceof com.facebook.ads.b.n.b_2) {
                            v.a(f.this.b, f.this.g, f.this.c);
                        }

                        if(f.this.f_3 != null) {
                            f.this.f_3.a(f.this);
                        }

                    }
                }

                public void a(d_2 event) {
                    if(f.this.f_3 != null) {
                        f.this.f_3.a(f.this, event.b());
                    }

                }

                public void b() {
                    if(f.this.f_3 != null) {
                        f.this.f_3.c(f.this);
                    }

                }
            });
        } else {
            throw new IllegalArgumentException("adSize");
        }
    }

    private void a(String bidderToken) {
        // The first call goes to e_3.a(token) and sets h; later calls go to e_3.b(token). h is
        // volatile so a change made on one thread is visible to others.
        if(!this.h) {
            this.e_3.a(bidderToken);
            this.h = true;
        } else if(this.e_3 != null) {
            this.e_3.b(bidderToken);
        }

    }

    public void a() {
        // Passes a null bidder token.
        this.a((String)null);
    }

    public String getPlacementId() {
        return this.d;
    }

    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies v.a on configuration changes, but only once a view has been presented.
        if(this.g != null) {
            v.a(this.b, this.g, this.c);
        }

    }

    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(this.e_3 != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. INVISIBLE (4) leaves e_3 untouched.
            if(visibility == 0) {
                this.e_3.c();
            } else if(visibility == 8) {
                this.e_3.b();
            }
        }

    }

    public void setAdListener(c listener) {
        this.f_3 = listener;
    }

    static {
        a = f_2.ADS;
    }
}
