/*
 * Reports whether the screen size class, masked out of the configuration's screenLayout, is large
 * or extra-large; small and normal screens give false.
 */
package app.workout2;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

    public static boolean isLargeScreen(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
