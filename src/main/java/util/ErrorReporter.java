package util;

import android.content.Context;
import android.util.Log;

/**
 * Logs a problem of the welcome screen.
 */
public class ErrorReporter {

    public static void logAndNotify(Context context, String tag, String message) {
        Log.e(tag, message);
    }
}
