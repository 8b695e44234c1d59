/*
 * Answers two connectivity questions through ConnectivityManager: is any Wi-Fi or mobile network
 * connected, and is the active network connected Wi-Fi. Both methods print and swallow any
 * exception and then report false.
 */
package tts;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                // Returns true at the first connected entry of type Wi-Fi or mobile. Other types,
                // such as Ethernet, never count.
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i] != null) {
                        if ((networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI || networkInfo[i]
                                .getType() == ConnectivityManager.TYPE_MOBILE)
                                && networkInfo[i].isConnected()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null manager here throws inside the try, so the method returns false.
            NetworkInfo activeInfo = cm.getActiveNetworkInfo();
            if (activeInfo != null
                    && activeInfo.isAvailable()) {
                // The active network is read again, and only a connected Wi-Fi result returns
                // true.
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null
                        && info.getType() == ConnectivityManager.TYPE_WIFI
                        && info.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
