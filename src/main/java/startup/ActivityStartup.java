package startup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * A running workout keeps the screen on.
 */
public class ActivityStartup {

    public static void run(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
