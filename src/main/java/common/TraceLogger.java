/*
 * Logs feedback traces at info level under one tag, skipping them when the context is null.
 */
package common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Writes user feedback traces to the log.
 */
public class TraceLogger {
    private static final String TAG = "TraceLogger";

    public static void log(Context context, String message) {
        logMessage(context, message, "");
    }

    public static void logMessage(Context context, String message, String extra) {
        if (context == null) {
            return;
        }
        // The extra text is appended after a space only when it is non-empty; String.valueOf turns
        // a null message into "null".
        Log.i(TAG, TextUtils.isEmpty(extra) ? String.valueOf(message) : message + " " + extra);
    }
}
