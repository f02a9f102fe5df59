/*
 * Tests of the share menu item in the calculator (row 1) and the converter (row 2). A first tap
 * without the storage grant must request only WRITE_EXTERNAL_STORAGE and write nothing. After the
 * grant, a second tap must save one PNG in the GPACalculator folder on external storage and start
 * a chooser that sends it as an image. Native graphics mode gives the bitmap encoder real pixels
 * to write. Both tests run the shared sequence in shareAsAUserWould and then check the result in
 * assertSharedPng.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    /**
     * assertSharedPng expects exactly one file in this folder after the granted share.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "GPACalculator");

    @Test
    public void theCalculatorAsksForStorageThenSharesItsScreenAsAPng() throws Exception {
        shareAsAUserWould(1);
    }

    @Test
    public void theConverterAsksForStorageThenSharesItsScreenAsAPng() throws Exception {
        shareAsAUserWould(2);
    }

    /** Taps share without the storage grant, grants it and taps share again. */
    private void shareAsAUserWould(int row) throws Exception {
        MainActivity activity = MainScreen.launch();
        MainScreen.choose(activity, row);
        // Launch has already requested storage, so that request is kept to prove that the share
        // tap made a new one.
        ShadowActivity.PermissionsRequest launchRequest = shadowOf(activity).getLastRequestedPermission();

        shadowOf(activity).clickMenuItem(R.id.share);
        ShadowActivity.PermissionsRequest shareRequest = shadowOf(activity).getLastRequestedPermission();
        // assertNotSame compares identity, so the check fails if no second request object was
        // recorded.
        assertNotSame(launchRequest, shareRequest);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shareRequest.requestedPermissions);
        assertFalse(folder.exists());

        // The grant is made on the application's shadow; with it in place, the next share tap
        // writes the file instead of asking again.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.share);
        assertSharedPng(activity);
    }

    private void assertSharedPng(MainActivity activity) throws Exception {
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The name must be IMG_, then a MM_dd_yyyy date, then an epoch-millisecond count, then
        // .png; group 1 captures the date and group 2 the milliseconds.
        Matcher name = Pattern.compile("IMG_(\\d\\d_\\d\\d_\\d{4})_(\\d+)\\.png").matcher(saved[0].getName());
        assertTrue(saved[0].getName(), name.matches());
        Date taken = new Date(Long.parseLong(name.group(2)));
        // The milliseconds are formatted in the default time zone and must give the same date as
        // group 1, so both parts must come from one instant.
        assertEquals(new SimpleDateFormat("MM_dd_yyyy", Locale.US).format(taken), name.group(1));
        byte[] header = new byte[8];
        try (InputStream in = new FileInputStream(saved[0])) {
            // read must fill all eight bytes, so a shorter file fails here.
            assertEquals(8, in.read(header));
        }
        // The eight bytes must equal the standard PNG file signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, header);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("file://" + saved[0].getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
