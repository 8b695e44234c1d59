/*
 * Reads and writes strings in the preferences file named after the package plus "_preferences";
 * with a null context, writes do nothing and reads return the given default.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/** String values in the app's default preferences. */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        if (context == null) return;
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) return defValue;
        return prefs(context).getString(key, defValue);
    }
}
