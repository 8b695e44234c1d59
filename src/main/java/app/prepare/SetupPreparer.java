package app.prepare;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the body part step of the welcome set-up is ready.
 * Runs once per process: later calls do nothing.
 */
public final class SetupPreparer {
    private static Context appContext;

    private SetupPreparer() {
    }

    public static synchronized void prepare(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
