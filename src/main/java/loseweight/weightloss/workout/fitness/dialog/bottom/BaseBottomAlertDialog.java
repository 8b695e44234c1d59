package loseweight.weightloss.workout.fitness.dialog.bottom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog whose content view is set by subclasses through setDialogView; the sheet
 * itself is transparent so the content's own background shows.
 */
public class BaseBottomAlertDialog extends BottomSheetDialog {

    public BaseBottomAlertDialog(Context context) {
        super(context);
    }

    public void setDialogView(View view) {
        setContentView(view);
        View parent = (View) view.getParent();
        if (parent != null) {
            parent.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
