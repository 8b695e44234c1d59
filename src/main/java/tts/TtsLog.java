/*
 * Sends TTS messages to the logging library under tag "TTS1" at info or debug level, while
 * log(Context, String) has an empty body and drops its message.
 */
package tts;

import android.content.Context;

import logging.Logger;

public class TtsLog {

    public static synchronized void log(Context context, String message) {

    }

    public static void info(String message) {
        Logger.tag("TTS1").info(message);
    }

    public static void debug(String message) {
        Logger.tag("TTS1").d(message);
    }
}
