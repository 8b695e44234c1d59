// Stands in for Firebase core (com.google.firebase:firebase-common), which Maven Central does not serve.
package com.google.firebase;

import android.content.Context;

/**
 * The default app: getInstance throws until initializeApp has run, as Firebase does.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return instance;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
