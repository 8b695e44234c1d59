package app.startup;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the plan page is ready.
 * Runs once per process: later calls do nothing.
 */
public final class Bootstrap {
    private static Context appContext;

    private Bootstrap() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
