package pagelog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts how often each screen is opened ("page_log" preferences, key: class name).
 */
public final class PageLogger {

    private PageLogger() {
    }

    public static void log(Activity activity) {
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("page_log", Context.MODE_PRIVATE);
        String key = activity.getClass().getSimpleName();
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
