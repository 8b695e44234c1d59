/*
 * Forwards a purchase page event and its label to EventLogger with an empty extra value, and
 * ignores a null context.
 */
package helpers;

import android.content.Context;

/**
 * Analytics events of the purchase pages.
 */
public class EventTracker {

    public static void logEvent(Context context, String event, String label) {
        if (context == null) {
            return;
        }
        app.workout2.EventLogger.logEventWithLabel(context, event, label, "");
    }
}
