package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote switches of the subscription page tests. Without a remote configuration every test is
 * off unless it was stored on this device.
 */
public class SubscriptionChecker {
    private static final String PREFS = "subscription_tests";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isFirstTestEnabled(Context context) {
        return context != null && prefs(context).getBoolean("iap_test_1", false);
    }

    public static boolean isSecondTestEnabled(Context context) {
        return context != null && prefs(context).getBoolean("iap_test_2", false);
    }

    public static boolean isPremiumPlanEnabled(Context context) {
        return context != null && prefs(context).getBoolean("premium_plan", false);
    }
}
