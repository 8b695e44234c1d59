package app.session;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the plan page is ready; keeps the application context for the session.
 * Runs once per process: later calls do nothing.
 */
public final class SessionInitializer {
    private static Context appContext;

    private SessionInitializer() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
