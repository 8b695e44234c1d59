/*
 * Writes diagnostic text to Android's error log in non-release builds. logError and logIap also
 * pass it to Logger in every build, while logLocalError writes only to the device log. The release
 * check runs again on each call.
 */
package app.workout2;

import android.annotation.SuppressLint;
import android.util.Log;

import logging.Logger;
import util.NetworkUtils;

public final class AppLog {

    public static final AppLog INSTANCE = new AppLog();

    private AppLog() {

    }

    @SuppressLint("LogNotTimber")
    public static final void logError(String tag, String text) {
        boolean debugBuild = !NetworkUtils.isReleaseBuild();
        if (debugBuild) {
            Log.e(tag, text == null ? "" : text);
        }

        // Tag and text are both null-guarded, so tag "net" with text "timeout" becomes "net
        // :timeout", and a null tag makes the line start with " :".
        Logger.log((tag == null ? "" : tag) + " :" + (text == null ? "" : text));
    }

    @SuppressLint("LogNotTimber")
    public static final void logIap(String text) {
        boolean debugBuild = !NetworkUtils.isReleaseBuild();
        if (debugBuild) {
            Log.e("iap", text == null ? "" : text);
        }
        Logger.logIap(text);
    }

    @SuppressLint("LogNotTimber")
    public static final void logLocalError(String tag, String text) {
        boolean debugBuild = !NetworkUtils.isReleaseBuild();
        if (debugBuild) {
            Log.e(tag, text == null ? "" : text);
        }
    }

}
