package activitysetup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The screen stays on while the user is choosing sound options during a workout.
 */
public class ActivitySetup {

    public static void init(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
