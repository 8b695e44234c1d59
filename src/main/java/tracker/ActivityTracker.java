package tracker;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen ad shown when the user leaves a recipes screen. This build has no ad network, so no ad is
 * ever loaded: requestFinish answers at once that none was shown, and the callbacks never fire.
 */
public class ActivityTracker {

    /** Told when a full-screen ad starts, stops or pauses. */
    public interface Callback {
        void onStart();

        void onStop();

        void onPause();
    }

    /** Answers a finish request; shown is true when an ad took over the screen. */
    public interface FinishListener {
        void onFinish(boolean shown);
    }

    private static ActivityTracker instance;

    private final List<Callback> callbacks = new ArrayList<>();
    private WeakReference<Activity> registered;
    private Callback registeredCallback;

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Asks for an ad to be ready when the activity is left. Without an ad network nothing loads.
     */
    public synchronized void register(Activity activity, Callback callback) {
        if (activity == null) {
            return;
        }
        registered = new WeakReference<>(activity);
        registeredCallback = callback;
    }

    public synchronized void unregister(Activity activity) {
        if (registered != null && registered.get() == activity) {
            registered = null;
            registeredCallback = null;
        }
        callbacks.clear();
    }

    public synchronized void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Shows the full-screen ad if one is loaded; none ever is, so the listener hears false.
     */
    public void requestFinish(Activity activity, FinishListener listener) {
        boolean shown = isAdLoaded(activity);
        if (listener != null) {
            listener.onFinish(shown);
        }
    }

    /**
     * Counts a visit of the activity towards the next ad; with nothing loaded it only registers it.
     */
    public void track(Activity activity, Callback callback) {
        register(activity, callback);
    }

    private boolean isAdLoaded(Activity activity) {
        return false;
    }
}
