package pageinit;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The pause page of a workout keeps the screen on, like the workout itself.
 */
public class PageInitializer {

    public static void init(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
