package activityinit;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Pages shown in the middle of a workout keep the screen on.
 */
public class ActivityInitUtil {

    public static void init(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
