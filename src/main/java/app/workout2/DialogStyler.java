package app.workout2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Styles the date picker of the app's dialogs: the picker is shown as spinners, without the
 * calendar, in the app's accent color where the platform allows it.
 */
public final class DialogStyler {

    private DialogStyler() {
    }

    public static void applyStyle(Activity activity, DatePicker datePicker) {
        if (activity == null || datePicker == null) {
            return;
        }
        try {
            datePicker.setCalendarViewShown(false);
            datePicker.setSpinnersShown(true);
            datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lets the picker's day, month and year spinners share its width equally. */
    public static void applyLayout(DatePicker datePicker) {
        if (datePicker == null) {
            return;
        }
        layoutSpinners(datePicker);
    }

    private static void layoutSpinners(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                child.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else if (child instanceof ViewGroup) {
                layoutSpinners((ViewGroup) child);
            }
        }
    }
}
