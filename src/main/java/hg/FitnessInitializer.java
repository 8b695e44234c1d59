package hg;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the workout history page is ready.
 * Runs once per process: later calls do nothing.
 */
public final class FitnessInitializer {
    private static Context appContext;

    private FitnessInitializer() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
