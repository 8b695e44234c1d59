package common;

import android.content.Context;

/**
 * Analytics entry points used by the thirty-day screens; forwards to the app's event logger.
 */
public class EventLogger {

    public static void logEventWithLabel(Context context, String category, String action, String label) {
        app.workout2.EventLogger.logEventWithLabel(context, category, action, label);
    }

    public static void logScreen(Context context, String name) {
        app.workout2.EventLogger.logScreen(context, name);
    }
}
