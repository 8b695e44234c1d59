package app.init;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the body part step of the welcome set-up is ready.
 * Runs once per process: later calls do nothing.
 */
public final class SetupInitializer {
    private static Context appContext;

    private SetupInitializer() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
