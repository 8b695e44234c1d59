/*
 * Runs on the UI thread after an upload fails. It dismisses the owner's progress dialog if it is
 * still showing, then shares directly with an empty url.
 */
package app.share;

import android.app.Dialog;

class FallbackRunnable implements Runnable {
    final LoadingShareCallback owner;

    FallbackRunnable(LoadingShareCallback loadingShareCallback) {
        this.owner = loadingShareCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Dialog dialog = owner.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                owner.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LoadingShareCallback loadingShareCallback = owner;
        // The empty url sends shareToPackage down its file-attachment branch instead of building a
        // link message, even for the link target.
        ShareUtils.shareToPackage(loadingShareCallback.activity, loadingShareCallback.shareType, loadingShareCallback.filePath, "", loadingShareCallback.chooserTitle, loadingShareCallback.text, loadingShareCallback.message);
    }
}
