/*
 * Reports an error to three places at once: the Android log, an asynchronous crash record, and an
 * event sent through NotificationSender. It also holds a large block of public string constants
 * from StringDecoder. All of them are computed during static initialization of the class, so the
 * first use of any ErrorLogger member runs every decode.
 */
package app.workout2;

import android.content.Context;
import android.util.Log;

import im.StringDecoder;
import app.core.NotificationSender;

public class ErrorLogger {

    /**
     * Every constant in this lowercase-letter group is decoded once when the class initializes and
     * stays fixed after that.
     */
    public static final String encodedTextA = StringDecoder.decode("", "");
    public static final String encodedTextB = StringDecoder.decode("", "");
    public static final String encodedTextC = StringDecoder.decode("", "");
    public static final String encodedTextD = StringDecoder.decode("", "");
    public static final String encodedTextE = StringDecoder.decode("", "");
    public static final String encodedTextF = StringDecoder.decode("", "");
    public static final String encodedTextG = StringDecoder.decode("", "");
    public static final String encodedTextH = StringDecoder.decode("", "");
    public static final String encodedTextI = StringDecoder.decode("", "");
    public static final String encodedTextJ = StringDecoder.decode("", "");
    public static final String encodedTextK = StringDecoder.decode("", "");
    public static final String encodedTextL = StringDecoder.decode("", "");
    public static final String encodedTextM = StringDecoder.decode("", "");
    public static final String encodedTextN = StringDecoder.decode("", "");
    public static final String encodedTextO = StringDecoder.decode("", "");
    public static final String encodedTextP = StringDecoder.decode("", "");
    public static final String encodedTextQ = StringDecoder.decode("", "");
    public static final String encodedTextR = StringDecoder.decode("", "");
    public static final String encodedTextS = StringDecoder.decode("", "");
    public static final String encodedTextT = StringDecoder.decode("", "");
    public static final String encodedTextU = StringDecoder.decode("", "");
    public static final String encodedTextV = StringDecoder.decode("", "");
    public static final String encodedTextW = StringDecoder.decode("", "");
    public static final String encodedTextX = StringDecoder.decode("", "");
    public static final String encodedTextY = StringDecoder.decode("", "");
    public static final String encodedTextZ = StringDecoder.decode("", "");
    /**
     * Same pattern as the group above, with uppercase suffixes. These values are also decoded
     * during class initialization.
     */
    public static final String encodedTextUpperA = StringDecoder.decode("", "");
    public static final String encodedTextUpperB = StringDecoder.decode("", "");
    public static final String encodedTextUpperC = StringDecoder.decode("", "");
    public static final String encodedTextUpperD = StringDecoder.decode("", "");
    public static final String encodedTextUpperE = StringDecoder.decode("", "");
    public static final String encodedTextUpperF = StringDecoder.decode("", "");
    public static final String encodedTextUpperG = StringDecoder.decode("", "");
    public static final String encodedTextUpperH = StringDecoder.decode("", "");
    public static final String encodedTextUpperI = StringDecoder.decode("", "");
    public static final String encodedTextUpperJ = StringDecoder.decode("", "");
    public static final String encodedTextUpperK = StringDecoder.decode("", "");
    public static final String encodedTextUpperL = StringDecoder.decode("", "");
    public static final String encodedTextUpperM = StringDecoder.decode("", "");
    public static final String encodedTextUpperN = StringDecoder.decode("", "");
    public static final String encodedTextUpperO = StringDecoder.decode("", "");
    public static final String encodedTextUpperP = StringDecoder.decode("", "");
    public static final String encodedTextUpperQ = StringDecoder.decode("", "");
    public static final String encodedTextUpperR = StringDecoder.decode("", "");
    public static final String encodedTextUpperS = StringDecoder.decode("", "");
    public static final String encodedTextUpperT = StringDecoder.decode("", "");
    public static final String encodedTextUpperU = StringDecoder.decode("", "");
    public static final String encodedTextUpperV = StringDecoder.decode("", "");
    public static final String encodedTextUpperW = StringDecoder.decode("", "");
    public static final String encodedTextUpperX = StringDecoder.decode("", "");
    public static final String encodedTextUpperY = StringDecoder.decode("", "");
    public static final String encodedTextUpperZ = StringDecoder.decode("", "");
    /**
     * The letter-plus-zero group follows the same pattern and is the last set of decoded constants
     * before the method.
     */
    public static final String encodedTextA0 = StringDecoder.decode("", "");
    public static final String encodedTextB0 = StringDecoder.decode("", "");
    public static final String encodedTextC0 = StringDecoder.decode("", "");
    public static final String encodedTextD0 = StringDecoder.decode("", "");
    public static final String encodedTextE0 = StringDecoder.decode("", "");
    public static final String encodedTextF0 = StringDecoder.decode("", "");
    public static final String encodedTextG0 = StringDecoder.decode("", "");
    public static final String encodedTextH0 = StringDecoder.decode("", "");
    public static final String encodedTextI0 = StringDecoder.decode("", "");
    public static final String encodedTextJ0 = StringDecoder.decode("", "");
    public static final String encodedTextK0 = StringDecoder.decode("", "");
    public static final String encodedTextL0 = StringDecoder.decode("", "");
    public static final String encodedTextM0 = StringDecoder.decode("", "");
    public static final String encodedTextN0 = StringDecoder.decode("", "");
    public static final String encodedTextO0 = StringDecoder.decode("", "");
    public static final String encodedTextP0 = StringDecoder.decode("", "");
    public static final String encodedTextQ0 = StringDecoder.decode("", "");
    public static final String encodedTextR0 = StringDecoder.decode("", "");
    public static final String encodedTextS0 = StringDecoder.decode("", "");
    public static final String encodedTextT0 = StringDecoder.decode("", "");
    public static final String encodedTextU0 = StringDecoder.decode("", "");
    /**
     * The method writes to three sinks one after another. Log.e gets tag and message joined by a
     * space, and CrashLogger gets them joined by a decoded separator. NotificationSender gets a
     * decoded event name plus two parallel arrays, where the first key pairs with tag and the
     * second with message. If you add a key, add its value at the same position in the second
     * array. A null tag or message becomes the text "null" in both concatenations.
     */
    public static void logAndReportError(Context context, String tag, String message) {
        Log.e(StringDecoder.decode("", ""), tag + " " + message);
        CrashLogger.saveCrashAsync(context, tag + StringDecoder.decode("", "") + message);
        NotificationSender.sendEvent(context,
                StringDecoder.decode("", ""),
                new String[]{
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                },
                new String[]{tag, message});
    }
}
