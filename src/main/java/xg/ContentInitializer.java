package xg;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the workout tabs screen is ready.
 * Runs once per process: later calls do nothing.
 */
public final class ContentInitializer {
    private static Context appContext;

    private ContentInitializer() {
    }

    public static synchronized void prepare(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
