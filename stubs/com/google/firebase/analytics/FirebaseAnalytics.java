// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics), which Maven Central does not serve.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Analytics: this build logs nothing and sends nothing.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
    }
}
