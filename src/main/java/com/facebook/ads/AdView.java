/*
 * Banner ad container: the constructor rejects unusable sizes, builds an ad controller for the
 * placement and registers a callback object that drives the view from then on. When the controller
 * presents a view, that view becomes the layout's only child and the listener hears onAdLoaded;
 * clicks, errors and impressions reach the listener the same way. loadAd, window visibility
 * changes and configuration changes feed into the controller or the presented view. The listener
 * is read when each callback fires, so one set after an event has fired misses that event.
 */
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

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private final DisplayMetrics displayMetrics;
    private volatile boolean loadRequested;
    /**
     * Null until the controller first presents a view; onConfigurationChanged skips its work while
     * it is null.
     */
    private View presentedView;
    private com.facebook.ads.b.b_2 adController;
    /**
     * Static and set once in the static block to f_2.ADS, so each AdView passes the same value to
     * its controller.
     */
    private static final f_2 adFormat;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // A null adSize, or AdSize.INTERSTITIAL, is rejected with IllegalArgumentException.
        if(adSize != null && adSize != AdSize.INTERSTITIAL) {
            this.displayMetrics = this.getContext().getResources().getDisplayMetrics();
            this.adSize = adSize;
            this.placementId = placementId;
            // Derived from adSize by v.a and passed to the controller together with adSize itself.
            h_2 adSizeType = v.a(adSize);
            // Built only after the size check passes, with the BANNER constant from b.l.a_2 and
            // the fixed arguments 1 and false.
            this.adController = new com.facebook.ads.b.b_2(context, placementId, adSizeType, com.facebook.ads.b.l.a_2.BANNER, adSize, adFormat, 1, false);
            this.adController.a(new c_2() {
                public void a() {
                    // The listener is optional; callbacks are skipped while none is set.
                    if(AdView.this.adListener != null) {
                        AdView.this.adListener.onAdClicked(AdView.this);
                    }

                }

                // This error is not sent to the listener; it is only handed back to the controller
                // through its no-argument a().
                public void a(com.facebook.ads.b.b.a_2 error) {
                    if(AdView.this.adController != null) {
                        AdView.this.adController.a();
                    }

                }

                public void a(View view) {
                    // A null view throws IllegalStateException. Otherwise it replaces every
                    // existing child, so only one presented view is ever attached.
                    if(view == null) {
                        throw new IllegalStateException("Cannot present null view");
                    } else {
                        AdView.this.presentedView = view;
                        AdView.this.removeAllViews();
                        AdView.this.addView(AdView.this.presentedView);
                        // v.a runs with the display metrics and ad size only when the presented
                        // view is a b_2 from package n; any other view is added as it is.
                        if(AdView.this.presentedView instanceof com.facebook.ads.b.n.b_2) {
                            v.a(AdView.this.displayMetrics, AdView.this.presentedView, AdView.this.adSize);
                        }

                        if(AdView.this.adListener != null) {
                            AdView.this.adListener.onAdLoaded(AdView.this);
                        }

                    }
                }

                public void a(d_2 event) {
                    if(AdView.this.adListener != null) {
                        // The listener gets this AdView and event.b() as the error.
                        AdView.this.adListener.onError(AdView.this, event.b());
                    }

                }

                public void b() {
                    if(AdView.this.adListener != null) {
                        AdView.this.adListener.onLoggingImpression(AdView.this);
                    }

                }
            });
        } else {
            throw new IllegalArgumentException("adSize");
        }
    }

    private void loadAd(String bidderToken) {
        // The first call loads and sets loadRequested, later calls reload. loadRequested is
        // volatile so a change made on one thread is visible to others.
        if(!this.loadRequested) {
            this.adController.a(bidderToken);
            this.loadRequested = true;
        } else if(this.adController != null) {
            // Reloads call b() with the token rather than a().
            this.adController.b(bidderToken);
        }

    }

    public void loadAd() {
        // Passes a null bidder token.
        this.loadAd(null);
    }

    public String getPlacementId() {
        return this.placementId;
    }

    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies v.a on configuration changes, but only once a view has been presented.
        if(this.presentedView != null) {
            v.a(this.displayMetrics, this.presentedView, this.adSize);
        }

    }

    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(this.adController != null) {
            // INVISIBLE leaves adController untouched.
            if(visibility == View.VISIBLE) {
                // VISIBLE calls c() and GONE calls b() on the controller.
                this.adController.c();
            } else if(visibility == View.GONE) {
                this.adController.b();
            }
        }

    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    static {
        adFormat = f_2.ADS;
    }
}
