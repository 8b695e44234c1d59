package com.cylalor.thirtydaylib.utils;

import android.content.Context;

/** Events of the users in the old-notification test group. */
public class OldNotificationLogger {

    public static void log(Context context, String category, String action, String label) {
        EventLogger.logEvent(context, category, action, label);
    }
}
