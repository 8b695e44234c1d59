package init;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * First set-up of the main screen: counts the app's launches and remembers the first launch time
 * ("app_launch" preferences).
 */
public final class ActivityInit {

    private ActivityInit() {
    }

    public static void init(Activity activity) {
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("app_launch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong("first_launch_time", 0L) == 0L) {
            editor.putLong("first_launch_time", System.currentTimeMillis());
        }
        editor.putInt("launch_count", prefs.getInt("launch_count", 0) + 1);
        editor.apply();
    }

    /** Starts loading the "app_launch" preferences in the background, before the main screen needs them. */
    public static void preload(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getSharedPreferences("app_launch", Context.MODE_PRIVATE);
    }
}
