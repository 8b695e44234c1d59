package common;

import android.app.Activity;

import app.workout2.StatusBarUtils;

/**
 * Status bar colour and icon style of the thirty-day pages.
 */
public class StatusBarStyler {

    /**
     * Transparent status bar drawn over the page; dark icons when darkIcons is true.
     */
    public static void applyStyle(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        StatusBarUtils.setTransparentStatusBar(activity, darkIcons);
    }

    public static void setColor(Activity activity, int color, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        StatusBarUtils.setStatusBarColorAndIcons(activity, color, darkIcons);
    }

    public static void setLightMode(boolean lightMode, Activity activity) {
        if (activity == null) {
            return;
        }
        StatusBarUtils.setStatusBarLightMode(lightMode, activity);
    }
}
