/*
 * Builds a two-button dialog whose message shows both record counts and the cloud copy's date, and
 * reports the user's answer through OnChoiceListener. The listener is attached after construction,
 * and a tap or cancel before that reports nothing.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;

import java.util.Date;

import loseweight.weightloss.workout.fitness.R;

/** Asks which copy to keep when the cloud holds more records than this device: 0 this device, 1 the cloud. */
public class ConflictDialog extends ThemedAlertDialog {
    /**
     * Read when a button is clicked rather than when the dialog is built, so it can be set after
     * the constructor.
     */
    private OnChoiceListener listener;

    public interface OnChoiceListener {
        void onChoice(int selectedChoice);

        void onCancel();
    }

    public ConflictDialog(Context context, int localNums, int cloudNums, Date modifyDate, String cloudJson) {
        super(context);
        // A null date becomes an empty string in the message instead of failing.
        String date = modifyDate == null ? "" : DateFormat.getDateFormat(context).format(modifyDate);
        // The format arguments go in this order: local count, cloud count, then date.
        setMessage(context.getString(R.string.conflict_message, localNums, cloudNums, date));
        // As with any AlertDialog button, both buttons also close the dialog after their listener
        // runs.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.conflict_keep_local), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onChoice(0);
                }
            }
        });
        setButton(BUTTON_POSITIVE, context.getString(R.string.conflict_keep_cloud), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onChoice(1);
                }
            }
        });
        // Back or an outside touch cancels the dialog and reaches onCancel; button presses only
        // dismiss it, so they never arrive here.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }
}
