/*
 * Robolectric test that walks drawer rows 0 to 3 and checks that each chosen section's
 * adViewContainer holds exactly one AdView, whose first child is a text view reading "Ad". The
 * camera-flash system feature is switched on before the loop, so the section for row 3 sees a
 * device with a flash.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void homeCalculatorConverterAndFlashlightShowABanner() {
        MainActivity activity = MainScreen.launch();
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        for (int row = 0; row < 4; row++) {
            MainScreen.choose(activity, row);
            ViewGroup container = (ViewGroup) MainScreen.section(activity).getView().findViewById(R.id.adViewContainer);
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
            TextView banner = (TextView) ((AdView) container.getChildAt(0)).getChildAt(0);
            assertEquals("Ad", banner.getText().toString());
            // A positive height shows the banner text was measured and laid out, not merely added.
            assertTrue(banner.getHeight() > 0);
        }
    }
}
