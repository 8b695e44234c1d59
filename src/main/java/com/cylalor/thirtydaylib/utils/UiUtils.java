package com.cylalor.thirtydaylib.utils;

import android.app.Activity;
import android.view.WindowManager;

public class UiUtils {

    /** The day screens keep the display on while they are shown. */
    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
