/*
 * Checks whether a package is installed and starts activities, dropping any failure.
 * openAppSettings builds an intent from decoded action and scheme strings, using this app's
 * package name as the URI part, and passes it to safeStartActivity.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import im.StringDecoder;

public class AppLaunchUtils {
    /**
     * Returns true only when getPackageInfo gives a non-null result. Any Exception or Error from
     * the lookup, such as for an unknown package, leaves packageInfo null, so the failure is
     * logged and false is returned.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
        } catch (Error e) {
        }
        if (packageInfo == null) {
            Log.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + packageName);
            return false;
        }
        return true;
    }

    /**
     * A null context does nothing. Every Throwable from startActivity is caught and dropped, so
     * callers never learn that a launch failed.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        if (context == null) {
            return;
        }

        try {
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("", ""));
        // NEW_TASK lets a non-Activity context start the activity. The other two flags keep the
        // launched screen out of the back stack and out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromParts(StringDecoder.decode("", ""), context.getPackageName(), null);
        intent.setData(uri);
        safeStartActivity(context, intent);
    }
}
