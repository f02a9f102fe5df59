/*
 * Robolectric tests for the feedback dialog (drawer row 5), the about dialog (row 6) and the
 * device name the about mail appends. Both mail paths start an intent that wraps the mail intent,
 * so the tests read the real one from its EXTRA_INTENT. ShadowBuild sets the manufacturer and
 * model before launch, and DeviceInfo.getDeviceName capitalizes each word and leaves out the maker
 * when the model already starts with it.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DeviceInfo;

import com.thapasujan5.gpacalc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void feedbackNeedsBothFieldsThenMailsThem() {
        MainActivity activity = MainScreen.launch();
        MainScreen.choose(activity, 5);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog view is a form with the subject at child 0, the message at 1 and the send
        // control at 2.
        LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
        EditText subject = (EditText) form.getChildAt(0);
        EditText message = (EditText) form.getChildAt(1);

        subject.setText("Grades");
        // A message of only spaces counts as empty: a toast asks for input and the dialog stays
        // open.
        message.setText("   ");
        form.getChildAt(2).performClick();
        assertEquals("Please Write your Subject or Message before Sending !", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        message.setText("Add a grade scale");
        form.getChildAt(2).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Recipients come from FeedbackConfig.feedbackEmails, and subject and message are copied
        // as typed.
        assertArrayEquals(FeedbackConfig.feedbackEmails, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Grades", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Add a grade scale", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Thanks for your Support !", ShadowToast.getTextOfLatestToast());
        // A successful send thanks the user and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutShowsTheContactsAndCallsOrMails() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G900F");
        MainActivity activity = MainScreen.launch();
        MainScreen.choose(activity, 6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String info = ((TextView) shadowOf(dialog).getView()).getText().toString();
        // The about text must contain both the phone and email string resources.
        assertTrue(info.contains(activity.getString(R.string.phone)));
        assertTrue(info.contains(activity.getString(R.string.emailId)));
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());

        // The positive button dials and the negative button mails.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the click before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+10000000000"), dial.getData());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.fromParts("mailto", "alex@mail.example", null), mail.getData());
        // The subject is the app name, its version and "User Experience"; the body ends with the
        // capitalized maker and model and the API level.
        assertEquals("GPA Calculator 2.1.3 (22) User Experience", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("<<Samsung SM-G900F running at API Level: 35>>"));
    }

    @Test
    public void aModelThatNamesItsMakerIsNotPrefixedTwice() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("samsung galaxy s5");
        // The maker is not added again when the model already begins with it, and each word is
        // capitalized.
        assertEquals("Samsung Galaxy S5", DeviceInfo.getDeviceName());
    }
}
