/*
 * Each instance writes info lines to logcat under one fixed tag; a null tag becomes empty.
 */
package logging;

import android.util.Log;

/**
 * Tagged logcat output: Logs.forTag("X").info("...").
 */
public final class Logs {
    private final String tag;

    private Logs(String tag) {
        this.tag = tag;
    }

    public static Logs forTag(String tag) {
        return new Logs(tag == null ? "" : tag);
    }

    public void info(String message) {
        // A null message is written as "null".
        Log.i(tag, String.valueOf(message));
    }
}
