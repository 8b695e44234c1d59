package tracking;

import android.app.Activity;
import android.util.Log;

/**
 * Writes the set-up screen being shown to logcat.
 */
public final class ScreenTracker {

    private ScreenTracker() {
    }

    public static void track(Activity activity) {
        if (activity != null) {
            Log.d("Screen", activity.getClass().getSimpleName());
        }
    }
}
