package vg;

import android.app.Activity;
import android.content.Context;

/**
 * Called when the search page is ready.
 * Runs once per process: later calls do nothing.
 */
public final class ContentPreloader {
    private static Context appContext;

    private ContentPreloader() {
    }

    public static synchronized void prepare(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
