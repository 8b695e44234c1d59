package app.recipes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.i0_2;
import androidx.core.view.l1_2;
import androidx.core.view.z0_2;
import androidx.core.view.z1_2;
import androidx.core.view.z2_2;

import im.StringDecoder;

public final class EdgeToEdgeHelper {

    public static final EdgeToEdgeHelper INSTANCE = new EdgeToEdgeHelper();

    private EdgeToEdgeHelper() {
    }

    public static final void enableEdgeToEdge(Activity activity, boolean lightStatusBar, boolean lightNavigationBar, final boolean navigationBarTransparent) {
        // Let the content draw behind the system bars
        l1_2.b(activity.getWindow(), false);

        setLightStatusBar(activity.getWindow(), !lightStatusBar);

        setNavigationBarLight(activity.getWindow(), !lightNavigationBar);
        activity.getWindow().setNavigationBarColor(Color.BLACK);

        View contentView = activity.getWindow().getDecorView().getRootView()
                .findViewById(android.R.id.content);

        ViewGroup v = (ViewGroup) contentView;
        if (v == null) {
            return;
        }
        View mChildView = v.getChildAt(0);

        androidx.core.view.z0_2.F0(mChildView, new i0_2() {
            @Override
            public final z1_2 a(View view, z1_2 insets) {
                androidx.core.graphics.b_2 bars = insets.f(z1_2.m_2.g() | z1_2.m_2.a());
                if (!navigationBarTransparent) {
                    view.setBackgroundColor(Color.BLACK);
                }
                androidx.core.view.z0_2.G0(view, bars.a, 0, bars.c, bars.d);
                return insets;
            }
        });
        androidx.core.view.z0_2.m0(mChildView);
    }


    public static final void setNavigationBarLight(Window window, boolean light) {
        z2_2 controller = androidx.core.view.l1_2.a(window, window.getDecorView());
        controller.c(!light);
    }

    public static final void setLightStatusBar(Window window, boolean light) {
        z2_2 controller = androidx.core.view.l1_2.a(window, window.getDecorView());
        controller.d(!light);
    }

    public static final void applyToolbarTopMargin(Activity activity, View toolbar) {
        // Get current layout params
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;

        // Calculate status bar height
        int statusBarHeight = INSTANCE.getStatusBarHeight(activity, activity);

        // Set margins: left, top, right, bottom
        params.setMargins(params.leftMargin,
                statusBarHeight,
                params.rightMargin,
                params.bottomMargin);

        toolbar.setLayoutParams(params);
    }

    public static final void applyToolbarPadding(Activity activity, View toolbar) {
        // Add padding to the top equal to status bar height
        int statusBarHeight = INSTANCE.getStatusBarHeight(activity, activity);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
    }

    public final int getStatusBarHeight(Activity activity, Context context) {
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }
}
