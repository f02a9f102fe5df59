/*
 * Hosts the navigation drawer's list of seven sections and reports every selection to the activity
 * through NavigationDrawerCallbacks. The activity must call setUp with the drawer container id and
 * DrawerLayout; until then drawerLayout and drawerToggle are null, so the drawer cannot be closed
 * or toggled, and the config-change and menu handlers that use the toggle must not run. The
 * selected position survives recreation through the saved state, and a preference flag records
 * whether the user has ever opened the drawer, which decides if setUp opens it automatically.
 * Opening and closing the drawer invalidates the options menu so the global menu shows only while
 * the drawer is open.
 */
package app.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.drawer.DrawerItem;
import app.drawer.DrawerItemAdapter;

import com.thapasujan5.gpacalc.R;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment {
    /**
     * Bundle key for currentPosition, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    private NavigationDrawerCallbacks callbacks;
    private android.support.v4.app.ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View fragmentContainer;
    private int currentPosition = 0;
    /**
     * drawerLearned mirrors the stored navigation_drawer_learned preference; restoredFromState is
     * true when onCreate found saved state, which stops setUp from opening the drawer again after
     * recreation.
     */
    private boolean drawerLearned, restoredFromState;
    ArrayList<DrawerItem> drawerItems = new ArrayList<DrawerItem>();
    private DrawerItemAdapter drawerAdapter;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails as soon as the fragment attaches if the host activity does not
            // implement the callback interface, rather than at the first selection.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Needs setUp to have run first, since drawerToggle is created there.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity()).
                getBoolean("navigation_drawer_learned", false);
        if (savedState != null) {
            currentPosition = savedState.getInt(STATE_SELECTED_POSITION);
            restoredFromState = true;
        }
        // onCreateView has not run yet, so drawerList is still null here; the call records the
        // position and tells the activity which section to show on start or after restore.
        selectItem(currentPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The global menu and app title are added only while the drawer is open; otherwise this
        // fragment adds nothing.
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.main, menu);
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        drawerList = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList.setDividerHeight(1);

        // Row clicks go through selectItem, which checks the row, closes the drawer and notifies
        // the activity.
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectItem(position);
            }
        });

        // The order of these adds fixes the position numbers the activity receives, starting at 0
        // for the first row.
        drawerItems.add(new DrawerItem(getString(R.string.home), R.drawable.home_1));
        drawerItems.add(new DrawerItem(getString(R.string.gpaclac), R.drawable.calculator));
        drawerItems.add(new DrawerItem(getString(R.string.converter), R.drawable.ic_action_refresh));
        drawerItems.add(new DrawerItem(getString(R.string.flash), R.drawable.ic_action_flash_on));
        drawerItems.add(new DrawerItem(getString(R.string.like), R.drawable.ic_action_good));
        drawerItems.add(new DrawerItem(getString(R.string.feedback), R.drawable.ic_action_help));
        drawerItems.add(new DrawerItem(getString(R.string.about), R.drawable.ic_action_about));

        drawerAdapter = new DrawerItemAdapter(getActivity(), R.layout.item_row_drawer, drawerItems);
        drawerList.setAdapter(drawerAdapter);
        // Checks the row for the position recorded in onCreate, since selectItem could not reach
        // the list then.
        drawerList.setItemChecked(currentPosition, true);
        return drawerList;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes selectItem skip notification while detached.
        callbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }

    /**
     * View's Selection Event
     */
    private void selectItem(int position) {
        // Each step is guarded, so selectItem can run before the list exists or setUp has been
        // called; it only notifies when attached.
        currentPosition = position;
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainer);
        }
        if (callbacks != null) {
            callbacks.onDrawerItemSelected(position);
        }
    }

    private void showGlobalContextActionBar() {
        ActionBar actionBar = getDrawerActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    private ActionBar getDrawerActionBar() {
        return getActivity().getActionBar();
    }



    /*
    * Navigation Drawer Interface Callback to be implemented by Activity to Observe onDrawerItemSelected
    * */

    public static interface NavigationDrawerCallbacks {
        /*
        * Custom Callback That should be implemented by the activity in order to determine which drawer item is clicked
        * */
        void onDrawerItemSelected(int position);
    }


    /**
     * fragmentId is the id of the drawer's container view in the Activity. That view is the one
     * passed to every drawerLayout call here.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // Setup Drawer Layout and Toggle
        fragmentContainer = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        ActionBar actionBar = getDrawerActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Create drawer toggle
        drawerToggle = new android.support.v4.app.ActionBarDrawerToggle(getActivity(), drawerLayout, R.drawable.ic_drawer,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Drawer events can arrive after the fragment is removed; isAdded guards the
                // getActivity() calls below.
                if (!isAdded()) {
                    return;
                }

                // Mark the drawer as learned once opened
                if (!drawerLearned) {
                    drawerLearned = true;
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("navigation_drawer_learned", true).apply();
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!isAdded()) {
                    return;
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer
        if (!drawerLearned && !restoredFromState) {
            drawerLayout.openDrawer(fragmentContainer);
        }

        // syncState is posted to the view's message queue so it runs after the current setup work,
        // once the drawer's open state is settled.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        // The toggle is the drawer listener, so its onDrawerOpened and onDrawerClosed overrides
        // above see every open and close.
        drawerLayout.setDrawerListener(drawerToggle);
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp has supplied the DrawerLayout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainer);
    }
}
