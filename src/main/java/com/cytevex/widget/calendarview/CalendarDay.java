package com.cytevex.widget.calendarview;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

/**
 * One day of the calendar: year, month (1-12) and day of month. Its text "yyyyMMdd" is the key of
 * the marked ("scheme") days.
 */
public class CalendarDay implements Serializable {
    private int year;
    private int month;
    private int day;
    /** Whether the day belongs to the month its month view shows. */
    boolean currentMonth;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Day of the month. */
    public int getDay() {
        return day;
    }

    /** Start of the day, in milliseconds. */
    public long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        Calendar today = Calendar.getInstance();
        return year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1
                && day == today.get(Calendar.DAY_OF_MONTH);
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day);
    }
}
