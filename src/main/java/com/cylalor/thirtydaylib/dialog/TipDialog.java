/*
 * showDialog builds a new AlertDialog each time from the stored texts and closeable flag, then
 * after showing it replaces both buttons' click handlers. A click therefore runs the given
 * listener instead of the builder's automatic dismiss, and a button with no listener just
 * dismisses. Listeners and setCloseable must be set before showDialog, since they only take effect
 * when the dialog is built.
 */
package com.cylalor.thirtydaylib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A tip with a title, a message and two buttons (no / yes), each with its own click listener. */
public class TipDialog {
    private final Context context;
    private final String title;
    private final String message;
    private final String noText;
    private final String yesText;
    private boolean closeable;
    private View.OnClickListener noListener;
    private View.OnClickListener yesListener;
    private AlertDialog dialog;

    public TipDialog(Context context, String title, String message, String noText, String yesText, boolean closeable) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.noText = noText;
        this.yesText = yesText;
        this.closeable = closeable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setNoClickListener(View.OnClickListener listener) {
        this.noListener = listener;
    }

    public void setYesClickListener(View.OnClickListener listener) {
        this.yesListener = listener;
    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(noText, null)
                .setPositiveButton(yesText, null)
                .setCancelable(closeable)
                .create();
        // The buttons can be fetched only once the dialog is shown, so the handlers are attached
        // after show().
        dialog.show();
        bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), noListener);
        bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), yesListener);
    }

    private void bind(View button, View.OnClickListener listener) {
        if (button != null) {
            // A supplied listener takes over completely: the dialog stays open unless that
            // listener calls dismiss.
            button.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Does nothing when no dialog was built yet or it is already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
