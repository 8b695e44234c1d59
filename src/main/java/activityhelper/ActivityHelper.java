package activityhelper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window defaults of full-screen feedback pages: the keyboard resizes the page.
 */
public class ActivityHelper {

    public static void apply(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
