package billing;

import android.app.Activity;
import android.content.Context;

/**
 * Billing start-up for the plan page. Nothing is bought in this build.
 * Runs once per process: later calls do nothing.
 */
public final class BillingHelper {
    private static Context appContext;

    private BillingHelper() {
    }

    public static synchronized void init(Activity activity) {
        if (activity == null || appContext != null) {
            return;
        }
        appContext = activity.getApplicationContext();
    }
}
