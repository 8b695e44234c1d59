package loseweight.weightloss.workout.fitness.views;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog, drawn in the app's dialog theme.
 */
public class ThemedAlertDialog extends AlertDialog {

    public ThemedAlertDialog(Context context) {
        super(context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert);
    }

    /** Builds dialogs in the app's dialog theme. */
    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert);
        }
    }
}
