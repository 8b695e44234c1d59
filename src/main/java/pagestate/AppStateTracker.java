/*
 * Keeps the start time of each open page and the summed time per page name in one shared instance,
 * reached through tracker.getInstance(). Both methods lock on that instance.
 */
package pagestate;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Time spent on each page: pageEntered starts the clock of a page, pageLeft adds the time
 * since then to its total.
 */
public final class AppStateTracker {
    public static final Tracker tracker = new Tracker();
    private static final AppStateTracker INSTANCE = new AppStateTracker();

    private final Map<String, Long> enteredAt = new HashMap<>();
    private final Map<String, Long> totals = new HashMap<>();

    private AppStateTracker() {
    }

    public static final class Tracker {
        private Tracker() {
        }

        public AppStateTracker getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void pageEntered(String page) {
        // Entering a page that is already entered restarts its clock, and the earlier start is
        // dropped.
        enteredAt.put(page, SystemClock.elapsedRealtime());
    }

    public synchronized void pageLeft(String page) {
        // Leaving a page without a matching pageEntered changes nothing. Example: a page entered
        // at 10000 ms and left at 13500 ms of elapsed realtime adds 3500 ms to its total.
        Long start = enteredAt.remove(page);
        if (start != null) {
            Long total = totals.get(page);
            long spent = SystemClock.elapsedRealtime() - start;
            totals.put(page, total == null ? spent : total + spent);
        }
    }
}
