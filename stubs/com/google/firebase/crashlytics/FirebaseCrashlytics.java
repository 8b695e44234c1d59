// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which Maven Central does not serve.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Crash reporting: this build sends nothing; recorded exceptions go to the log.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        Log.i("FirebaseCrashlytics", "user id set");
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            Log.w("FirebaseCrashlytics", "recorded exception", throwable);
        }
    }
}
