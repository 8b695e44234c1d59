package common;

import android.content.Context;

/**
 * Timing rules of banner ads, in milliseconds.
 */
public class AdTimeConfig {
    /** A loaded banner older than this is thrown away and requested again. */
    private static final long VIEW_AD_INVALID_TIME = 30 * 60 * 1000L;
    /** A banner shown for longer than this is replaced. */
    private static final long AD_SHOW_INTERVAL = 60 * 1000L;
    /** Shortest time between two requests of the same placement. */
    private static final long AD_REQUEST_INTERVAL = 10 * 1000L;

    public static long getViewAdInvalidTimeImp(Context context) {
        return VIEW_AD_INVALID_TIME;
    }

    public static long getAdShowInterval(Context context) {
        return AD_SHOW_INTERVAL;
    }

    public static long getAdRequestInterval(Context context) {
        return AD_REQUEST_INTERVAL;
    }
}
