/*
 * Window-inset helpers. One merges system-bar and display-cutout insets into EdgeInsets, and one
 * routes a view's inset callback through a Combiner. One checks that both the device API level and
 * the app's target SDK are at least 35.
 */
package ads.core;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtils {

    public static EdgeInsets getSystemInsets(WindowInsets insets) {
        return EdgeInsets.fromInsets(insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout()));
    }

    public static void setInsetsListener(final View view, final Combiner combiner) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // The Combiner's result is cast back, so it must return a WindowInsets, or
                // ClassCastException follows.
                return (WindowInsets) combiner.combine(v, insets);
            }
        });
    }

    public static boolean isEdgeToEdgeEnforced(ApplicationInfo info) {
        // Both must hold: a device on API 35 running an app that targets 34 returns false.
        if (Build.VERSION.SDK_INT >= 35 && info.targetSdkVersion >= 35) {
            return true;
        }
        return false;
    }
}
