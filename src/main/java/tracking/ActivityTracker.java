package tracking;

import android.app.Activity;

/**
 * Ends the full-screen ad tracking of an activity when its recipes page goes away.
 */
public class ActivityTracker {

    private static ActivityTracker instance;

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void stop(Activity activity) {
        if (activity != null) {
            tracker.ActivityTracker.getInstance().unregister(activity);
        }
    }
}
