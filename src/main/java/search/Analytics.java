/*
 * Writes each search-screen event as a debug line under one logcat tag. The context argument is
 * not used. Texts and ids are appended as given, so a null text prints as "null".
 */
package search;

import android.content.Context;
import android.util.Log;

/** Events of the search screen, written to the log. */
public final class Analytics {

    private static final String TAG = "SearchAnalytics";

    private Analytics() {
    }

    public static void logSearchStart(Context context) {
        Log.d(TAG, "search_start");
    }

    public static void logSearchInput(Context context, String text) {
        Log.d(TAG, "search_input " + text);
    }

    public static void logSearchEnd(Context context, String text) {
        Log.d(TAG, "search_end " + text);
    }

    public static void logWorkoutClick(Context context, long workoutId) {
        Log.d(TAG, "search_workout_click " + workoutId);
    }

    public static void logWorkoutListClick(Context context, long listId) {
        Log.d(TAG, "search_list_click " + listId);
    }

    /**
     * Logged as the keyword, an arrow, then the title, e.g. "yoga->Morning Yoga".
     */
    public static void logSearchClick(Context context, String keyword, String title) {
        Log.d(TAG, "search_click " + keyword + "->" + title);
    }
}
