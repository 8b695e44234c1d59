// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Cloud Storage): no cloud storage is bundled.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private long maxDownloadRetryTimeMillis;
    private long maxOperationRetryTimeMillis;
    private long maxUploadRetryTimeMillis;

    private FirebaseStorage() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, whose getInstance throws when the default
     * app is missing.
     */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /**
     * The retry limits are only stored here; nothing retries, whereas Firebase stops retrying once
     * they run out.
     */
    public void setMaxDownloadRetryTimeMillis(long millis) {
        maxDownloadRetryTimeMillis = millis;
    }

    public void setMaxOperationRetryTimeMillis(long millis) {
        maxOperationRetryTimeMillis = millis;
    }

    public void setMaxUploadRetryTimeMillis(long millis) {
        maxUploadRetryTimeMillis = millis;
    }
}
