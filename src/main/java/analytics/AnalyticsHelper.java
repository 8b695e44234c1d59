package analytics;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Starts analytics for a screen (the developer options), so its events go out from then on.
 */
public class AnalyticsHelper {

    public static void init(Activity activity) {
        if (activity != null) {
            FirebaseAnalytics.getInstance(activity);
        }
    }
}
