/*
 * Supplies ad settings: an on/off check that is fixed to off, and two timing values that are read
 * from AdsPrefs as minutes and returned in milliseconds.
 */
package app.recipes;

import android.app.Activity;
import android.content.Context;

import im.StringDecoder;
import ads.AdsPrefs;

public class AdConfig {

    public static final String configKey = StringDecoder.decrypt("", "");

    /**
     * Returns false for every context, so callers gating on this never see ads enabled.
     */
    public static boolean isAdEnabled(Context context) {
        return false;
    }

    private static int lastValue = 0;

    /**
     * Scales a whole-minute count, defaulting to 30, to milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    public static int getDelayMillis(Activity context) {
        int delay = AdsPrefs.getInt(context, StringDecoder.decrypt("", ""), 30);
        return delay * 60 * 1000;
    }

    public static int getIntervalMillis(Activity context) {
        int delay = AdsPrefs.getInt(context, StringDecoder.decrypt("", ""), 30);
        return delay * 60 * 1000;
    }
}
