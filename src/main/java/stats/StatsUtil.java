package stats;

import android.app.Activity;
import android.content.Context;

/**
 * Stats start-up for the plans page.
 * Runs once per process: later calls do nothing.
 */
public final class StatsUtil {
    private static Context appContext;

    private StatsUtil() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
