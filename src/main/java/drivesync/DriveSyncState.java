/*
 * Lazily created process-wide singleton that holds a syncing flag written by DriveBackupManager.
 * Only the context from the first getInstance call is stored; contexts passed later are ignored.
 */
package drivesync;

import android.content.Context;

public class DriveSyncState {
    private static DriveSyncState instance;
    private boolean syncing;
    private Context context;

    public static DriveSyncState getInstance(Context context) {
        if (instance == null) {
            instance = new DriveSyncState();
            instance.context = context;
        }
        return instance;
    }

    public void setSyncing(boolean value) {
        syncing = value;
    }
}
