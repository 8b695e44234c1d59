/*
 * Runs Google Drive backup uploads and downloads, and the sign-in step before them, and reports
 * each outcome to a single DriveSyncCallback. Each public operation stores a request code in the
 * shared requestCode field, checks Google Play services and then consults notifyPendingResult.
 * Network work runs on a new Thread, and results are posted back through a Handler bound to the
 * looper of the thread that built the manager. findBackupFile pages through a Drive query to find
 * the remote file, and a Drive client is built from the last signed-in account for each request.
 * The host activity must pass its results to onActivityResult so that the sign-in and dialog flows
 * can finish.
 */
package drivesync;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import auth.DriveCredentialFactory;
import org.greenrobot.eventbus.EventBus;
import app.workout2.SafeLogger;
import content.FileContentWrapper;
import events.SignInStateEvent;
import json.JsonFactoryProvider;
import im.StringDecoder;
import transport.HttpTransportProvider;
import app.workout4.DebugLog;

public class DriveBackupManager {

    /**
     * Tag passed to DebugLog by logException for every log line from this class.
     */
    private static String logTag = StringDecoder.decode("", "");

    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Created on the constructing thread, so every callback from a worker thread is posted back to
     * that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Set from outside through setRunning and cleared only by notifyPendingResult, which reads it
     * before each upload or download and again after a download.
     */
    private boolean running;

    private DriveSyncCallback listener;
    /**
     * Shared by all operations. Upload and download overwrite it with 1001, 1003 or 1004,
     * startSignIn overwrites it with the caller's code, and onActivityResult matches results
     * against it. Posted callbacks read it when they run, not when they are posted.
     */
    private int requestCode = 0;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(final boolean running) {
        this.running = running;
    }

    public DriveBackupManager(DriveSyncCallback listener) {
        this.listener = listener;
    }

    public void setListener(DriveSyncCallback l) {
        this.listener = l;
    }

    public void signIn(Activity activity, int requestCode) {
        startSignIn(activity, requestCode, false);
    }

    /**
     * When not called from a completed sign-in and no usable session exists, this launches the
     * sign-in activity and reports error 1007 if the launch throws. Otherwise it marks the shared
     * DriveSyncState as syncing and calls onSyncFinished. onActivityResult calls back here with
     * isDriveSignIn true after a successful sign-in, which takes the second branch.
     */
    public void startSignIn(Activity activity, int requestCode, boolean isDriveSignIn) {
        if(activity == null) return;
        logMessage(StringDecoder.decode("", ""));
        // Stored so that onActivityResult can recognise the activity result that belongs to this
        // request.
        this.requestCode = requestCode;

        if (!isDriveSignIn && !GoogleSignInHelper.isSignedIn(activity)) {
            try {
                GoogleSignInHelper.startSignIn(activity);
            }catch (Exception e){
                e.printStackTrace();
                if(listener != null) {
                    listener.onSyncError(this.requestCode, 1007);
                }
            }
        }else{
            DriveSyncState.getInstance(activity).setSyncing(true);
            if(listener != null) {
                listener.onSyncFinished();
            }
        }
    }

    @TargetApi(5)
    public void clearSyncFlag(Context context) {
        // Resets the singleton flag that startSignIn sets; a null context leaves it unchanged.
        if(context == null) return;
        DriveSyncState.getInstance(context).setSyncing(false);
    }

