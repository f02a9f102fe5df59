package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class FacebookHelper {

    /**
     * Opens the page in the Facebook app when it is installed, else at the page's web address.
     */
    public static Intent createPageIntent(Context context, String pageId, String pageName) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageId));
        } catch (PackageManager.NameNotFoundException e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageName));
        }
    }
}
