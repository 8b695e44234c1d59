package screens;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the level step of the welcome set-up is ready.
 * Runs once per process: later calls do nothing.
 */
public final class ScreenHelper2 {
    private static Context appContext;

    private ScreenHelper2() {
    }

    public static synchronized void preload(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
