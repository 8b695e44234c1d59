/*
 * Answers whether the device has a connected network, and passes the release-build check of
 * util.NetworkUtils through to both the logging switch and the label switch.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks, plus whether debug logging and debug labels are switched off (they are
 * in release builds).
 */
public class NetworkUtils {

    public static boolean isLogDisabled() {
        return util.NetworkUtils.isReleaseBuild();
    }

    public static boolean isEnabled() {
        return util.NetworkUtils.isReleaseBuild();
    }

    /**
     * False for a null context, a missing ConnectivityManager, no active network, or any exception
     * thrown on the way; true only when the active network reports itself connected.
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
