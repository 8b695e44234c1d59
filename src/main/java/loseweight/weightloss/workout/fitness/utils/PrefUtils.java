/*
 * Reads and writes single values of one private preferences file, opening it again through prefs
 * on each call so callers hold no handle. Writes use apply, which saves in the background, while
 * clearAll uses commit, which blocks until the file is written.
 */
package loseweight.weightloss.workout.fitness.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences (units, test group, first use). */
public class PrefUtils {
    private static final String FILE = "lw_prefs";

    /**
     * Every accessor comes through here, so all keys share the file "lw_prefs"; reading a key with
     * a different type than it was written with throws instead of returning the default.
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

    /**
     * The Long is unboxed for the editor, so a null value throws before anything is written.
     */
    public static void putLong(Context context, String key, Long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Wipes every key of the file, including ones other helpers keep here, such as
     * "last_sync_time" and "has_drive_auth".
     */
    public static void clearAll(Context context) {
        prefs(context).edit().clear().commit();
    }
}
