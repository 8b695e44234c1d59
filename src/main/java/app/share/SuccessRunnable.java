/*
 * Runs on the UI thread after an upload succeeds. It dismisses the owner's progress dialog if it
 * is still showing, then shares to the stored package with the uploaded url.
 */
package app.share;

import android.app.Dialog;

class SuccessRunnable implements Runnable {
    final LoadingShareCallback owner;
    final String url;

    SuccessRunnable(LoadingShareCallback loadingShareCallback, String url) {
        this.owner = loadingShareCallback;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public void run() {
        Dialog dialog = owner.dialog;
        if (dialog != null && dialog.isShowing()) {
            // Any exception from dismiss is printed, so the share below still runs.
            try {
                owner.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LoadingShareCallback loadingShareCallback = owner;
        ShareUtils.shareToPackage(loadingShareCallback.activity, loadingShareCallback.shareType, loadingShareCallback.filePath, url, loadingShareCallback.chooserTitle, loadingShareCallback.text, loadingShareCallback.message);
    }
}
