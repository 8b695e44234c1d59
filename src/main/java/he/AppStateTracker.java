package he;

import android.util.Log;

/**
 * Follows which page of the app is in front: pages report when they are paused or hidden.
 */
public final class AppStateTracker {
    private static final AppStateTracker tracker = new AppStateTracker();

    private AppStateTracker() {
    }

    public void onPagePaused(String page) {
        Log.d("AppStateTracker", "paused " + page);
    }

    public void onPageHidden(String page) {
        Log.d("AppStateTracker", "hidden " + page);
    }

    /** Access from Kotlin-style callers. */
    public static final class Companion {
        private Companion() {
        }

        public static AppStateTracker getInstance() {
            return tracker;
        }
    }
}
