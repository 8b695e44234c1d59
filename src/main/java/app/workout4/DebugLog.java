package app.workout4;

import android.util.Log;

/**
 * Debug log lines, written to logcat under the caller's tag.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag == null || tag.isEmpty() ? "DebugLog" : tag, String.valueOf(message));
    }
}
