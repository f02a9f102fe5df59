/*
 * Opens an email composer prefilled for app feedback: sendFeedbackEmail builds a body with the
 * device name and SDK level appended and a subject from the app name, then passes them to
 * sendEmail.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.thapasujan5.gpacalc.R;

public class FeedbackMailer {

    public static void sendFeedbackEmail(Context context) {
        //text to send along with the email
        final String messageText = "Hi Alex,"
                + "\n\nThanks for this awesome app. I loved it. Please keep updating with amazing new features."
                + "Wish you very best for all your future releases.\n\nCheers !"
                + "\n\nSent From:<<" + app.util.DeviceInfo.getDeviceName() + " running at API Level: "
                + Build.VERSION.SDK_INT + ">>";
        final String mailTo = "alex@mail.example";
        final String subject = context.getString(R.string.app_name) + " 2.1.3 (22) User Experience";
        sendEmail(context, mailTo, subject, messageText);
    }


    public static void sendEmail(Context context, String mailTo, String subject, String messageText) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto addresses;
        // the recipient comes from the URI while subject and body travel as extras.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", mailTo, null));
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        mailIntent.putExtra(Intent.EXTRA_TEXT, messageText);
        // FLAG_ACTIVITY_NEW_TASK is set on the mail intent itself, not on the chooser wrapping it.
        mailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        /*Provide Action to let user choose an Send Email Client*/
        context.startActivity(Intent.createChooser(mailIntent, "Send email..."));
    }
}
