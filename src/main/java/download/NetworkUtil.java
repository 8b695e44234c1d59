package download;

import android.content.Context;

public class NetworkUtil {

    /**
     * @return true when the device has a connected network
     */
    public static boolean isConnected(Context context) {
        return network.NetworkUtils.isConnected(context);
    }
}
