/*
 * Reads and writes workout-progress values in the same private shared preferences file that
 * UserPrefs uses. Each synchronized helper looks the file up again on every call. Long writes made
 * through putLongAndUpdateTime also store the write time under a companion key.
 */
package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储训练过程
 */
public class ExercisePrefs {

    /**
     * When the key is absent this returns the text "[]" rather than an empty string.
     */
    public static String getDisWorkoutInfo(Context context) {
        return getString2(context, "dis_workout_info", "[]");
    }

    public static long getLastExerciseTime(Context context) {
        // Returns 0 when no exercise time has been recorded.
        return getLongValue(context, "last_exercise_time", 0L);
    }

    public static String getExerciseProgress(Context context) {
        return getString2(context, "exercise_progress", "");
    }

    public static long getResetExerciseProgressTime(Context context) {
        return getLongValue(context, "reset_exercise_progress_time", 0L);
    }

    public static void setResetExerciseProgressTime(Context context, long time) {
        putLongAndUpdateTime(context, "reset_exercise_progress_time", time);
    }

    /**
     * Stores the value, then stores System.currentTimeMillis() under key + "_update_time". The two
     * writes are separate asynchronous apply() edits. Because value is a Long, passing null throws
     * NullPointerException when it is unboxed for putLong.
     */
    public static synchronized void putLongAndUpdateTime(Context context, String key, Long value) {

        ExercisePrefs.getPrefs(context).edit().putLong(key, value).apply();
        // 记录更新时间
        ExercisePrefs.getPrefs(context).edit().putLong(key + "_update_time", System.currentTimeMillis()).apply();
    }

    private static synchronized SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE);
    }

    public static synchronized String getString2(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    /**
     * The Long default is unboxed for getLong, so a null defaultValue throws NullPointerException.
     */
    public static synchronized Long getLongValue(Context context, String key, Long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

}
