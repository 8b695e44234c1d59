package events;

import android.app.Activity;

/**
 * Reports that a setup result page was shown.
 */
public class EventReporter {

    public static void init(Activity activity) {
        if (activity != null) {
            app.workout2.EventLogger.logScreen(activity, activity.getClass().getSimpleName());
        }
    }
}
