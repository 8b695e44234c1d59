/*
 * Wraps an AlertDialog that lists two sources: choosing one passes its index to OnSourceChosen,
 * backing out reports onCancel, and each close reports dismiss to the ShareCallback. This class
 * never calls onResult or onFailed itself.
 */
package ch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import loseweight.weightloss.workout.fitness.R;

/**
 * Asks where the photo of the share card comes from: the camera (position 0) or the gallery
 * (position 1).
 */
public class ShareDialog {

    /** Told how picking the share photo ended. */
    public interface ShareCallback {
        void dismiss();

        void onCancel();

        void onResult(Bitmap bitmap, int position);

        void onFailed();
    }

    /** Told which source was chosen. */
    public interface OnSourceChosen {
        void onChosen(int position);
    }

    private final AlertDialog dialog;

    public ShareDialog(Activity activity, final ShareCallback callback, final OnSourceChosen listener) {
        // The order of these strings fixes the which index passed on: take photo is 0, gallery is
        // 1.
        String[] sources = {activity.getString(R.string.share_take_photo),
                activity.getString(R.string.share_choose_from_gallery)};
        dialog = new AlertDialog.Builder(activity)
                .setItems(sources, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onChosen(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        callback.onCancel();
                    }
                })
                .create();
        // Set on the created dialog rather than on the builder, it fires on every close, a cancel
        // included, so a cancelled dialog reports both onCancel and dismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callback.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Only a showing dialog is dismissed, so a repeated call does not report dismiss again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
