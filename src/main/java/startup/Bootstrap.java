package startup;

import android.app.Activity;
import android.content.Context;

/**
 * One-time start-up work run when a setup or plan screen is created.
 */
public class Bootstrap {
    private static boolean initialized;

    public static synchronized void init(Activity activity) {
        if (initialized || activity == null) {
            return;
        }
        Context app = activity.getApplicationContext();
        initialized = app != null;
    }
}
