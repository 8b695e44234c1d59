package helpers;

import android.app.Activity;

import app.workout2.StatusBarUtils;

/**
 * Status bar style of the purchase pages: transparent, drawn over the page.
 */
public class StatusBarHelper {

    public static void applyStatusBarStyle(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        StatusBarUtils.setTransparentStatusBar(activity, darkIcons);
    }
}
