package collector;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the activities of the current flow (weakly, so they can still be collected) and
 * of the activity that is running a workout. isEnabled tells whether the workout library mode is
 * switched on in the preferences.
 */
public class AppCollector {
    private static final String PREFS = "app_collector";
    private static final String KEY_ENABLED = "enabled";
    private static AppCollector instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> current;

    public static synchronized AppCollector getInstance() {
        if (instance == null) {
            instance = new AppCollector();
        }
        return instance;
    }

    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false);
    }

    public void add(Activity activity) {
        if (activity == null) {
            return;
        }
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public void setCurrent(Activity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
    }
}
