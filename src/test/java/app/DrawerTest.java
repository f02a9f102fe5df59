/*
 * Robolectric tests for the navigation drawer: choosing a row, the first opening of the drawer,
 * and the chosen row across recreation. drawerOpen looks up the drawer layout and asks whether the
 * navigation_drawer view is open. MainScreen.settle is called after opening the drawer and after
 * recreation, before anything is checked.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import app.fragments.GpaCalculatorFragment;
import app.fragments.GpaConverterFragment;

import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static boolean drawerOpen(MainActivity activity) {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout))
                .isDrawerOpen(activity.findViewById(R.id.navigation_drawer));
    }

    @Test
    public void aRowClosesTheDrawerAndOpensItsSection() {
        MainActivity activity = MainScreen.launch();
        MainScreen.choose(activity, 1);

        assertFalse(drawerOpen(activity));
        assertTrue(MainScreen.section(activity) instanceof GpaCalculatorFragment);
        // Choosing a section leaves one back-stack entry.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());

        MainScreen.choose(activity, 0);
        assertTrue(MainScreen.section(activity) instanceof MainActivity.SectionFragment);
        assertEquals("Home", activity.getActionBar().getTitle().toString());
        // Going from the calculator to Home keeps the count at one, so the back stack does not
        // grow with each row chosen.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void openingTheDrawerShowsItsMenuAndIsLearnedForLaterLaunches() {
        MainActivity activity = MainScreen.launch();
        MainScreen.choose(activity, 2);
        assertEquals("Converter", activity.getActionBar().getTitle().toString());
        // The learned flag is still false before the drawer is first opened.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("navigation_drawer_learned", false));

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        MainScreen.settle(activity);

        // Opening the drawer stores navigation_drawer_learned in the default preferences, shows
        // the app name as title and puts the report and rate items in the options menu.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("navigation_drawer_learned", false));
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle().toString());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.report));
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.rate));
        // Once the flag is stored, a fresh launch starts with the drawer closed.
        assertFalse(drawerOpen(MainScreen.launch()));
    }

    @Test
    public void theChosenRowSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainScreen.choose(controller.get(), 2);

        // recreate() rebuilds the activity, and row 2's checked state and converter fragment must
        // survive it.
        MainActivity recreated = controller.recreate().get();
        MainScreen.settle(recreated);

        assertEquals(2, ((ListView) recreated.findViewById(R.id.navigation_drawer)).getCheckedItemPosition());
        assertTrue(MainScreen.section(recreated) instanceof GpaConverterFragment);
    }
}
