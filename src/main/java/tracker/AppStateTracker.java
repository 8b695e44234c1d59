/*
 * Adds up, per page key, the time between startTracking and the matching stopTracking, using the
 * elapsed-realtime clock, which keeps counting through deep sleep and ignores wall-clock changes.
 * startTimes holds the open start of each key and totalTimes the sum of its closed spans. Both
 * maps are touched only inside synchronized methods of the single instance that Companion returns.
 */
package tracker;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures how long each page stays in front: startTracking when it shows, stopTracking when it
 * leaves. Pages with an empty key are not measured.
 */
public final class AppStateTracker {
    public static final Companion instance = new Companion();

    private static final AppStateTracker TRACKER = new AppStateTracker();

    private final Map<String, Long> startTimes = new HashMap<>();
    private final Map<String, Long> totalTimes = new HashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public AppStateTracker getInstance() {
            return TRACKER;
        }
    }

    private AppStateTracker() {
    }

    public synchronized void startTracking(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A second start before any stop overwrites the first, so only the span from the latest
        // start counts.
        startTimes.put(key, SystemClock.elapsedRealtime());
    }

    public synchronized void stopTracking(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Removing the start closes the span, so a repeated stop, or a stop with no start, finds
        // null and adds nothing.
        Long start = startTimes.remove(key);
        if (start == null) {
            return;
        }
        // Example: a start at 10000 ms and a stop at 12500 ms add 2500 ms to the key's total.
        long spent = SystemClock.elapsedRealtime() - start;
        Long total = totalTimes.get(key);
        totalTimes.put(key, (total != null ? total : 0L) + spent);
    }
}
