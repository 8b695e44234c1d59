package time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Day and week bounds of times, in the default time zone; weeks start on the locale's first day. */
public final class DateUtils {

    private DateUtils() {
    }

    /** Midnight at the start of the time's day. */
    public static long startOfDay(long time) {
        return app.workout2.DateUtils.startOfDayMillis(time);
    }

    /** Start of the first day of the time's week. */
    public static long weekStartTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(time));
        c.add(Calendar.DATE, 1 - dayOfWeek(time));
        return c.getTimeInMillis();
    }

    /** Last millisecond of the time's week. */
    public static long weekEndTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(weekStartTime(time));
        c.add(Calendar.DATE, 7);
        return c.getTimeInMillis() - 1;
    }

    /** Last millisecond of the time's day. */
    public static long dayEndTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(time));
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis() - 1;
    }

    /** Start of the first day of the time's month. */
    public static long monthStartTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(time));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** Last millisecond of the time's month. */
    public static long monthEndTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthStartTime(time));
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    /** Position of the time's day in its week, 1 for the first day. */
    public static int dayOfWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7 + 1;
    }

    /** Milliseconds as minutes. */
    public static float toMinutes(long millis) {
        return millis / 60000f;
    }

    /** The week of the time as "MMM d - MMM d". */
    public static String weekRangeText(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d", language.LocaleManager.instance.getLocale());
        return format.format(new Date(weekStartTime(time))) + " - " + format.format(new Date(weekEndTime(time)));
    }

    public static int year(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR);
    }
}
