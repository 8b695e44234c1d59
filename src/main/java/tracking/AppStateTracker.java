/*
 * Holds one in-memory session record: the last screen named, the entry source, the set-up steps in
 * order, a count per event, and time on screen per page. Companion, shared, instance, events and
 * tracker all hand out the same INSTANCE. Every mutator is synchronized on it, so callers on any
 * thread share one state until resetSession clears all of it. Page time works in pairs:
 * onPageResume opens a span and onPagePause adds it to the page's running total.
 */
package tracking;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Session state of the app for tracking: the screen shown, the pages paused and resumed with
 * their time on screen, the set-up steps passed, where the user came from and counted events.
 * Reached through Companion/shared (getInstance()) or instance/events/tracker (get()).
 */
public final class AppStateTracker {
    private static final String TAG = "AppState";
    private static final AppStateTracker INSTANCE = new AppStateTracker();

    public static final Companion Companion = new Companion();
    public static final Companion shared = Companion;
    public static final Holder instance = new Holder();
    public static final Holder events = instance;
    public static final Holder tracker = instance;

    private String currentScreen = "";
    private String source = "";
    private final List<String> steps = new ArrayList<>();
    /**
     * LinkedHashMap keeps the keys in first-seen order.
     */
    private final Map<String, Integer> eventCounts = new LinkedHashMap<>();
    private final Map<String, Long> pageStarts = new LinkedHashMap<>();
    private final Map<String, Long> pageDurations = new LinkedHashMap<>();

    private AppStateTracker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AppStateTracker getInstance() {
            return INSTANCE;
        }
    }

    public static final class Holder {
        private Holder() {
        }

        public AppStateTracker get() {
            return INSTANCE;
        }
    }

    public synchronized void logScreen(String screen) {
        currentScreen = screen == null ? "" : screen;
        Log.d(TAG, "screen " + currentScreen);
    }

    public synchronized void record(String event) {
        recordEvent(event);
    }

    public synchronized void recordEvent(String event) {
        // A null event is counted under the empty key, so two record(null) calls give that key a
        // count of 2.
        String key = event == null ? "" : event;
        Integer count = eventCounts.get(key);
        eventCounts.put(key, count == null ? 1 : count + 1);
    }

    public synchronized void resetSession() {
        currentScreen = "";
        source = "";
        steps.clear();
        eventCounts.clear();
        pageStarts.clear();
        pageDurations.clear();
    }

    public synchronized void onPageResume(String page) {
        // Resuming a page that is already open restarts its span. A null page is accepted as a key
        // here.
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    public synchronized void onPagePause(String page) {
        // Removing the start makes a second pause without a resume a no-op. Example: resume at
        // 3000 ms and pause at 4200 ms, with an earlier total of 500, store 1700.
        Long start = pageStarts.remove(page);
        if (start == null) {
            return;
        }
        long spent = SystemClock.elapsedRealtime() - start;
        Long total = pageDurations.get(page);
        pageDurations.put(page, total == null ? spent : total + spent);
    }

    public synchronized void markStep(String step) {
        // Steps are appended in call order, and duplicates are kept.
        steps.add(step);
    }

    public synchronized void markSource(String from) {
        source = from == null ? "" : from;
    }
}
