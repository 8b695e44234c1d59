/*
 * Reads and writes the private "app_prefs" preferences file, both through generic key-based
 * getters and setters and through named accessors for the force-sync flag, the pending-sync flag
 * and the stored JSON text. Each write uses apply, so the value is visible in memory at once and
 * reaches disk in the background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences of the Google Fit upload: its switches, the last upload and the last weight sent. */
public class AppPrefs {
    private static final String FILE = "app_prefs";
    private static final String KEY_FORCE_SYNC = "fit_force_sync";
    private static final String KEY_PENDING_SYNC = "fit_pending_sync";
    private static final String KEY_LAST_DATA = "fit_last_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The generic accessors share the file with the named keys, so getBoolean with
     * "fit_force_sync" reads the same value as shouldForceSync.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** Every session is sent again, not only those newer than the last upload. */
    public static boolean shouldForceSync(Context context) {
        return prefs(context).getBoolean(KEY_FORCE_SYNC, false);
    }

    public static void setPendingSync(Context context, boolean pending) {
        prefs(context).edit().putBoolean(KEY_PENDING_SYNC, pending).apply();
    }

    public static String getLastDataJson(Context context) {
        // Gives an empty string, not null, when no JSON has been saved.
        return prefs(context).getString(KEY_LAST_DATA, "");
    }

    public static void setLastDataJson(Context context, String json) {
        prefs(context).edit().putString(KEY_LAST_DATA, json).apply();
    }
}
