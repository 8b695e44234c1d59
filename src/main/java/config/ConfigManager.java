package config;

import android.app.Activity;
import android.content.Context;

/**
 * Config start-up for the home page.
 * Runs once per process: later calls do nothing.
 */
public final class ConfigManager {
    private static Context appContext;

    private ConfigManager() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
