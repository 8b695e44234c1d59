// Stand-in for androidx.activity.EdgeToEdge (androidx.activity 1.8+; the class path has activity 1.2.4).
package androidx.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Lets the activity draw behind the system bars and colors the bars by the given styles. */
public final class EdgeToEdge {

    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity, SystemBarStyle statusBarStyle,
                              SystemBarStyle navigationBarStyle) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        boolean statusBarIsDark = statusBarStyle.isDark(view.getResources());
        boolean navigationBarIsDark = navigationBarStyle.isDark(view.getResources());
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        if (Build.VERSION.SDK_INT >= 26) {
            window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
            controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
        } else {
            // No dark navigation bar icons before API 26: the bar keeps its dark scrim.
            window.setNavigationBarColor(navigationBarStyle.getDarkScrim());
        }
        if (Build.VERSION.SDK_INT >= 23) {
            controller.setAppearanceLightStatusBars(!statusBarIsDark);
        }
    }
}
