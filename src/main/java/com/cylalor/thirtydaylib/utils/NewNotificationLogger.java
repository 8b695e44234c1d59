package com.cylalor.thirtydaylib.utils;

import android.content.Context;

/** Events of the users in the new-notification test group. */
public class NewNotificationLogger {

    public static void log(Context context, String category, String action, String label) {
        EventLogger.logEvent(context, category, action, label);
    }
}
