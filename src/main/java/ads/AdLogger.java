/*
 * Writes each message to logcat and appends it, with a millisecond timestamp, to one preference
 * string. That string is capped at MAX_LENGTH characters by dropping its oldest text.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Keeps a short log of ad and resource errors in the preferences so it can be attached to
 * feedback later.
 */
public class AdLogger {
    private static final String PREFS = "ad_logger";
    private static final String KEY_LOG = "log";
    private static final int MAX_LENGTH = 4000;
    private static AdLogger instance;

    public static synchronized AdLogger getInstance() {
        if (instance == null) {
            instance = new AdLogger();
        }
        return instance;
    }

    /**
     * Synchronized on the single instance, so concurrent calls through it do not lose each other's
     * read-append-write.
     */
    public synchronized void log(Context context, String message) {
        Log.d("AdLogger", message == null ? "" : message);
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String log = sp.getString(KEY_LOG, "") + System.currentTimeMillis() + " " + message + "\n";
        // Keeps the newest end. A 4100-character log loses its first 100 characters, which may cut
        // an entry mid-line.
        if (log.length() > MAX_LENGTH) {
            log = log.substring(log.length() - MAX_LENGTH);
        }
        sp.edit().putString(KEY_LOG, log).apply();
    }
}
