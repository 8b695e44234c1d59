/*
 * Events of the backup flow as DriveManager delivers them; action is the request code it passes
 * through, and resultCode is an error code.
 */
package loseweight.weightloss.workout.fitness.utils.drive;

import com.google.android.gms.common.ConnectionResult;

import java.util.Date;

/** What the settings screen hears from its Drive backup (DriveManager). */
public interface DriveCallback {
    void onUploadSuccess(int action);

    void onUploadFailed(int action, int resultCode);

    void onCancelled(int action);

    void onDownloadSuccess(int action, Date latestModifyDate);

    void onDownloadFailed(int action, int resultCode);

    void onConnected();

    /**
     * DriveManager passes null here when sign-in fails.
     */
    void onConnectionFailed(ConnectionResult cause);
}
