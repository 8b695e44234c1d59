/*
 * Screen helpers: one tests display metrics for a small screen, and one toggles the fullscreen
 * window flag that hides the status bar.
 */
package app.recipes;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {

    public static boolean isSmallScreen(Context context) {
        // Both limits must hold: 480 px wide at density 1.5 qualifies, while 480 px at density 2.0
        // does not.
        return context.getResources().getDisplayMetrics().widthPixels <= 480 && context.getResources().getDisplayMetrics().density <= 1.5f;
    }

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        try {
            if (visible) {
                WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                // Clearing or setting only this bit keeps the other window flags intact, and
                // setAttributes applies the change.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(attrs);
            } else {
                WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(attrs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
