package loseweight.weightloss.workout.fitness.utils.drive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;

import drivesync.BackupController;
import drivesync.DriveSyncCallback;
import drivesync.GoogleSignInHelper;
import loseweight.weightloss.workout.fitness.utils.PrefUtils;

/**
 * The settings screen's Drive backup, on the app's Drive sync (drivesync): the Google account
 * (driveClient), a sync that downloads the cloud copy first, an upload of this device's data.
 */
public class DriveManager {
    private final Activity activity;
    private final BackupController controller;
    private DriveCallback callback;
    private boolean downloading;
    public final DriveClient driveClient = new DriveClient();

    /** The signed-in Google account that Drive is reached with. */
    public class DriveClient {
        public boolean isConnected() {
            return GoogleSignInHelper.isSignedIn(activity);
        }

        public void connect(int action) {
            if (isConnected()) {
                if (callback != null) {
                    callback.onConnected();
                }
            } else {
                GoogleSignInHelper.startSignIn(activity);
            }
        }

        public void disconnect() {
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (GoogleSignInHelper.isSignInRequest(requestCode) && callback != null) {
                if (GoogleSignInHelper.handleSignInResult(requestCode, resultCode, data)) {
                    callback.onConnected();
                } else {
                    callback.onConnectionFailed(null);
                }
            }
            controller.backupManager.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public DriveManager(Activity activity) {
        this.activity = activity;
        this.controller = new BackupController(activity);
    }

    public void setCallback(final DriveCallback callback) {
        this.callback = callback;
        controller.setListener(callback == null ? null : new DriveSyncCallback() {
            /** DriveBackupManager's upload reports its success here, */
            @Override
            public void onSyncStarted(int requestCode) {
                callback.onUploadSuccess(requestCode);
            }

            /** and its failures here (999, 1000, 1003, 1004; -1: its request came back not OK). */
            @Override
            public void onSyncProgress(int requestCode, int progress) {
                callback.onUploadFailed(requestCode, progress);
            }

            @Override
            public void onSyncError(int requestCode, int errorCode) {
                if (downloading) {
                    downloading = false;
                    callback.onDownloadFailed(requestCode, errorCode);
                } else {
                    callback.onUploadFailed(requestCode, errorCode);
                }
            }

            @Override
            public void onSyncFinished() {
            }

            @Override
            public void onBackupSaved(int requestCode) {
                callback.onUploadSuccess(requestCode);
            }

            @Override
            public void onBackupDownloaded(int requestCode, Date lastModified) {
                downloading = false;
                callback.onDownloadSuccess(requestCode, lastModified);
            }
        });
    }

    /** Where the downloaded cloud copy is kept. */
    public String getTempFilePath(Context context) {
        return controller.getBackupFilePath(context);
    }

    /** The number of saved values in a backup text ({"file": {"key": value}}); 0 when unreadable. */
    public static int countRecords(String json) {
        int count = 0;
        try {
            JSONObject root = new JSONObject(json);
            for (Iterator<String> files = root.keys(); files.hasNext(); ) {
                JSONObject file = root.optJSONObject(files.next());
                if (file != null) {
                    count += file.length();
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return count;
    }

    public void upload(Context context) {
        controller.exportAndUpload(context);
    }

    /** Downloads the cloud copy; the screen compares it with this device's data. */
    public void sync(Context context) {
        downloading = true;
        controller.runBackup(context);
    }

    public void signOut(Context context) {
        GoogleSignInHelper.signOut(context);
        PrefUtils.putBoolean(context, "has_drive_auth", false);
    }
}
