/*
 * Shows a yes/no dialog over the complete-all-exercises message and relays the user's choice to a
 * Callback. The OK and Cancel buttons call onConfirm and onCancel. Either button also closes the
 * dialog, and every close, by button, back key or outside touch, reaches onDismiss.
 */
package com.cylalor.thirtydaylib.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cylalor.thirtydaylib.R;

/** Asks before leaving a plan whose exercises are not all done: OK leaves, Cancel stays. */
public class ExitDialog extends DialogFragment {

    /**
     * Receives the user's choice. onCancel means only the Cancel button; leaving by back key or
     * outside touch reports only onDismiss.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    private final Callback callback;

    /**
     * Used when the framework recreates the fragment, for example after a configuration change.
     * The recreated dialog then has no callback, and its buttons only close it.
     */
    public ExitDialog() {
        this.callback = null;
    }

    public ExitDialog(Callback callback) {
        this.callback = callback;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * Builds the AlertDialog that the DialogFragment shows. The null checks let a dialog without a
     * callback still open and close.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.complete_all_exercises)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onCancel();
                    }
                })
                .create();
    }

    /**
     * Runs after a button's click handler, so onDismiss follows onConfirm or onCancel.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) callback.onDismiss();
    }
}
