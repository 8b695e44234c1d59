/*
 * Maps numeric codes to display labels and sends event names both to a local log and onward to an
 * outside service. getCodeLabel turns a known code into text from StringDecoder, and for codes 0
 * and 1 it also checks MaleImageUtil.isMaleImageReady to pick one of two texts. Each logging
 * helper first writes a line through AppLog and then forwards the same values, either to
 * AdsInitializer or to NotificationSender.
 */
package app.workout2;

import android.content.Context;

import ads.AdsInitializer;
import im.StringDecoder;
import app.core.NotificationSender;

public class CodeLabels {

    /**
     * The nested conditional expressions compare the code against each listed value in turn, and
     * the first match returns. Each value appears only once, so the order of the tests does not
     * change the result. The context is read only for codes 0 and 1. Any code not in the chain
     * falls through to String.valueOf. For example, code 2 is not listed and returns "2", and -1
     * returns "-1".
     */
    public static String getCodeLabel(Context context, long code) {
        return code == 1100
                ? StringDecoder.decode("", "")
                : code == 1000
                ? StringDecoder.decode("", "")
                : code == 1200
                ? StringDecoder.decode("", "")
                : code == 1300
                ? StringDecoder.decode("", "")
                : code == 1400
                ? StringDecoder.decode("", "")
                : code == 1500
                ? StringDecoder.decode("", "")
                : code == 1600
                ? StringDecoder.decode("", "")
                : code == 7000
                ? StringDecoder.decode("", "")
                : code == 1610
                ? StringDecoder.decode("", "")
                : code == 1710
                ? StringDecoder.decode("", "")
                : code == 1410
                ? StringDecoder.decode("", "")
                : code == 1510
                ? StringDecoder.decode("", "")
                : code == 1210
                ? StringDecoder.decode("", "")
                : code == 1310
                ? StringDecoder.decode("", "")
                : code == 1110
                ? StringDecoder.decode("", "")
                : code == 1010
                ? StringDecoder.decode("", "")
                : code == 0
                ? MaleImageUtil.isMaleImageReady(context)
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "")
                : code == 1
                ? MaleImageUtil.isMaleImageReady(context)
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "")
                : code == 3
                ? StringDecoder.decode("", "")
                : code == 4
                ? StringDecoder.decode("", "")
                : code == 6
                ? StringDecoder.decode("", "")
                : code == 5
                ? StringDecoder.decode("", "")
                : code == 7
                ? StringDecoder.decode("", "")
                : code == 8
                ? StringDecoder.decode("", "")
                : code == 9
                ? StringDecoder.decode("", "")
                : code == 10
                ? StringDecoder.decode("", "")
                : String.valueOf(code);
    }

    /**
     * The local log line is written before tracking, and eventName goes to AdsInitializer.track
     * unchanged.
     */
    public static void logAndTrack(Context context, String eventName) {
        AppLog.logLocalError(StringDecoder.decode("", ""), eventName);
        AdsInitializer.track(context, eventName);
    }

    /**
     * The local log joins category and action with a decoded separator into one string, while
     * NotificationSender receives them as two separate arguments.
     */
    public static void logAndNotify(Context context, String category, String action) {
        AppLog.logLocalError(StringDecoder.decode("", ""), category + StringDecoder.decode("", "") + action);
        NotificationSender.sendSimpleEvent(context, category, action);
    }
}
