/*
 * Static logging helpers sharing one global enabled flag. The untagged methods delegate with a
 * null tag, and formatMessage builds the text. Error and warning text goes to the Android log
 * under a fixed tag, and only when the flag is set.
 */
package ads.core;

import android.util.Log;

abstract public class Logger {
    public static boolean enabled = false;

    public static void info(String message) {
        infoWithTag(null, message);
    }

    public static void debug(String message) {
        debugWithTag(null, message);
    }

    public static void error(String message) {
        errorWithTag(null, message);
    }

    public static void warn(String message) {
        warnWithTag(null, message);
    }

    public static void infoWithTag(String logTag, String message) {
        message = formatMessage(logTag, message);
    }

    public static void debugWithTag(String logTag, String message) {
        if (enabled) {
            message = formatMessage(logTag, message);
        }
    }

    public static void errorWithTag(String logTag, String message) {
        if (enabled) {
            message = formatMessage(logTag, message);
            Log.e("[myTarget]", message);
        }
    }

    public static void warnWithTag(String logTag, String message) {
        if (enabled) {
            message = formatMessage(logTag, message);
            Log.w("[myTarget]", message);
        }
    }

    public static String formatMessage(String logTag, String message) {
        // Tag "Net" with message "x" gives "Net: x". A null tag drops the prefix, and a null
        // message becomes "<empty log>".
        final StringBuilder sb = new StringBuilder();
        if (logTag != null) {
            sb.append(logTag);
            sb.append(": ");
        }
        if (message != null) {
            sb.append(message);
        } else {
            sb.append("<empty log>");
        }
        return sb.toString();
    }
}
