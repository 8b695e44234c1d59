/*
 * Status bar styling for the setup pages. Each call is passed unchanged to the method of the same
 * name in app.workout2.StatusBarUtils, where the behaviour lives.
 */
package utils;

import android.app.Activity;

import app.workout2.StatusBarUtils;

/**
 * Status bar colour and icon style of the setup pages.
 */
public class StatusBarStyler {

    public static void applyStatusBarColor(Activity activity, int color, boolean dark) {
        StatusBarUtils.applyStatusBarColor(activity, color, dark);
    }

    /**
     * The argument order differs here: lightMode comes before the activity.
     */
    public static void setStatusBarLightMode(boolean lightMode, Activity activity) {
        StatusBarUtils.setStatusBarLightMode(lightMode, activity);
    }

    public static void setTransparentStatusBar(Activity activity, boolean isDarkStatusIcon) {
        StatusBarUtils.setTransparentStatusBar(activity, isDarkStatusIcon);
    }
}
