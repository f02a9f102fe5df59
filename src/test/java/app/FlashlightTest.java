/*
 * Robolectric tests of the flashlight section, which drawer row 3 opens. The first test turns on
 * the camera-flash system feature and registers camera "0" before launch. It then checks that the
 * torch comes on as the section opens, that each toggle tap flips both the torch and the
 * background, and that leaving the section turns the torch off. The second test sets up no flash,
 * so the activity shows a toast and keeps its home section. Each test goes through the MainScreen
 * helpers, which let the drawer finish sliding before any assertion runs.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import app.fragments.FlashlightFragment;

import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {

    @Test
    public void theTorchGoesOnAndTheToggleSwitchesItUntilBack() {
        Context context = RuntimeEnvironment.getApplication();
        // The feature must be set before launch because the activity checks it when the row is
        // chosen; without it the run takes the toast path of the second test.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The id "0" is the camera whose torch mode every later assertion reads.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        MainActivity activity = MainScreen.launch();
        // Row 3 is "Flashlight" in the drawer order that StartTest checks.
        MainScreen.choose(activity, 3);

        assertTrue(MainScreen.section(activity) instanceof FlashlightFragment);
        assertEquals("Flashlight", activity.getActionBar().getTitle().toString());
        // A white background with the torch on shows that entering the section lights the torch
        // without any tap.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.llFlash).getBackground()).getColor());
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Each click flips both the torch and the background, from on and white to off and black,
        // then back again.
        activity.findViewById(R.id.btnFlash).performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.llFlash).getBackground()).getColor());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        activity.findViewById(R.id.btnFlash).performClick();
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.llFlash).getBackground()).getColor());
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Popping the back stack leaves the section, and idling the main looper for a second runs
        // the pending work that turns the torch off.
        activity.getFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void withoutAFlashTheSectionStays() {
        MainActivity activity = MainScreen.launch();
        MainScreen.choose(activity, 3);

        assertEquals("Feature Unsupported !", ShadowToast.getTextOfLatestToast());
        // The home section shown at launch stays in the container, which proves the flashlight
        // section never replaced it.
        assertTrue(MainScreen.section(activity) instanceof MainActivity.SectionFragment);
    }
}
