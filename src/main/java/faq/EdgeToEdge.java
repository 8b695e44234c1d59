/*
 * Lays app content out behind the system bars and then gives space back. enableEdgeToEdge turns on
 * transparent bars, and applyContentInsets pads the content's first child for the side and bottom
 * insets. The top inset is left at zero there, while addStatusBarPadding sizes a toolbar's top
 * padding from getStatusBarHeight.
 */
package faq;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class EdgeToEdge {

    public static final EdgeToEdge INSTANCE = new EdgeToEdge();

    private EdgeToEdge() {
    }

    public static final void applyContentInsets(Window window, final boolean isLightStatusBar) {
        ViewGroup viewGroup = (ViewGroup) window.getDecorView().getRootView().findViewById(android.R.id.content);
        if (viewGroup == null) {
            return;
        }
        View childAt = viewGroup.getChildAt(0);
        ViewCompat.setOnApplyWindowInsetsListener(childAt, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                if (isLightStatusBar) {
                    // As ARGB ints, -1 is opaque white and -16777216 (0xFF000000) is opaque black,
                    // picked by the status bar flag.
                    view.setBackgroundColor(-1);
                } else {
                    view.setBackgroundColor(-16777216);
                }
                // Keep the content clear of the system bars and cutout, but let it run under the status bar
                ViewCompat.setPaddingRelative(view, systemInsets.left, 0, systemInsets.right, systemInsets.bottom);
                return insets;
            }
        });
        // Asks for a fresh insets dispatch so the listener runs now instead of waiting for the
        // next layout pass.
        ViewCompat.requestApplyInsets(childAt);
    }

    public static final void enableEdgeToEdge(ComponentActivity activity, boolean lightStatusBar, boolean lightNavigationBar) {
        try {
            // Zero colors make both bar scrims fully transparent; any failure is logged and the
            // activity keeps its normal bars.
            androidx.activity.EdgeToEdge.enable(activity, lightStatusBar ? SystemBarStyle.light(0, 0) : SystemBarStyle.dark(0), lightNavigationBar ? SystemBarStyle.light(0, 0) : SystemBarStyle.dark(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static final void addStatusBarPadding(Activity activity, View toolbar) {
        // Replaces all four paddings, so any left, right or bottom padding from the layout becomes
        // 0.
        toolbar.setPadding(0, INSTANCE.getStatusBarHeight(activity, activity), 0, 0);
    }

    public final int getStatusBarHeight(Activity activity, Context context) {
        // Looks up the framework's status_bar_height dimension by name; a result of 0 means not
        // found and the height falls back to 0 pixels.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }
}
