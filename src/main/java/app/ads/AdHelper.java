package app.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Ads start-up for the plan page. This build loads no ads.
 * Runs once per process: later calls do nothing.
 */
public final class AdHelper {
    private static Context appContext;

    private AdHelper() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
