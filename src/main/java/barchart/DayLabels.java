package barchart;

import java.util.Calendar;
import java.util.Locale;

/** Names of the days of a week chart: day 1 is the locale's first day of the week. */
public final class DayLabels {

    private DayLabels() {
    }

    /** The short name of the week's day (1 to 7), "" for any other number. */
    public static String getLabel(int day) {
        if (day < 1 || day > 7) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, (c.getFirstDayOfWeek() + day - 2) % 7 + 1);
        return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
