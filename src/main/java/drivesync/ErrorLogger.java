/*
 * Lazily created singleton that writes messages to LogCat at error level under one fixed tag. The
 * context from the first getInstance call is stored, and contexts passed later are ignored.
 */
package drivesync;

import android.content.Context;
import android.util.Log;

import im.StringDecoder;

public class ErrorLogger {
    private static ErrorLogger instance;
    private Context context;

    public static ErrorLogger getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorLogger();
            instance.context = context;
        }
        return instance;
    }

    /** Logs the message as an error to LogCat. */
    public void logError(String msg) {
        Log.e(StringDecoder.decode("", ""), msg);
    }
}
