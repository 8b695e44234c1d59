/*
 * Classifies the device for layout choices: a tablet by its configured screen size, a TV by its UI
 * mode, a phone as neither, and a short screen by its aspect ratio. Every check reads the context
 * again on each call, and a null context gives false.
 */
package app.workout4;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Kind of device the app runs on, from its screen size and UI mode.
 */
public final class DeviceType {
    public static final DeviceType INSTANCE = new DeviceType();

    private DeviceType() {
    }

    public boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        // Only the size bits of screenLayout are kept, and both large and xlarge pass, since the
        // size constants grow with screen size.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isTv(Context context) {
        if (context == null) {
            return false;
        }
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public boolean isPhone(Context context) {
        return context != null && !isTablet(context) && !isTv(context);
    }

    /**
     * A phone whose screen is short for its width (height below 1.8 times the width).
     */
    public boolean isWideScreen(Context context) {
        if (context == null) {
            return false;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sides are taken by length, so the answer is the same in either orientation: 1080×1920
        // gives 1920 < 1944, true, while 1080×2340 gives false.
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && longSide < shortSide * 1.8f;
    }
}
