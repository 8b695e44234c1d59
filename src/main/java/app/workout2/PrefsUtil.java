package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain values kept in the app's main preference file: texts, the install state and the version
 * codes seen at the last starts.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("thirtyDayFit", Context.MODE_PRIVATE);
    }

    public static synchronized String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static synchronized void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /** The last weight the user entered, in kg. */
    public static float getLastInputWeight(Context context) {
        return UserPrefs.getLastInputWeight(context);
    }

    public static int getUserGender(Context context) {
        return UserPrefs.getUserGender(context);
    }

    public static boolean isFreshInstall(Context context) {
        return getPrefs(context).getBoolean("is_fresh_install", false);
    }

    public static void setFreshInstall(Context context, boolean fresh) {
        getPrefs(context).edit().putBoolean("is_fresh_install", fresh).apply();
    }

    /** Version code of the app at its latest start, 0 before the first. */
    public static long getCurrentVersionCode(Context context) {
        return getPrefs(context).getLong("current_version_code", 0L);
    }

    public static void setCurrentVersionCode(Context context, long versionCode) {
        getPrefs(context).edit().putLong("current_version_code", versionCode).apply();
    }

    /** Version code the app had before its latest update, 0 if it was never updated. */
    public static long getLastVersionCode(Context context) {
        return getPrefs(context).getLong("last_version_code", 0L);
    }

    public static void setLastVersionCode(Context context, long versionCode) {
        getPrefs(context).edit().putLong("last_version_code", versionCode).apply();
    }
}
