package app.workout2;

import android.app.Activity;
import android.widget.DatePicker;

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
}
