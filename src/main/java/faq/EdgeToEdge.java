package faq;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.k;
import androidx.activity.x_2;
import androidx.core.view.i0_2;
import androidx.core.view.z0_2;
import androidx.core.view.z1_2;

public final class EdgeToEdge {

    public static final EdgeToEdge INSTANCE = new EdgeToEdge();

    private EdgeToEdge() {
    }

    /**
     * Colors the first content child white for a light status bar and black otherwise; -1 and
     * -16777216 are opaque ARGB white and black. Does nothing when the content view is absent.
     */
    public static final void applyContentInsets(Window window, final boolean isLightStatusBar) {
        ViewGroup viewGroup = (ViewGroup) window.getDecorView().getRootView().findViewById(android.R.id.content);
        if (viewGroup == null) {
            return;
        }
        View childAt = viewGroup.getChildAt(0);
        z0_2.F0(childAt, new i0_2() {
            @Override
            public z1_2 a(View view, z1_2 insets) {
                androidx.core.graphics.b_2 systemInsets = insets.f(z1_2.m_2.g() | z1_2.m_2.a());
                if (isLightStatusBar) {
                    view.setBackgroundColor(-1);
                } else {
                    view.setBackgroundColor(-16777216);
                }
                // Keep the content clear of the system bars and cutout, but let it run under the status bar
                z0_2.G0(view, systemInsets.a, 0, systemInsets.c, systemInsets.d);
                return insets;
            }
        });
        z0_2.m0(childAt);
    }

    public static final void enableEdgeToEdge(ComponentActivity activity, boolean lightStatusBar, boolean lightNavigationBar) {
        // Any exception is logged and swallowed, so callers never see it.
        try {
            k.a(activity, lightStatusBar ? x_2.e.d(0, 0) : x_2.e.c(0), lightNavigationBar ? x_2.e.d(0, 0) : x_2.e.c(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static final void addStatusBarPadding(Activity activity, View toolbar) {
        // Replaces all existing toolbar padding; only the top is set, to the status bar height.
        toolbar.setPadding(0, INSTANCE.getStatusBarHeight(activity, activity), 0, 0);
    }

    /**
     * Reads the platform status_bar_height dimen and returns 0 when it is not defined.
     */
    public final int getStatusBarHeight(Activity activity, Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }
}
