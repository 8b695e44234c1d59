package startup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up of guide pages: the keyboard pans the page instead of resizing it.
 */
public class StartupHelper {

    public static void init(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    public static void onViewsReady(Activity activity) {
        init(activity);
    }
}
