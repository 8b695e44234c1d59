package app.warmup;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the first plan page's host activity is ready.
 * Runs once per process: later calls do nothing.
 */
public final class WarmupHook {
    private static Context appContext;

    private WarmupHook() {
    }

    public static synchronized void onHostReady(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
