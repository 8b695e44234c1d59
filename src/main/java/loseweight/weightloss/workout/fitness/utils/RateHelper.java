/*
 * Shows a three-button rating dialog and forwards the chosen button to the RateListener: OK to
 * onGoToMarket, the neutral button to onFeedback and cancel to onDismiss.
 */
package loseweight.weightloss.workout.fitness.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.rateus.lib.listener.RateListener;

import loseweight.weightloss.workout.fitness.R;

/** Asks the user to rate the app: rate (store), feedback, or later. */
public class RateHelper {

    /**
     * listener must not be null, because each button dereferences it. Closing the dialog with back
     * or an outside touch calls none of the three callbacks, since no cancel listener is set.
     */
    public void showRate(Activity activity, final RateListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onGoToMarket();
                    }
                })
                .setNeutralButton(R.string.feedback, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFeedback();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDismiss();
                    }
                })
                .show();
        // This runs right after show returns and before any button can be pressed, so the listener
        // hears onShow first.
        listener.onShow();
    }
}
