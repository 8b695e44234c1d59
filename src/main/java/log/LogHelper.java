package log;

import android.util.Log;

/** Debug log lines under a tag. */
public final class LogHelper {

    public static final LogHelper INSTANCE = new LogHelper();

    private LogHelper() {
    }

    public final void log(String tag, String message) {
        Log.d(tag, message == null ? "null" : message);
    }
}