    public void uploadBackup(final Context context, final java.io.File backupFile, final String fileNameInDrive, boolean isDriveFolderMode) {
        if(context == null) {
            logMessage(StringDecoder.decode("", ""));
            if(listener != null) {
                listener.onSyncProgress(requestCode, 999);
            }
            return;
        }
        logMessage(StringDecoder.decode("", "") + backupFile.getAbsolutePath() + "  " + fileNameInDrive);
        // Folder mode reports under 1003 and uses the silent availability check. Otherwise it
        // reports under 1001 and uses checkPlayServices, which may show a dialog or toast.
        this.requestCode = isDriveFolderMode ? 1003 : 1001;
        boolean canUpload = isDriveFolderMode ? isPlayServicesAvailable(context) : checkPlayServices(context);
        if(!canUpload){
            logMessage(StringDecoder.decode("", ""));
            if(listener != null) listener.onSyncProgress(requestCode, 1000);
            return;
        }
        // If a run was flagged, this reports onBackupSaved instead of uploading and clears the
        // flag.
        if(notifyPendingResult()) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    logDebug(StringDecoder.decode("", ""));

                    // The lookup makes network calls, so it runs on this worker thread; any
                    // exception it throws reaches the catch below and is reported as progress code
                    // 1003.
                    com.google.api.services.drive.model.File fileInDrive = findBackupFile(context);

                    logDebug(StringDecoder.decode("", "") + fileInDrive);

                    com.google.api.services.drive.model.File result = null;
                    FileContentWrapper mediaContent = new FileContentWrapper(StringDecoder.decode("", ""), backupFile);
                    // With no match, or a match without an id, a new file is created with the
                    // given name, a fixed MIME type and one parent. Otherwise the existing file's
                    // content is replaced, and the null metadata argument leaves its metadata as
                    // it is.
                    if (fileInDrive == null || TextUtils.isEmpty(fileInDrive.getId())) {
                        logDebug(StringDecoder.decode("", ""));
                        com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File();
                        logDebug(StringDecoder.decode("", "") + fileNameInDrive);
                        fileMetadata.setName(fileNameInDrive);
                        fileMetadata.setMimeType(StringDecoder.decode("", ""));
                        fileMetadata.setParents(Collections.singletonList(StringDecoder.decode("", "")));
                        result = getDriveService(context).files().create(fileMetadata, mediaContent).execute();
                    } else {
                        logDebug(StringDecoder.decode("", ""));
                        try {
                            result = getDriveService(context).files().update(fileInDrive.getId(), null, mediaContent).execute();
                        } catch (GoogleJsonResponseException e) {
                            logError(StringDecoder.decode("", ""), e);
                            e.printStackTrace();
                        }
                    }
                    logDebug(StringDecoder.decode("", "") + result);

                    // Outcome mapping: a non-null result calls onSyncStarted, a null result calls
                    // onSyncProgress with 1004, and any throwable calls onSyncProgress with 1003.
                    if(result != null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null)
                                    listener.onSyncStarted(requestCode);
                            }
                        });
                    }else{
                        logDebug(StringDecoder.decode("", ""));
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSyncProgress(requestCode, 1004);
                                }
                            }
                        });
                    }
                } catch (Throwable e) {
                    logError(StringDecoder.decode("", ""), e);
                    SafeLogger.getInstance().printError(e);
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null)
                                listener.onSyncProgress(requestCode, 1003);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Downloads the matching Drive file into saveFile on a worker thread. Failures go to
     * onSyncError: 999 for a null context, 1000 when Play services are unavailable, 1005 when no
     * remote file is found, and 0 for any throwable. Success calls onBackupDownloaded with the
     * file's Drive modification time.
     */
    public void downloadBackup(final Context context, final java.io.File saveFile, boolean isDriveFolderMode) {
        if(context == null) {
            logMessage(StringDecoder.decode("", ""));
            if(listener != null) {
                listener.onSyncError(requestCode, 999);
            }
            return;
        }

        // Set before the Play services check, so the 1000 error below is already reported under
        // 1004.
        this.requestCode = 1004;

        if (!checkPlayServices(context)) {
            logMessage(StringDecoder.decode("", ""));
            if(listener != null) listener.onSyncError(requestCode, 1000);
            return;
        }
        // A flagged run makes this call report onBackupSaved and skip the download entirely.
        if(notifyPendingResult()) return;
        logMessage(StringDecoder.decode("", ""));

        new Thread(new Runnable() {
            public void run() {
                try {
                    com.google.api.services.drive.model.File fileInDrive = findBackupFile(context);
                    if(fileInDrive == null || TextUtils.isEmpty(fileInDrive.getId())){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSyncError(1004, 1005);
                                }
                            }
                        });
                        return;
                    }
                    // FileOutputStream creates or truncates saveFile before any bytes arrive, so a
                    // download that fails can leave an empty or partial local file.
                    final java.io.OutputStream out = new FileOutputStream(saveFile);
                    getDriveService(context).files().get(fileInDrive.getId()).executeMediaAndDownloadTo(out);
                    // Checked again after the bytes are written, so a run flagged during the
                    // download gets onBackupSaved instead of onBackupDownloaded.
                    if(notifyPendingResult()) return;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                // The Drive DateTime value is in epoch milliseconds, which is the
                                // form Date expects.
                                listener.onBackupDownloaded(requestCode, new Date(fileInDrive.getModifiedTime().getValue()));
                            }
                        }
                    });

                }catch (Throwable t){
                    logError(StringDecoder.decode("", ""), t);
                    t.printStackTrace();
                    SafeLogger.getInstance().printError(t);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) return;
                            listener.onSyncError(1004, 0);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * If the code matches the stored request code and the result is not RESULT_OK, -1 is reported:
     * as an error for 1004 or 1002, and as progress for other codes. A sign-in result (1006) that
     * succeeds posts SignInStateEvent(false) and re-enters startSignIn with isDriveSignIn true. A
     * sign-in result that fails reports error 1007 under the stored code.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
         if(requestCode == this.requestCode) {
             if(resultCode != Activity.RESULT_OK){
                 if(this.requestCode == 1004 || this.requestCode == 1002) {
                     if(listener != null) {
                         listener.onSyncError(this.requestCode, -1);
                     }
                 }else{
                     if(listener != null) {
                         listener.onSyncProgress(this.requestCode, -1);
                     }
                 }
             }
         }else if(GoogleSignInHelper.isSignInRequest(requestCode)){
             //sign in
             boolean isLoggedIn = GoogleSignInHelper.handleSignInResult(requestCode, resultCode, data);
             if(isLoggedIn) {
                 EventBus.getDefault().post(new SignInStateEvent(false));
                 if (activity == null) return;
                 startSignIn(activity, this.requestCode, true);
             }else{
                 if(listener != null){
                     listener.onSyncError(this.requestCode, 1007);
                 }
             }
         }
    }

    private static void logDebug(String s) {
        logMessage(s);
    }

    private static void logError(String s, Throwable t) {
        logException(s, t);
    }

    /**
     * A status of 0 means the services are available. A user-recoverable status shows the Play
     * services error dialog. Any other non-zero status is logged and shown as a long toast. Both
     * non-zero cases return false.
     */
    private boolean checkPlayServices(Context context) {
        if(context == null) return false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != 0) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                showPlayServicesDialog(context, resultCode);
            } else {
                ErrorLogger.getInstance(context).logError(StringDecoder.decode("", ""));
                Toast.makeText(context, StringDecoder.decode("", ""),
                        Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a new Drive client on each call with one scope. If there is no last signed-in
     * account, the credential has no account selected.
     */
    private static Drive getDriveService(Context context) {
        ArrayList<String> scopes = new ArrayList<>();
        scopes.add(StringDecoder.decode("", ""));

        DriveCredentialFactory credential = DriveCredentialFactory.create(context, scopes);
        GoogleSignInAccount account2 = GoogleSignIn.getLastSignedInAccount(context);
        logMessage(StringDecoder.decode("", "") + account2);
        if (account2 != null) {
            credential.setSelectedAccount(account2.getAccount());
        }


        return new Drive.Builder(HttpTransportProvider.create(), JsonFactoryProvider.getInstance(), credential).build();

    }

    // Reports a pending result to the listener and clears the running flag.
    private boolean notifyPendingResult() {
        // Returns the flag as it was before it was cleared, so callers return early exactly when a
        // run was flagged. The callback is posted, so it runs after the caller has returned.
        boolean running = isRunning();
        if(running) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onBackupSaved(requestCode);
                }
            });
            setRunning(false);
        }
        return running;
    }

    /**
     * Runs one query page with a fixed filter, space and field list. If the API error message
     * contains a given text, the method returns null at once. Any other API error is logged and
     * also yields null, because result was never assigned. Other IOExceptions propagate to the
     * caller.
     */
    private static FileList listFilesPage(Context context, String pageToken) throws IOException {
        FileList result = null;
        try {
            result = getDriveService(context).files().list()
                    .setQ(StringDecoder.decode("", ""))
                    .setSpaces(StringDecoder.decode("", ""))
                    .setFields(StringDecoder.decode("", ""))
                    .setPageToken(pageToken)
                    .execute();
        }catch(GoogleJsonResponseException e){
            logError(StringDecoder.decode("", ""), e);
            if (e.getMessage().contains(StringDecoder.decode("", ""))) {
                return null;
            }

            SafeLogger.getInstance().printError(e);

        }

        return result;
    }

    /**
     * Looks up the backup file in Drive, page by page; returns null when none is found.
     * @throws IOException
     */
    public static File findBackupFile(Context context) throws IOException {
        String pageToken = null;
        File result = null;
        boolean hasData;
        do {
            // The loop ends on a null page, a page with no file list, or an empty next-page token.
            FileList files = listFilesPage(context, pageToken);

            if(files != null){

                logMessage(StringDecoder.decode("", "") + files.toString() + StringDecoder.decode("", "") + files.getFiles());

            }else{
                logMessage(StringDecoder.decode("", ""));
            }

            hasData = files != null && files.getFiles() != null;
            if(hasData) {
                // Only the first file of each page is kept, and a later page that has files
                // overwrites it. For example, pages [A, B] then [C] return C, and an empty later
                // page keeps the earlier match.
                for (File file : files.getFiles()) {
                    result = file;
                    break;
                }
                pageToken = files.getNextPageToken();
            }
        } while (hasData && !TextUtils.isEmpty(pageToken));
        return result;
    }

    /**
     * Uses the same status test as checkPlayServices but shows no dialog or toast and writes no
     * log.
     */
    private boolean isPlayServicesAvailable(Context context) {
        if(context == null) return false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        return resultCode == 0;
    }

    private static void logMessage(String message){
        logException(message, null);
    }

    private static void logException(String message, Throwable exception){
        if(exception == null) {
            DebugLog.log(logTag, message);
        }else{
            // The exception's toString is appended directly to the message, with no separator.
            DebugLog.log(logTag, message + exception.toString());
        }
    }

    /**
     * Shows the dialog with request code 1001 only when the context is an Activity; any other
     * context shows nothing.
     */
    private void showPlayServicesDialog(Context context, int loseWeightCode) {
        if(context == null) return;
        if(context instanceof Activity) {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(loseWeightCode,
                    (Activity) context, 1001);
            dialog.show();
        }
    }
}
