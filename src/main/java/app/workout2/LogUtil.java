/*
 * Joins integers or strings into one line and writes it to the Android error log, prefixed by a
 * fixed tag. Integers are first turned into strings. A separator is then appended after every
 * message and the final character is dropped before Log.e is called.
 */
package app.workout2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import im.StringDecoder;

public class LogUtil {
    private static final String TAG = StringDecoder.decode("", "");
    private static final String SEPARATOR = StringDecoder.decode("", "");
    private static final String PREFIX = StringDecoder.decode("", "");

    /**
     * A null array gives null, and logMessage treats null as no messages. For example, {3, 7}
     * becomes {"3", "7"}.
     */
    private static String[] toStringArray(int... positions) {
        String[] result = null;
        if (positions != null) {
            result = new String[positions.length];
            for (int i = 0; i < positions.length; i++) {
                result[i] = "" + positions[i];
            }
        }
        return result;
    }

    public static void logInts(Context context, int... ints) {
        // The context is passed along but not used by logMessage.
        logStrings(context, toStringArray(ints));
    }

    public static void logStrings(Context context, String... strings) {
        logMessage(context, TAG, strings);
    }

    private static void logMessage(Context context, String tag, String... messages) {
        String log = "";
        if (messages != null) {
            for (String m : messages) {
                // The separator goes after every message, the last one included, and is trimmed
                // below.
                log += m + StringDecoder.decode("", "");
            }

            // Drop the trailing separator.
            if (!TextUtils.isEmpty(log)) {
                // Removes exactly one character, so the separator is stripped completely only when
                // it is one character long.
                log = log.substring(0, log.length() - 1);
            }
        }

        // Logs at error level. With no messages, only the tag and its joining text are written.
        Log.e(StringDecoder.decode("", ""), tag + StringDecoder.decode("", "") + log);
    }
}
