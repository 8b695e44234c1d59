/*
 * Offers an info logger that does nothing and an error logger that writes the type and message to
 * Logcat at error level under a fixed tag.
 */
package app.recipes;

import android.content.Context;
import android.util.Log;

import im.StringDecoder;

public class ErrorLogger {

    public static void logInfo(Context context, String msg) {
        // No-op.
    }

    public static void logError(Context context, String type, String errMsg) {
        Log.e(StringDecoder.decrypt("", ""), type + StringDecoder.decrypt("", "") + errMsg);
    }
}
