package cache;

import android.app.Activity;

import app.workout2.FontManager;

/**
 * Loads the fonts the next workout screen needs while the rest countdown is running.
 */
public class ResourceCache {

    public static void preload(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            FontManager.getInstance().getPoppinsBold(activity);
            FontManager.getInstance().getPoppinsRegular(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
