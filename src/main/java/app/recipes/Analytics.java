package app.recipes;

import android.util.Log;

/**
 * Breadcrumb and crash log of the recipes screens. Without a crash reporting service in this build,
 * every entry goes to the Android log under one tag.
 */
public class Analytics {

    private static final String TAG = "RecipesAnalytics";

    private static volatile Analytics instance;

    private Analytics() {
    }

    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public void track(String event) {
        Log.i(TAG, "track: " + event);
    }

    public void trackEvent(String event) {
        Log.i(TAG, "event: " + event);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}
