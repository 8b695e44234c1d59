package display;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the body info step of the welcome set-up is ready.
 * Runs once per process: later calls do nothing.
 */
public final class ScreenHelper3 {
    private static Context appContext;

    private ScreenHelper3() {
    }

    public static synchronized void preload(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
