package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Event tracking for the ad layer: counts how often each event was tracked.
 */
public class AdsInitializer {
    private static final String PREFS = "ads_events";

    public static void track(Context context, String eventName) {
        Log.d("AdsInitializer", "track " + eventName);
        if (context == null || eventName == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().putInt(eventName, sp.getInt(eventName, 0) + 1).apply();
    }
}
