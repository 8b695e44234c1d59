/*
 * Wraps one private SharedPreferences file with typed getters and setters, plus named keys for the
 * workout session, the user profile and the pro flag. Every write except clearAll goes through
 * apply, which saves in the background. clearAll uses commit and blocks until the file is written.
 * All of the 30-day utilities read and write this same file.
 */
package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The 30-day screens' preferences. */
public class SpUtils {
    private static final String FILE = "thirtyday";
    private static final String KEY_WORKOUT_TIME = "workout_time";
    private static final String KEY_CURRENT_PROGRESS = "current_progress";
    private static final String KEY_CURRENT_ACTION_INDEX = "current_action_index";

    /**
     * Looked up on each call; the platform keeps one SharedPreferences object per file name, so
     * repeated lookups return the same store.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void setWorkoutTime(Context context, long time) {
        // Stored as a long, so it must be read with getLong; reading this key with getInt would
        // fail with a type error.
        prefs(context).edit().putLong(KEY_WORKOUT_TIME, time).apply();
    }

    /** The half-done session (the exercise reached and its progress) is forgotten. */
    public static void clearCurrentProgress(Context context) {
        // Only the progress key is removed; the action index under KEY_CURRENT_ACTION_INDEX stays
        // until it is overwritten.
        prefs(context).edit().remove(KEY_CURRENT_PROGRESS).apply();
    }

    public static void setCurrentActionIndex(Context context, int index) {
        putInt(context, KEY_CURRENT_ACTION_INDEX, index);
    }

    /** True when the user bought the pro version (billing). */
    public static boolean isProUser(Context context) {
        return app.workout2.UserPrefs.hasBoughtPro(context);
    }

    public static void clearAll(Context context) {
        // commit finishes the wipe before the caller goes on. Every key of this file goes: the day
        // progress map, the current day, type and level, and the rate status.
        prefs(context).edit().clear().commit();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    /** 1 male, 2 female. */
    public static void setUserGender(Context context, int gender) {
        // Other gender values are stored as given, without a check.
        putInt(context, "user_gender", gender);
    }

    public static void setUserBirthDate(Context context, long date) {
        // Stored as a long, like the workout time, so it must be read back with getLong.
        prefs(context).edit().putLong("user_birth_date", date).apply();
    }
}
