package common;

import android.content.Context;

import app.workout2.UiPrefs;

/**
 * Reports what the user chose on a quit or dislike page, labelled with the plan position.
 */
public class ErrorReporter {

    public static void report(Context context, String event, String label) {
        if (context == null) {
            return;
        }
        app.workout2.EventLogger.logEventWithLabel(context, event, label, "");
    }

    /**
     * @return "level-day" of the current plan position, both counted from 1
     */
    public static String buildLabel(Context context, int level) {
        int day = context != null ? UiPrefs.getDayPosition(context) : -1;
        return (level + 1) + "-" + (day + 1);
    }
}
