/*
 * Counts the app's activities that are started, using a single set of lifecycle callbacks attached
 * to the Application on the first register call. Later calls return without doing anything,
 * because the static flag stays set. The count is kept in a static field that grows when an
 * activity starts and shrinks when one stops.
 */
package activitylifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the screens that are currently started, so the app knows whether it is in front.
 */
public class ActivityLifecycleHelper {
    private static boolean registered;
    private static int startedCount;

    public static synchronized void register(Activity activity) {
        if (registered || activity == null) {
            return;
        }
        // The flag is set before the callbacks are attached, so a repeat call from any screen
        // returns early and no second set of callbacks ever counts.
        registered = true;
        // The count begins at 1, which counts the activity passed in.
        startedCount = 1;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
                // Keeps the count from going below zero when more stops than counted starts
                // arrive.
                if (startedCount > 0) {
                    startedCount--;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
