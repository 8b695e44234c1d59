package com.cylalor.thirtydaylib.utils;

public class TimeUtils {

    /** Midnight of the day that holds the given time. */
    public static long getDate(long time) {
        return app.workout2.DateUtils.startOfDayMillis(time);
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /** The form a date is saved in: midnight of its day. */
    public static long toStoredDate(long time) {
        return getDate(time);
    }

    /** The time of a saved date (midnight of its day). */
    public static long fromStoredDate(long stored) {
        return getDate(stored);
    }
}
