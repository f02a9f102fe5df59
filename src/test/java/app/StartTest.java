/*
 * Checks the first launch. The app must run on MyApplication, have an action bar, and open the
 * drawer over the home section with seven rows in a fixed order. The home section must hold an
 * AdView in its ad container, and launch must have requested WRITE_EXTERNAL_STORAGE.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchOpensTheDrawerOverTheHomeSectionAndAsksForStorage() {
        MainActivity activity = MainScreen.launch();

        assertTrue(activity.getApplication() instanceof MyApplication);
        assertNotNull(activity.getActionBar());
        View drawerView = activity.findViewById(R.id.navigation_drawer);
        // The drawer starts open on first launch, over the section.
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(drawerView));
        ListView rows = (ListView) drawerView;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // getChildAt reads only rows already laid out, so every row must be on screen; a row
            // scrolled out of view would come back null.
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Other tests rely on this order: rows 1 and 2 share, row 3 is the flashlight and row 4 is
        // the like link.
        assertEquals(Arrays.asList("Home", "GPA Calculator", "Converter", "Flashlight", "Like", "Feedback", "About"),
                labels);

        Fragment section = activity.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(section instanceof MainActivity.SectionFragment);
        ViewGroup ads = (ViewGroup) section.getView().findViewById(R.id.adViewContainer);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // contains allows the launch request to carry other permissions besides storage.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
