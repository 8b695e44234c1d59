package adsdk;

/**
 * Callbacks of a full screen ad shown over an activity.
 */
public class ActivityTracker {

    public interface Listener {
        void onAdFailed();

        void onAdShown();

        void onAdClosed();
    }
}
