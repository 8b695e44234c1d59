/*
 * Static event, screen and error logging entry points whose bodies are all empty, so every call
 * returns at once without recording anything and callers need no setup first.
 */
package app.workout2;

import android.content.Context;

public class EventLogger {
    public static void logAppStart(Context context) {
    }

    public static void logEventWithLabel(Context context, String cate, String action,
                                         String label) {
    }

    public static void logEventWithParams(Context context, String cate,
                                          String action, String label, String params) {

    }

    public static void logError(Context context, String info, Throwable e, boolean isMonTor) {

    }

    public static void logScreen(Context context, String name) {
    }

}
