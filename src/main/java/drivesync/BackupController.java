/*
 * Connects local backup files to the Drive manager. runBackup downloads the remote backup into a
 * file under the app data directory and then stores the current time in preferences.
 * exportAndUpload and writeAndUpload each write JSON to a local path and upload that file only if
 * it exists afterwards. Each path is the data directory path with two decoded segments appended.
 * The manager is a public field, and setListener passes the callback on to it so that results
 * reach the caller.
 */
package drivesync;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import app.workout2.StorageUtils;

import app.workout4.AppPreferences;
import util.WorkoutUtils;
import im.StringDecoder;

public class BackupController {
    /**
     * Built with no listener, so the manager's callbacks reach no one until setListener is called.
     */
    public DriveBackupManager backupManager = new DriveBackupManager(null);

    public BackupController(Activity activity) {

    }

    public void runBackup(Context context) {
        String backupFilePath = getBackupFilePath(context);
        backupManager.downloadBackup(context, new File(backupFilePath), false);

        // downloadBackup only starts a worker thread before it returns, so this timestamp records
        // when the download was requested, not when it completed.
        AppPreferences.putLong(context, StringDecoder.decode("", ""), System.currentTimeMillis());
    }

    public String getBackupFilePath(Context context) {
        return StorageUtils.getDataDirectoryPath(context) +
                StringDecoder.decode("", "") +
                StringDecoder.decode("", "");
    }

    public String getBackupFolderPath(Context context) {
        return StorageUtils.getDataDirectoryPath(context) +
                StringDecoder.decode("", "") +
                StringDecoder.decode("", "");
    }

    public void setListener(DriveSyncCallback listener) {
        backupManager.setListener(listener);
    }

    public void exportAndUpload(Context context) {
        final String folderPath = getBackupFolderPath(context);
        // The export is built synchronously on the calling thread before anything is written or
        // uploaded.
        final String exportJson = WorkoutUtils.exportJson(context);
        StorageUtils.writeStringToFile(folderPath, exportJson);

        // Once we've written the file, upload it to Google Drive
        File fileToUpload = new File(getBackupFolderPath(context));
        if (fileToUpload.exists()) {
            // Passing false selects non-folder mode, so the manager reports under request code
            // 1001 and uses the Play services check that can show a dialog or toast.
            backupManager.uploadBackup(context, fileToUpload, StringDecoder.decode("", ""), false);
        }

    }

    public void writeAndUpload(Context context, String jsonData) {
        final String folderPath = getBackupFolderPath(context);
        StorageUtils.writeStringToFile(folderPath, jsonData);
        File fileToUpload = new File(getBackupFolderPath(context));
        // The existence check skips the upload when the write produced no file, and in that case
        // no callback fires.
        if (fileToUpload.exists()) {
            backupManager.uploadBackup(context, fileToUpload,
                    StringDecoder.decode("", ""), false);
        }
    }
}
