/*
 * Writes usage events to the debug log under one tag; track goes through a lazily created single
 * instance, while the module and item events are static and write nothing but the ids.
 */
package util;

import android.content.Context;
import android.util.Log;

/** Usage events of the profile dialogs and explore modules, written to the log. */
public final class Analytics {

    private static final String TAG = "Analytics";
    private static Analytics instance;

    private Analytics() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void track(String event) {
        Log.d(TAG, "track " + event);
    }

    public static void logModuleShow(Context context, int moduleId) {
        Log.d(TAG, "module_show " + moduleId);
    }

    public static void logItemShow(Context context, int moduleId, long itemId, long workoutId, long day) {
        Log.d(TAG, "item_show " + moduleId + "_" + itemId + "_" + workoutId + "_" + day);
    }
}
