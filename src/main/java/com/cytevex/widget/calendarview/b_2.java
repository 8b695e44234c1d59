package com.cytevex.widget.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * One day of the calendar: year, month (1-12) and day of month. Its text "yyyyMMdd" is the key of
 * the marked ("scheme") days.
 */
public class b_2 implements Serializable {
    private int year;
    private int month;
    private int day;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%04d%02d%02d", year, month, day);
    }
}
