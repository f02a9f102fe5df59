/*
 * Checks runtime permissions: below API 23 needsPermission always returns false, and from 23 on it
 * returns true when the permission is not granted to the context.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean needsPermission(Context context, String permission) {
        return isMarshmallowOrLater() && android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }
}
