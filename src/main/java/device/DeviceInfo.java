package device;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * One line describing the device for the developer options' device dialog: maker, model, Android
 * version and API level, and the app's locale.
 */
public class DeviceInfo {

    public static String getDeviceInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + "), " + locale;
    }
}
