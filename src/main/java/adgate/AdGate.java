package adgate;

import android.app.Activity;

import app.workout2.UserPrefs;

/**
 * Whether the workout screen may show a full screen ad now: never for users without ads, and
 * never in this build, where no ad loads.
 */
public class AdGate {
    private static AdGate instance;
    /** No full screen ad loads in this build. */
    private final boolean adLoaded = false;

    private AdGate() {
    }

    public static synchronized AdGate getInstance() {
        if (instance == null) {
            instance = new AdGate();
        }
        return instance;
    }

    public boolean isAllowed(Activity activity) {
        if (activity == null || UserPrefs.isAdFree(activity)) {
            return false;
        }
        return adLoaded;
    }
}
