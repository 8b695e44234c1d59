package fullads;

import android.app.Activity;

import ads.ActivityTracker;
import callback.AdCallbacks;

/**
 * The splash and tab full screen ad. Ads load nothing in this build: loading fails, the ad is
 * never ready and every show reports that no ad was available.
 */
public class AdGate {
    private static AdGate instance;
    private ActivityTracker.Listener listener;

    private AdGate() {
    }

    public static synchronized AdGate getInstance() {
        if (instance == null) {
            instance = new AdGate();
        }
        return instance;
    }

    public boolean isReady(Activity activity) {
        return false;
    }

    public void load(ActivityTracker.Listener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public void show(Activity activity, AdCallbacks.AdResultListener resultListener) {
        if (resultListener != null) {
            resultListener.onResult(false);
        }
    }

    /** Drops the loaded ad and its listener. */
    public void cancelAd(Activity activity) {
        listener = null;
    }
}
