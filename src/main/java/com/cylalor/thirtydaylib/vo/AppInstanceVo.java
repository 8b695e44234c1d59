package com.cylalor.thirtydaylib.vo;

import android.content.Context;

/**
 * The host app's entry data handed to the thirty day library: its main screen (a) and whether
 * it sends notifications (b). d(context) saves them.
 */
public class AppInstanceVo {
    public Class a;
    public boolean b;

    public void d(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("td_app_instance", Context.MODE_PRIVATE).edit()
                .putString("main_class", a != null ? a.getName() : "")
                .putBoolean("notifications", b)
                .apply();
    }
}
