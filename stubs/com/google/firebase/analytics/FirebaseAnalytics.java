// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics), which Maven Central does not serve.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Analytics: this build sends nothing; the user id is only kept.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserId(String id) {
        userId = id;
    }
}
