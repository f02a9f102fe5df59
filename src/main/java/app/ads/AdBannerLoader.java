/*
 * Adds a banner-height ad view to the adViewContainer layout inside the root view given at
 * construction, then starts loading it for the placement ID passed to loadAd.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.thapasujan5.gpacalc.R;

public class AdBannerLoader {

    View rootView;
    Context context;

    public AdBannerLoader(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
    }

    public void loadAd(String placementId) {
        // The root view's layout must contain a RelativeLayout with id adViewContainer; the banner
        // is appended to it as a child.
        RelativeLayout adViewContainer = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
        AdView adView;
        try {
            adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
            adViewContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {

        }
    }
}
