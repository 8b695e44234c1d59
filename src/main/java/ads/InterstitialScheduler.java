package ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Full screen ads between the actions of a workout. start() begins a session, show() is asked
 * after some actions, cancel() ends the session. No ad loads in this build, so show() shows nothing,
 * showAd() puts nothing in its container and the callback is never told of a loaded ad.
 */
public class InterstitialScheduler {
    private static InterstitialScheduler instance;
    private boolean started;
    private int requests;

    /** Told when an ad for a container has loaded. */
    public interface Callback {
        void onAdLoaded();
    }

    private Callback callback;

    private InterstitialScheduler() {
    }

    public static synchronized InterstitialScheduler getInstance() {
        if (instance == null) {
            instance = new InterstitialScheduler();
        }
        return instance;
    }

    public void start(Activity activity) {
        started = true;
        requests = 0;
    }

    public void show(Activity activity) {
        if (!started || activity == null || activity.isFinishing()) {
            return;
        }
        requests++;
    }

    public void cancel(Activity activity) {
        started = false;
        requests = 0;
    }

    /** Shows a loaded ad in the container: false, as none loads (no fill). */
    public boolean showAd(Activity activity, ViewGroup container) {
        return false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
