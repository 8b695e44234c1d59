package dayutil;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Calendar-day arithmetic in the default time zone. */
public final class DayUtils {

    private DayUtils() {
    }

    /** Whole calendar days from start to end (negative when end is earlier). */
    public static int daysBetween(Date start, Date end) {
        return (int) (dayNumber(end) - dayNumber(start));
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) return false;
        return dayNumber(a) == dayNumber(b);
    }

    private static long dayNumber(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        long local = c.getTimeInMillis() + TimeZone.getDefault().getOffset(c.getTimeInMillis());
        return Math.floorDiv(local, 24L * 60 * 60 * 1000);
    }
}
