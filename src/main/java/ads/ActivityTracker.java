package ads;

import android.app.Activity;

import callback.AdCallbacks;

/**
 * The second full screen ad of the main screen. Ads load nothing in this build: it is never
 * ready and every show reports that no ad was available.
 */
public class ActivityTracker {
    private static ActivityTracker instance;
    private Listener listener;

    /**
     * Told how loading and showing an ad went.
     */
    public interface Listener {
        void onAdLoaded();

        void onAdFailed();

        void onAdClosed();
    }

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public boolean isReady(Activity activity) {
        return false;
    }

    public void show(Activity activity, AdCallbacks.AdResultListener listener) {
        if (listener != null) {
            listener.onResult(false);
        }
    }

    public void setCallback(Listener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the activity: none loads (no fill), so the listener hears of the failure. */
    public void loadAd(Activity activity, Listener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    /** Drops the loaded ad and its listener. */
    public void cancelAd(Activity activity) {
        listener = null;
    }
}
