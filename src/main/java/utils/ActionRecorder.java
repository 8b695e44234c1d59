package utils;

import android.content.Context;

/**
 * Saves where a workout was left: day, action position and action id ("action_record" preferences).
 */
public final class ActionRecorder {

    private ActionRecorder() {
    }

    public static void record(Context context, int day, int actionPosition, int actionId) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("action_record", Context.MODE_PRIVATE).edit()
                .putInt("day", day)
                .putInt("position", actionPosition)
                .putInt("action_id", actionId)
                .putLong("time", System.currentTimeMillis())
                .apply();
    }
}
