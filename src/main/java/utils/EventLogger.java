package utils;

import android.content.Context;

/**
 * Analytics entry points used by the workout screens; forwards to the app's event logger.
 */
public class EventLogger {

    public static void logEventWithLabel(Context context, String category, String action, String label) {
        app.workout2.EventLogger.logEventWithLabel(context, category, action, label);
    }

    public static void logEvent(Context context, String category, String action) {
        logEventWithLabel(context, category, action, "");
    }

    public static void log(Context context, String category, String action, String label) {
        logEventWithLabel(context, category, action, label);
    }
}
