package ads;

import android.app.Activity;

/**
 * Full screen ads between the actions of a workout. start() begins a session, show() is asked
 * after some actions, cancel() ends the session. No ad loads in this build, so show() shows nothing.
 */
public class InterstitialScheduler {
    private static InterstitialScheduler instance;
    private boolean started;
    private int requests;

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
}
