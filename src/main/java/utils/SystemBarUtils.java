package utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar color and icon style.
 */
public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    /**
     * Colors the status bar with a color resource; lightBar gives dark icons; drawBehind lays
     * the content out under the status bar.
     */
    public static void setStatusBarStyle(Activity activity, int colorRes, boolean lightBar, boolean drawBehind) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        WindowCompat.setDecorFitsSystemWindows(window, !drawBehind);
        View decor = window.getDecorView();
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(lightBar);
    }
}
