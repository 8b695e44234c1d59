/*
 * Makes a screen's status bar transparent and picks light or dark status bar icons.
 */
package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Light or dark system bars of a screen.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static void applyTheme(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // With light true the icons turn dark, so they stay readable over light content shown
        // through the transparent bar.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
