package helper;

import android.content.Context;

/**
 * Saves how far the user got in the day being played ("day_progress" preferences), read back
 * to show the progress of the day.
 */
public final class DisplayUtils2 {

    private DisplayUtils2() {
    }

    public static void reportDayProgress(Context context, int workoutType, int levelId, int day,
                                         int actionIndex, boolean lastAction) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("day_progress", Context.MODE_PRIVATE).edit()
                .putInt("type", workoutType)
                .putInt("level", levelId)
                .putInt("day", day)
                .putInt("index", actionIndex)
                .putBoolean("last", lastAction)
                .putLong("time", System.currentTimeMillis())
                .apply();
    }
}
