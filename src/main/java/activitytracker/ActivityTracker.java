package activitytracker;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the screen that was opened last.
 */
public class ActivityTracker {
    private static WeakReference<Activity> current;

    public static void track(Activity activity) {
        if (activity != null) {
            current = new WeakReference<>(activity);
        }
    }
}
