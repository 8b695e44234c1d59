/*
 * init writes the current wall-clock time into private preferences the first time it runs with a
 * context; later calls find the key and leave the stored value as it is.
 */
package boot;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the time the app first prepared its workout data.
 */
public class Bootstrap {
    private static final String PREFS = "bootstrap";
    private static final String KEY_FIRST_PREPARE = "first_prepare_time";

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_FIRST_PREPARE)) {
            prefs.edit().putLong(KEY_FIRST_PREPARE, System.currentTimeMillis()).apply();
        }
    }
}
