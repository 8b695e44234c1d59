package window;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window layout helpers.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Lays the content out behind the status bar, which becomes transparent.
     */
    public static void setFullScreenLayout(Window window, boolean fullScreen) {
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen);
        if (fullScreen) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
