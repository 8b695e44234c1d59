package com.cylalor.faqlib.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar of the FAQ screens.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Colours the status bar; darkIcons asks for dark icons on it (light status bar). */
    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
