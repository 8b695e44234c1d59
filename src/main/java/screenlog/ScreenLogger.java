package screenlog;

import android.app.Activity;
import android.util.Log;

/**
 * Writes the screen being shown to logcat.
 */
public final class ScreenLogger {

    private ScreenLogger() {
    }

    public static void log(Activity activity) {
        if (activity != null) {
            Log.d("Screen", activity.getClass().getSimpleName());
        }
    }
}
