/*
 * Holds every share argument plus the progress dialog until shareWithLoadingDialog's upload
 * reports back. Both outcomes are posted to the activity's UI thread, where SuccessRunnable or
 * FallbackRunnable dismisses the dialog and calls shareToPackage.
 */
package app.share;

import android.app.Activity;
import android.app.ProgressDialog;

class LoadingShareCallback implements FileUploader.UploadCallback {
    final Activity activity;
    final ProgressDialog dialog;
    final String shareType;
    final String filePath;
    final String chooserTitle;
    final String text;
    final String message;

    LoadingShareCallback(Activity activity, ProgressDialog progressDialog, String shareType, String filePath, String chooserTitle, String text, String message) {
        this.activity = activity;
        this.dialog = progressDialog;
        this.shareType = shareType;
        this.filePath = filePath;
        this.chooserTitle = chooserTitle;
        this.text = text;
        this.message = message;
    }

    @Override // app.share.FileUploader.UploadCallback
    public void onSuccess(String url) {
        // runOnUiThread lets the uploader call back from any thread, because the dialog and intent
        // work then runs on the UI thread.
        activity.runOnUiThread(new SuccessRunnable(this, url));
    }

    @Override // app.share.FileUploader.UploadCallback
    public void onFailure(String error) {
        // The error text is ignored, so a failed upload still shares, only without a url.
        activity.runOnUiThread(new FallbackRunnable(this));
    }
}
