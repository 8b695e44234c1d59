/*
 * Small helpers that send workout list events to CodeLabels.logAndNotify and drop them when the
 * context is null.
 */
package helpers;

import android.content.Context;

import app.workout2.CodeLabels;

/**
 * Events of the workout lists and purchase screens.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void logEvent(Context context, String category, String action) {
        if (context != null) {
            CodeLabels.logAndNotify(context, category, action);
        }
    }

    public static void logWorkoutOpen(Context context, int listId) {
        logEvent(context, "workout_list_show", String.valueOf(listId));
    }

    public static void logWorkoutClick(Context context, int listId, long workoutId) {
        // The label joins the list and workout ids: list 3 and workout 42 give "3_42".
        logEvent(context, "workout_list_click", listId + "_" + workoutId);
    }
}
