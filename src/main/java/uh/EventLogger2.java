package uh;

import android.content.Context;

/**
 * Share screen events, sent to the app's event log.
 */
public final class EventLogger2 {

    private EventLogger2() {
    }

    public static void logEvent(Context context, String event, String label) {
        app.workout2.EventLogger.logEventWithLabel(context, event, event, label);
    }
}
