package ads;

import android.app.Activity;

/**
 * Prepares and preloads full-screen ads. No ad network is linked into this build: nothing is
 * loaded, and the manager only remembers that it was asked.
 */
public class AdManager {
    private static boolean initialized;
    private static long lastLoadRequest;

    public static void init(Activity activity) {
        if (activity == null) {
            return;
        }
        initialized = true;
    }

    public static void loadAds(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!initialized) {
            init(activity);
        }
        lastLoadRequest = System.currentTimeMillis();
    }
}
