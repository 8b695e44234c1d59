/*
 * Shows a feedback dialog with a text field and two buttons, logging an event on opening and on
 * each button. OK passes the typed text to FeedbackEmailSender.sendFeedback, stores 10 through
 * SharePreferenceUtil and, inside LWDoActionNewActivity, sets its finishOnResume flag. Not now and
 * a cancel both call finishWorkoutResult on that activity instead. Any exception while building or
 * showing the dialog is printed and swallowed.
 */
package app.workout4;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.utils.SharePreferenceUtil;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;
import loseweight.weightloss.workout.fitness.views.ThemedAlertDialog;

import app.workout2.EventLogger;

public class FeedbackDialogHelper {
    public static void showFeedbackDialog(final Context context) {
        try {
            EventLogger.logEventWithLabel(context, StringDecoder.decode("",""), StringDecoder.decode("",""), "");
            // Created before the views so the click listeners can capture it as a final local and
            // dismiss it.
            final AlertDialog dialog = new ThemedAlertDialog.Builder(context).create();

            View contentView = LayoutInflater.from(context).inflate(R.layout.lw_dialog_feedback, null);
            final EditText input = (EditText) contentView.findViewById(R.id.feedback_input);
            final TextView okButton = (TextView) contentView.findViewById(R.id.sure);
            TextView notButton = (TextView) contentView.findViewById(R.id.cancel);

            // toUpperCase() without an argument uses the default locale for the button labels.
            okButton.setText(context.getString(R.string.ok).toUpperCase());
            notButton.setText(context.getString(R.string.not_now).toUpperCase());

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedbackEmailSender.sendFeedback(context, input.getText().toString());
                    new SharePreferenceUtil(context).storeValue(10);
                    dialog.dismiss();

                    EventLogger.logEventWithLabel(context, StringDecoder.decode("",""), StringDecoder.decode("",""), "");

                    // Only a flag is set here, whereas Not now and cancel call finishWorkoutResult
                    // right away.
                    if (context instanceof LWDoActionNewActivity) {
                        ((LWDoActionNewActivity) context).finishOnResume = true;
                    }
                }
            });

            notButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    EventLogger.logEventWithLabel(context, StringDecoder.decode("",""), StringDecoder.decode("",""), "");

                    if (context instanceof LWDoActionNewActivity) {
                        ((LWDoActionNewActivity) context).finishWorkoutResult();
                    }
                }
            });

            // dismiss() from the buttons does not trigger this listener, so Not now does not call
            // finishWorkoutResult twice; only back-key or other cancellation reaches it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (context instanceof LWDoActionNewActivity) {
                        ((LWDoActionNewActivity) context).finishWorkoutResult();
                    }
                }
            });
            dialog.setView(contentView);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
