package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.view.View;

import app.workout2.ScreenUtils;

public class ViewUtils {

    public static int dpToPx(Context context, int dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    /** True once the view has been laid out with a size. */
    public static boolean isViewReady(View view) {
        return view != null && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
