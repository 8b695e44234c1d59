package com.cylalor.thirtydaylib.vo;

import android.content.Context;

/**
 * The host app's entry data handed to the thirty day library: its main screen and whether it
 * sends notifications. save(context) stores them.
 */
public class AppInstanceVo {
    public Class mainClass;
    public boolean notificationsEnabled;

    public void save(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("td_app_instance", Context.MODE_PRIVATE).edit()
                .putString("main_class", mainClass != null ? mainClass.getName() : "")
                .putBoolean("notifications", notificationsEnabled)
                .apply();
    }
}
