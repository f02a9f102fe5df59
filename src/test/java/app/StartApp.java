/*
 * Launches MainActivity and prints its first screen instead of asserting anything. It prints the
 * application class, the action bar title, whether the drawer is open, each drawer row label, the
 * section in the container with its arguments, and the class of the first view in the ad
 * container. It builds the activity directly rather than through MainScreen, because nothing here
 * reads the started intents.
 */
package app;

import android.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, and prints its first screen. Outside the default test
 * run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        // String concatenation prints "null" if the title is unset, rather than throwing.
        System.out.println("Action bar title: " + activity.getActionBar().getTitle());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        View drawerView = activity.findViewById(R.id.navigation_drawer);
        System.out.println("Drawer open: " + drawer.isDrawerOpen(drawerView));
        ListView rows = (ListView) drawerView;
        for (int i = 0; i < rows.getCount(); i++) {
            // Passing null as the convertView makes the adapter build a fresh row for each index,
            // whether or not the list has laid it out.
            View row = rows.getAdapter().getView(i, null, rows);
            System.out.println("  row " + i + ": " + ((TextView) row.findViewById(R.id.name)).getText());
        }
        Fragment section = activity.getFragmentManager().findFragmentById(R.id.container);
        // If the ad container has no child, getChildAt(0) returns null and the print below throws.
        ViewGroup ads = (ViewGroup) section.getView().findViewById(R.id.adViewContainer);
        System.out.println("Section in the container: " + section.getClass().getSimpleName() + " "
                + section.getArguments() + ", ad view: " + ads.getChildAt(0).getClass().getName());
    }
}
