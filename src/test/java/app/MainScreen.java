package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.thapasujan5.gpacalc.R;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Drives MainActivity as a user would: launch it, choose drawer rows, let the drawer slide. */
final class MainScreen {

    /** Launches MainActivity; the permission request that it starts is left out of the started activities. */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** The section that the container shows. */
    static Fragment section(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a drawer row and lets the drawer finish closing. */
    static void choose(MainActivity activity, int row) {
        ListView rows = (ListView) activity.findViewById(R.id.navigation_drawer);
        rows.performItemClick(rows.getChildAt(row), row, row);
        settle(activity);
    }

    /** Steps the clock and the drawer's scroll until its slide is over. */
    static void settle(MainActivity activity) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }
}
