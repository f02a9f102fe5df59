package app.util;

import android.content.Intent;
import android.net.Uri;

public class PlayStoreHelper {

    /**
     * Opens the app's page in the store app.
     */
    public static Intent getPlayStoreIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
