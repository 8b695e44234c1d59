package app.security;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the workout tabs screen is ready.
 * Runs once per process: later calls do nothing.
 */
public final class ScreenInitializer {
    private static Context appContext;

    private ScreenInitializer() {
    }

    public static synchronized void prepare(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
