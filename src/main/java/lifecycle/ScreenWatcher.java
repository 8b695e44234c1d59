package lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the screen attached last, without keeping it alive.
 */
public final class ScreenWatcher {
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ScreenWatcher() {
    }

    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity getCurrent() {
        return current.get();
    }
}
