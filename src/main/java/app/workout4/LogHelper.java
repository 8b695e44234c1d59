package app.workout4;

import android.util.Log;

/** Debug log of the workout screens. */
public final class LogHelper {

    private LogHelper() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
