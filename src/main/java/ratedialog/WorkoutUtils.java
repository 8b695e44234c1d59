/*
 * Builds and shows a five-star rating dialog and reports to a RateDialogListener. The listener
 * gets onStart once the dialog is shown, onProgress for each star the user picks, one onResult or
 * onFailed for the chosen rating, onCompleted on dismissal, and onException if showing fails. The
 * rating comes from the OK button or, with autoClose, from the first star tapped. deliver() saves
 * it in RateHistory's preferences and keeps one instance from reporting twice.
 */
package ratedialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import ratecallback.RateDialogListener;

/**
 * Five-star rate dialog. A rating of 4 or 5 goes to onResult, a lower one to onFailed; either
 * way the rating is remembered so the dialog is not offered again.
 */
public class WorkoutUtils {
    private static final String TAG = "rate_dialog";
    private static final int GOOD_RATING = 4;

    private final Activity activity;
    private final boolean showTitle;
    private final boolean showFeedback;
    private boolean cancelable = true;
    private boolean autoClose;
    /**
     * Set by the first delivered rating; this instance ignores every later rating.
     */
    private boolean rated;

    public WorkoutUtils(Activity activity, boolean showTitle, boolean showFeedback) {
        this.activity = activity;
        this.showTitle = showTitle;
        this.showFeedback = showFeedback;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * @param autoClose close the dialog as soon as a star is chosen
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void show(final Activity activity, final RateDialogListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Whole-star steps make the int cast of the rating exact, e.g. 3.0 becomes 3.
        ratingBar.setStepSize(1f);
        LinearLayout container = new LinearLayout(activity);
        container.setGravity(Gravity.CENTER);
        container.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(container)
                .setCancelable(cancelable);
        if (showTitle) {
            builder.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        }
        // With autoClose there is no OK button, and the change listener below ends the dialog
        // instead.
        if (!autoClose) {
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deliver(activity, (int) ratingBar.getRating(), listener);
                }
            });
        }
        // The dialog is created before the listener is attached because the listener must dismiss
        // this very dialog.
        final AlertDialog dialog = builder.create();
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // fromUser filters out changes made from code, so only the user's taps are
                // reported.
                if (listener != null && fromUser) {
                    listener.onProgress(TAG, "star", String.valueOf((int) rating));
                }
                // rating > 0 keeps a change back to no stars from closing the dialog.
                if (autoClose && fromUser && rating > 0) {
                    dialog.dismiss();
                    deliver(activity, (int) rating, listener);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        });
        try {
            dialog.show();
            // onStart comes only after show() returns normally; if show throws, onException is
            // called and onStart is not.
            if (listener != null) {
                listener.onStart();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onException(e);
            }
        }
    }

    private void deliver(Context context, int rating, RateDialogListener listener) {
        // A rating of zero, as when OK is pressed with no star chosen, is neither saved nor
        // reported.
        if (rated || rating <= 0) {
            return;
        }
        rated = true;
        context.getSharedPreferences(RateHistory.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(RateHistory.KEY_RATED, true).apply();
        if (listener == null) {
            return;
        }
        // Example: 4 gives onResult(4) and 3 gives onFailed(3); the rating itself is passed as the
        // errorCode.
        if (rating >= GOOD_RATING) {
            listener.onResult(rating);
        } else {
            listener.onFailed(rating);
        }
    }
}
