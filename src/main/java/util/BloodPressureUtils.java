package util;

import java.util.Calendar;

/**
 * Date helpers for the records saved from the welcome screen.
 */
public class BloodPressureUtils {

    /** Start of the day that holds the given time. */
    public static long truncate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
