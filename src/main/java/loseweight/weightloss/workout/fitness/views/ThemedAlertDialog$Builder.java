/*
 * Builds an AppCompat alert dialog with a fixed theme resource unless the caller passes its own
 * theme id.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ThemedAlertDialog$Builder extends AlertDialog.Builder {

    public ThemedAlertDialog$Builder(Context context) {
        super(context, 2132018451);
    }

    public ThemedAlertDialog$Builder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
