package com.cylalor.thirtydaylib.utils;

import java.util.Calendar;

public class TimeUtils {

    /** Midnight of the day that holds the given time. */
    public static long getDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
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
