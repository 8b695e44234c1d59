// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central does not serve.
package com.google.firebase.remoteconfig;

/**
 * Remote config that never fetches: its info says no fetch yet, so each key keeps the code's own default.
 */
public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }
}
