package ads;

import android.app.Activity;

import adsdk.ActivityTracker;

/**
 * Loads the welcome screen's full screen ad. No ad network is bundled, so every load reports no fill.
 */
public class AdGate {
    private static AdGate instance;

    public static synchronized AdGate getInstance() {
        if (instance == null) {
            instance = new AdGate();
        }
        return instance;
    }

    public void loadAd(Activity activity, ActivityTracker.Listener listener) {
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
