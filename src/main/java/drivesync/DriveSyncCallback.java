/*
 * Receives DriveBackupManager outcomes. Every method except onSyncFinished carries the manager's
 * request code, and onSyncProgress and onSyncError add a numeric status code.
 */
package drivesync;

import java.util.Date;

public interface DriveSyncCallback {
    void onSyncStarted(int requestCode);
    void onSyncProgress(int requestCode, int progress);
    void onSyncError(int requestCode, int errorCode);
    void onSyncFinished();
    void onBackupSaved(int requestCode);
    void onBackupDownloaded(int requestCode, Date lastModified);
}
