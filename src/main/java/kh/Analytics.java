package kh;

import android.util.Log;

/**
 * Analytics event sink. No analytics service is bundled, so events go to the log.
 */
public class Analytics {
    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String name) {
        Log.d("Analytics", "event " + name);
    }
}
