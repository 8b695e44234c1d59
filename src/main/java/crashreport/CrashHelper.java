package crashreport;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Starts crash reporting for a screen (the developer options).
 */
public class CrashHelper {

    public static void init(Activity activity) {
        if (activity != null) {
            FirebaseCrashlytics.getInstance();
        }
    }
}
