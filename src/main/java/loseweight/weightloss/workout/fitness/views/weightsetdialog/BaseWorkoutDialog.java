/*
 * Base for dialogs shown with the transparent dialog style; each subclass supplies a layout and
 * two hooks. onCreate inflates the layout and sets it as the dialog's view before the superclass
 * onCreate runs, calling beforeCreate just before that call and afterCreate just after it.
 */
package loseweight.weightloss.workout.fitness.views.weightsetdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import loseweight.weightloss.workout.fitness.R;

public abstract class BaseWorkoutDialog extends AlertDialog {


    protected BaseWorkoutDialog(Context context) {
        super(context, R.style.TransparentDialog);
    }
    abstract int getLayoutId();

    abstract void beforeCreate();

    abstract void afterCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setView(v);
        beforeCreate();
        super.onCreate(savedInstanceState);

        afterCreate();
    }
}
