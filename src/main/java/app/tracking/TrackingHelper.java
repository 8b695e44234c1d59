package app.tracking;

import android.app.Activity;
import android.content.Context;

/**
 * Tracking start-up for the plan page.
 * Runs once per process: later calls do nothing.
 */
public final class TrackingHelper {
    private static Context appContext;

    private TrackingHelper() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
