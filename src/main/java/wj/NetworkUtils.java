/*
 * Reports whether the active network has internet capability, using the context stored by init.
 * isConnected returns false until init has run.
 */
package wj;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Whether the device is online. init() gives it the application context.
 */
public final class NetworkUtils {
    private static Context appContext;

    private NetworkUtils() {
    }

    public static void init(Context context) {
        if (context != null) {
            // Stores the application context when there is one, so this static field does not hold
            // on to an activity.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static boolean isConnected() {
        if (appContext == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            // When the device is offline the active network is null, capabilities come back null
            // and the result is false. The INTERNET capability says the network is meant to reach
            // the internet; it does not check that it actually can.
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
