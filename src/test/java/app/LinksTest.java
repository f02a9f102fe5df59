/*
 * Tests of the intents the app sends outward. Drawer row 4, "Like", opens the page on the web, or
 * the page in the Facebook app once a package of that name is installed. The report menu item
 * opens a three-row dialog whose rows dial, mail and open the store page. The rate menu item opens
 * the store page and finishes the activity. Every check reads the started intents one at a time,
 * in the order they were started, through the started helper.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * The same store URI is expected from the report dialog's third row and from the rate item.
     */
    private static final Uri STORE_PAGE = Uri.parse("market://details?id=com.thapasujan5.gpacalc");

    /**
     * Each call takes the oldest started intent not yet read, so successive calls step through the
     * intents in order; MainScreen.launch has already discarded the permission request made at
     * launch.
     */
    private static Intent started(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void likeOpensThePageOnTheWebOrInTheFacebookApp() {
        MainActivity activity = MainScreen.launch();
        // Row 4 is "Like" in the drawer order.
        MainScreen.choose(activity, 4);
        Intent web = started(activity);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://www.facebook.com/gpacalculator.example"), web.getData());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        MainScreen.choose(activity, 4);
        assertEquals(Uri.parse("fb://page/YOUR_PAGE_ID"), started(activity).getData());
    }

    @Test
    public void reportListsCallMailAndStore() {
        MainActivity activity = MainScreen.launch();
        shadowOf(activity).clickMenuItem(R.id.report);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = dialog.getListView();
        // The order of the labels matches the item indexes 0 to 2 that are clicked below.
        String[] labels = {"Phone Call", "Email", "Google Play"};
        for (int i = 0; i < labels.length; i++) {
            // Each row is built directly from the adapter, so the check does not depend on the
            // dialog's list having laid out its children.
            TextView name = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.name);
            assertEquals(labels[i], name.getText().toString());
        }

        shadowOf(dialog).clickOnItem(0);
        Intent dial = started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+10000000000"), dial.getData());
        shadowOf(dialog).clickOnItem(1);
        // The email row starts a chooser, and the mailto intent travels inside it as EXTRA_INTENT.
        Intent mail = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromParts("mailto", "alex@mail.example", null), mail.getData());
        shadowOf(dialog).clickOnItem(2);
        assertEquals(STORE_PAGE, started(activity).getData());
    }

    @Test
    public void rateOpensTheStorePageAndCloses() {
        MainActivity activity = MainScreen.launch();
        shadowOf(activity).clickMenuItem(R.id.rate);

        Intent store = started(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getData());
        // The rate item also finishes the activity after starting the store intent.
        assertTrue(activity.isFinishing());
    }
}
