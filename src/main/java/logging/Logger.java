/*
 * Every message is appended to one static buffer under a lock, each line starting with the time in
 * milliseconds and an optional tag; the instance methods also write to logcat. The buffer is
 * capped at 20000 characters, and getLogs returns all of it.
 */
package logging;

import android.util.Log;

/**
 * In-memory log of recent messages (kept for feedback reports), with an "iap" channel for
 * billing messages and tagged loggers.
 */
public class Logger {
    private static final int MAX_LENGTH = 20000;
    private static final StringBuilder buffer = new StringBuilder();

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static void log(String message) {
        // An empty tag means no tag prefix is written on the line.
        append("", message);
    }

    public static void logIap(String message) {
        append("iap", message);
    }

    public static synchronized String getLogs() {
        return buffer.toString();
    }

    public void info(String message) {
        Log.i(tag, message == null ? "" : message);
        append(tag, message);
    }

    public void d(String message) {
        Log.d(tag, message == null ? "" : message);
        append(tag, message);
    }

    private static synchronized void append(String tag, String message) {
        buffer.append(System.currentTimeMillis()).append(' ');
        if (tag != null && tag.length() > 0) {
            buffer.append(tag).append(": ");
        }
        // A null message is appended as the text "null".
        buffer.append(message).append('\n');
        // The oldest text is cut from the front: at 20050 characters the first 50 go, so the first
        // line may be cut partway through.
        if (buffer.length() > MAX_LENGTH) {
            buffer.delete(0, buffer.length() - MAX_LENGTH);
        }
    }
}
