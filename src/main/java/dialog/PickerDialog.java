/*
 * Builds an item-list dialog for choosing a photo source, styled with the dialog style the
 * feedback screen supplies; the tapped row index is mapped to one of the listener's three
 * callbacks.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;

import com.zaldadex.alpha.feedbacklib.R;

/**
 * Where a feedback photo comes from: the gallery or the camera; for a photo already attached
 * (fixed), it can also be removed.
 */
public final class PickerDialog {

    /**
     * Receives the user's choice; onDeleteClick can only fire when the dialog was built with fixed
     * set to true.
     */
    public interface PickerListener {
        void onGalleryClick();

        void onCameraClick();

        void onDeleteClick();
    }

    private PickerDialog() {
    }

    public static Dialog create(Context context, boolean fixed, final PickerListener listener) {
        // Fixed adds a third row, giving gallery, camera, delete; otherwise only gallery and
        // camera are listed.
        CharSequence[] items = fixed
                ? new CharSequence[]{context.getString(R.string.fb_picker_gallery), context.getString(R.string.fb_picker_camera),
                context.getString(R.string.fb_picker_delete)}
                : new CharSequence[]{context.getString(R.string.fb_picker_gallery), context.getString(R.string.fb_picker_camera)};
        return new AlertDialog.Builder(context, FeedbackActivity.Companion.getDialogStyle())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rows map by position: 0 is gallery, 1 is camera, and any other index is
                        // delete, which exists only in the three-row list.
                        if (which == 0) {
                            listener.onGalleryClick();
                        } else if (which == 1) {
                            listener.onCameraClick();
                        } else {
                            listener.onDeleteClick();
                        }
                    }
                })
                .create();
    }
}
