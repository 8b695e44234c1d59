package setup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while a workout screen is shown.
 */
public final class ScreenHook {

    private ScreenHook() {
    }

    public static void attach(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
