// Stands in for FirebaseRemoteConfigInfo (com.google.firebase:firebase-config), which Maven Central does not serve.
package com.google.firebase.remoteconfig;

/**
 * State of the last fetch: none happened (fetch time -1, status NO_FETCH_YET).
 */
public class FirebaseRemoteConfigInfo {
    public long getFetchTimeMillis() {
        return -1L;
    }

    public int getLastFetchStatus() {
        return FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET;
    }
}
