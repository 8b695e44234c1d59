/*
 * Wraps an AlertDialog that lists "take photo" (only when showCamera is set) and "choose from
 * gallery", and maps the choice, show, cancel and dismiss to Callbacks. The dialog is built once
 * in the constructor; show and close only open and hide it.
 */
package fj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import loseweight.weightloss.workout.fitness.R;

/** Asks where a picture comes from: the camera (when offered) or the gallery. */
public class ImageSourceDialog {

    /**
     * dismiss is called on every close, including after a choice or a cancel, so onCancel is
     * always followed by dismiss.
     */
    public interface Callbacks {
        void onShow();

        void onCameraClick(ImageSourceDialog dialog);

        void onGalleryClick(ImageSourceDialog dialog);

        void onCancel();

        void dismiss();
    }

    private final AlertDialog dialog;

    public ImageSourceDialog(Activity activity, final boolean showCamera, final Callbacks callbacks) {
        List<String> items = new ArrayList<>();
        if (showCamera) {
            items.add(activity.getString(R.string.share_take_photo));
        }
        items.add(activity.getString(R.string.share_choose_from_gallery));
        dialog = new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Indexes shift with the camera row. With the camera shown, 0 is the
                        // camera and 1 the gallery; without it, 0 is the gallery, so every other
                        // case goes to the gallery.
                        if (showCamera && which == 0) {
                            callbacks.onCameraClick(ImageSourceDialog.this);
                        } else {
                            callbacks.onGalleryClick(ImageSourceDialog.this);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        callbacks.onCancel();
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                callbacks.onShow();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callbacks.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dismisses only while showing, so repeated calls do nothing.
     */
    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
