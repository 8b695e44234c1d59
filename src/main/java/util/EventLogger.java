/*
 * Each method writes one debug-log line under the "EventLogger" tag, joining category, action and,
 * when given, label with " / ", e.g. "a / b / c"; the Context arguments are not used. logEvent and
 * both log overloads end in the same two formats.
 */
package util;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events of the app. This build sends them nowhere; they go to the debug log.
 */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    public static void logEventWithLabel(Context context, String category, String action, String label) {
        Log.d(TAG, category + " / " + action + " / " + label);
    }

    public static void log(Context context, String category, String action) {
        Log.d(TAG, category + " / " + action);
    }

    public static void log(Context context, String category, String action, String label) {
        logEventWithLabel(context, category, action, label);
    }

    public static void logEvent(Context context, String category, String action) {
        log(context, category, action);
    }

    /**
     * Logged at warn level with the throwable's stack trace.
     */
    public static void logError(Context context, String info, Throwable e, boolean monitor) {
        Log.w(TAG, info, e);
    }
}
