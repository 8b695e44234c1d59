package analytics;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the workout days step of the set-up is ready.
 * Runs once per process: later calls do nothing.
 */
public final class PageTracker {
    private static Context appContext;

    private PageTracker() {
    }

    public static synchronized void track(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
