/*
 * Date and time helpers built on Calendar and SimpleDateFormat: truncating to the start of a day,
 * counting days, comparing days, weeks and years, and formatting with patterns from StringDecoder
 * that are chosen by the locale's language. formatTimestamp ties these together by checking the
 * year with isSameYear and then picking either a fixed pattern or regionalDateFormat. Every
 * Calendar comes from Calendar.getInstance() with no zone set, so all results follow the device's
 * default time zone. Each call builds its own Calendar or SimpleDateFormat, so no formatter
 * instance is shared between calls.
 */
package app.workout2;

import android.content.Context;

import im.StringDecoder;
import localization.LocaleManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {

    /**
     * Uses LocaleManager's locale instead of the JVM default, so any month or day names in the
     * pattern follow that locale.
     */
    public static String formatDate(Context con, Date date) {
        DateFormat f = new SimpleDateFormat(StringDecoder.decode("", ""), LocaleManager.INSTANCE.getLocale());
        return f.format(date);
    }
    /**
     * Fixes the week rules so they don't vary with the device locale. Weeks start on Sunday, and
     * because one day is enough to count, week 1 is the week that holds January 1. isSameWeek and
     * isSameYear both build their calendars here.
     */
    public static Calendar createWeekCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        return calendar;
    }

    /**
     * Moves the instant back to local midnight of the same day. For example, 14:30:15.250 becomes
     * 00:00:00.000 on that day. Setting HOUR_OF_DAY rather than HOUR clears the afternoon half as
     * well.
     */
    public static long startOfDayMillis(long raw) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(raw);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Does the same truncation as startOfDayMillis, and daysBetweenMillis depends on it.
     */
    public static long truncateToDayMillis(long raw) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(raw);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * No locale is passed here, so SimpleDateFormat uses the default locale for any names in the
     * pattern, unlike formatDate.
     */
    public static String formatMillis(long time) {
        DateFormat df = new SimpleDateFormat(StringDecoder.decode("", ""));
        Date date = new Date();
        date.setTime(time);
        return df.format(date);
    }






    /**
     * Returns a signed count that is negative when to is before from. A null date throws
     * NullPointerException on getTime().
     */
    public static int daysBetween(Date from, Date to)
    {
        return daysBetweenMillis(from.getTime(), to.getTime());
    }

    /**
     * Starts from the current moment and overwrites only the hour and minute, so the date and
     * seconds stay at now. For example, hour24 = 15 and minute = 5 renders 15:05 in whichever
     * pattern getTimeFormatPattern returns.
     */
    public static String formatTime(Context context, int hour24, int minute) {
        SimpleDateFormat formatter = new SimpleDateFormat(getTimeFormatPattern(context));

        Date date = new Date();

        date.setHours(hour24);
        date.setMinutes(minute);

        return formatter.format(date);
    }

    /**
     * Picks one of two patterns from the system 12/24-hour preference, which is read through the
     * context.
     */
    public static String getTimeFormatPattern(Context context) {
        boolean is24Hour = android.text.format.DateFormat.is24HourFormat(context);

        return is24Hour ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
    }

    /**
     * Both ends are truncated to local midnight first, so the time of day doesn't count: 23:00 one
     * day to 01:00 the next gives 1, not 0. Rounding the quotient, instead of truncating it,
     * absorbs 23- or 25-hour days around a daylight-saving change. A 23-hour gap is 0.958 days and
     * rounds to 1.
     */
    public static int daysBetweenMillis(long fromMillis, long toMillis) {
        long f = truncateToDayMillis(fromMillis);
        long t = truncateToDayMillis(toMillis);
        return (int) Math.round((t - f) / (1000d * 60 * 60 * 24));
    }

    /**
     * Builds a map from language code to pattern and picks the pattern for locale.getLanguage().
     * Languages without an entry get the fallback pattern. The map is filled again on every call,
     * and if two puts share a key, the later one wins.
     */
    public static SimpleDateFormat localizedDateFormat(Locale locale) {

        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        map.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // Keys are compared exactly, so they must match the form getLanguage returns, usually a
        // lowercase ISO 639 code.
        String lang = locale.getLanguage();

        String pattern;
        if (map.containsKey(lang)) {
            pattern = map.get(lang);
        } else {
            pattern = StringDecoder.decode("", "");
        }

        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * Resolves the pattern through a chain of independent if statements with no early return, and
     * keeps the starting pattern when no language matches. The pattern is bound to the given
     * locale, so a null locale throws on getLanguage.
     */
    public static SimpleDateFormat regionalDateFormat(Context context, Locale locale) {

        String pattern = StringDecoder.decode("", "");

        String lang = locale.getLanguage();

        // each matching language overrides the pattern chosen so far
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        // Two language codes share this one pattern.
        if (lang.equals(StringDecoder.decode("", "")) || lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        // Concatenating with "" gives a non-null string for equals. Any country other than the one
        // tested selects the second pattern.
        if (lang.equals(StringDecoder.decode("", ""))) {
            // this language also depends on the country
            pattern = ("" + locale.getCountry()).equals(StringDecoder.decode("", ""))
                    ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        // Two language codes share this one pattern.
        if (lang.equals(StringDecoder.decode("", "")) || lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }
        if (lang.equals(StringDecoder.decode("", ""))) {
            pattern = StringDecoder.decode("", "");
        }

        // The locale also sets the month and weekday names in the output.
        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * Returns wall-clock time, which moves if the user changes the device clock.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }


    /**
     * Only the calendar year is compared, in the default time zone. A timestamp from last December
     * viewed in January therefore takes the regionalDateFormat branch even though it is only weeks
     * old, and any timestamp in the current year uses the fixed pattern with LocaleManager's
     * locale.
     */
    public static String formatTimestamp(Context context, long timestamp) {
        long currentMillis = System.currentTimeMillis();
        boolean sameYear = isSameYear(timestamp, currentMillis);

        // The Calendar only round-trips the timestamp. format receives the millisecond value boxed
        // as a Long, which DateFormat accepts as a Number.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);


        if (sameYear) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), LocaleManager.INSTANCE.getLocale());
            return sdf.format(calendar.getTimeInMillis());
        } else {
            SimpleDateFormat sdf = DateUtils.regionalDateFormat(context, LocaleManager.INSTANCE.getLocale());
            return sdf.format(calendar.getTimeInMillis());
        }
    }

    /**
     * Compares year and day of year in the default time zone, so two instants can match here yet
     * fall on different days in UTC. One Calendar serves both dates because d1's fields are copied
     * out before setTime(d2).
     */
    public static boolean isSameDay(Date d1, Date d2) {
        Calendar c = Calendar.getInstance();


        c.setTime(d1);
        int y1 = c.get(Calendar.YEAR);
        int d1Int = c.get(Calendar.DAY_OF_YEAR);

        c.setTime(d2);
        int y2 = c.get(Calendar.YEAR);
        int d2Int = c.get(Calendar.DAY_OF_YEAR);

        return y1 == y2 && d1Int == d2Int;
    }

    /**
     * Uses the Sunday-start rules from createWeekCalendar. The year check runs first, so dates in
     * different calendar years never count as the same week, even inside one Sunday-to-Saturday
     * span around New Year.
     */
    public static boolean isSameWeek(Date d1, Date d2) {
        Calendar c1 = createWeekCalendar();
        c1.setTime(d1);

        Calendar c2 = createWeekCalendar();
        c2.setTime(d2);

        if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) {
            return false;
        }

        return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
    }


    /**
     * Compares YEAR in the default time zone. The week settings from createWeekCalendar do not
     * affect this field.
     */
    public static boolean isSameYear(long timestamp1, long timestamp2) {
        Calendar calendar1 = createWeekCalendar();
        calendar1.setTimeInMillis(timestamp1);

        Calendar calendar2 = createWeekCalendar();
        calendar2.setTimeInMillis(timestamp2);

        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);

        return year1 == year2;
    }


}
