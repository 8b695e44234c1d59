package util;

/**
 * Date helpers for the records saved from the welcome screen.
 */
public class BloodPressureUtils {

    /** Start of the day that holds the given time. */
    public static long truncate(long timeMillis) {
        return app.workout2.DateUtils.startOfDayMillis(timeMillis);
    }
}
