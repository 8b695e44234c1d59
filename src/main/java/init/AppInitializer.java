package init;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the application context for code that runs after the screen is gone.
 */
public class AppInitializer {
    private static Context appContext;

    public static synchronized void init(Activity activity) {
        if (appContext == null && activity != null) {
            appContext = activity.getApplicationContext();
        }
    }
}
