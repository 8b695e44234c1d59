package jg;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

import com.cylalor.faqlib.utils.StatusBarUtils;

/**
 * Status bar of the share screen.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** Colours the status bar; darkIcons asks for dark icons on it. */
    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        StatusBarUtils.setStatusBarColor(activity, color, darkIcons);
    }

    /** Whether the screen has a display cutout (notch) at the window's edge. */
    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
