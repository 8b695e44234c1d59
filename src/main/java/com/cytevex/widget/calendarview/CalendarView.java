/*
 * Shows one month as a row of weekday names over the month's days, with the marked days
 * highlighted. Months are handled as integer keys (year * 12 + month - 1). All moves go through
 * moveTo, which checks the min/max range, re-renders and notifies the listener. render rebuilds
 * everything on each change. It either fills the built-in grid with text cells, with blank cells
 * before day 1, or hands the month to a MultiMonthView named in the layout.
 */
package com.cytevex.widget.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import loseweight.weightloss.workout.fitness.R;

/**
 * A month calendar: a row of week day names over a grid of the month's days, with the marked
 * ("scheme") days highlighted. It moves month by month within a range. The layout may name a
 * MultiMonthView subclass (month_view) that draws the days; without one they are texts in a grid.
 */
public class CalendarView extends LinearLayout {

    /** Told the year and month (1-12) shown after a move. */
    public interface OnMonthChangeListener {
        /**
         * month is 1-12 here, not Calendar's zero-based month.
         */
        void onMonthChange(int year, int month);
    }

    private final GridLayout weekRow;
    private final GridLayout dayGrid;
    /**
     * Null unless the layout names a class. When set, it replaces dayGrid in the layout.
     */
    private MultiMonthView monthView;
    /**
     * Keys are CalendarDay.toString() values, "yyyyMMdd", compared as exact text.
     */
    private final Map<String, CalendarDay> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private Typeface weekTypeface;
    private int year;
    private int month;
    /**
     * With these defaults every month is in range until setRange is called.
     */
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Builds the two views, picks the month view, then renders the current month.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekRow = new GridLayout(context);
        weekRow.setColumnCount(7);
        dayGrid = new GridLayout(context);
        dayGrid.setColumnCount(7);
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = array.getString(R.styleable.CalendarView_month_view);
        array.recycle();
        if (monthViewClass != null) {
            try {
                // The named class must be a MultiMonthView with a public constructor taking only a
                // Context. Any reflection failure is rethrown as IllegalArgumentException carrying
                // the class name.
                monthView = (MultiMonthView) Class.forName(monthViewClass).getConstructor(Context.class)
                        .newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(monthViewClass, e);
            }
        }
        // Only one of the two is added, so dayGrid stays detached whenever monthView exists.
        addView(monthView != null ? monthView : dayGrid,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        render();
    }

    /** The calendar moves only through scrollToPre/scrollToNext; it has no swiping to turn on or off. */
    public void setMonthViewScrollable(boolean scrollable) {
    }

    /**
     * Re-renders so the weekday names pick up the new typeface.
     */
    public void setWeekTypeface(Typeface typeface) {
        this.weekTypeface = typeface;
        render();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /**
     * Copies the entries into its own map, so later changes to the caller's map have no effect.
     * Null clears all marks.
     */
    public void setSchemeDate(Map<String, CalendarDay> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        render();
    }

    public void clearSchemeDate() {
        schemes.clear();
        render();
    }

    /** Limits the months shown to minYear/minMonth .. maxYear/maxMonth (months 1-12). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        // The day arguments are not used; the range is in whole months. The shown month is then
        // pulled inside the range, and the listener fires even if the month stays the same.
        minKey = minYear * 12 + minMonth - 1;
        maxKey = maxYear * 12 + maxMonth - 1;
        moveTo(Math.max(minKey, Math.min(maxKey, year * 12 + month - 1)));
    }

    public void scrollToPre(boolean smooth) {
        // One key back. From January of year Y (key Y*12) this reaches Y*12-1, December of Y-1.
        // smooth is ignored.
        moveTo(year * 12 + month - 2);
    }

    public void scrollToNext(boolean smooth) {
        // One key forward. From December of Y (key Y*12+11) this reaches Y*12+12, January of Y+1.
        moveTo(year * 12 + month);
    }

    public void scrollToCurrent() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is already zero-based, so year*12 + MONTH is the key directly.
        moveTo(Math.max(minKey, Math.min(maxKey, now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH))));
    }

    private void moveTo(int key) {
        // Out-of-range keys are dropped silently, with no render and no listener call. Paging
        // stops at the ends.
        if (key < minKey || key > maxKey) {
            return;
        }
        // Decodes the key back into year and month. Y*12+12 gives year Y+1, month 12%12+1 = 1.
        year = key / 12;
        month = key % 12 + 1;
        render();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void render() {
        weekRow.removeAllViews();
        dayGrid.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The first day of the week follows the default locale.
        int firstDay = calendar.getFirstDayOfWeek();
        Calendar weekDay = (Calendar) calendar.clone();
        // Counts the blank cells before day 1. A month starting on Wednesday (DAY_OF_WEEK 4) with
        // Sunday (1) as the week's start gives (4-1+7)%7 = 3.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        // Steps back to the week's first day, so the seven names start at the locale's first
        // weekday.
        weekDay.add(Calendar.DATE, -offset);
        for (int i = 0; i < 7; i++) {
            TextView name = cell(weekDay.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            if (weekTypeface != null) {
                name.setTypeface(weekTypeface);
            }
            weekRow.addView(name, cellParams());
            weekDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The weekday row is still built by this view; the custom view draws only the days.
        if (monthView != null) {
            monthView.setup(year, month, schemes, minKey, maxKey);
            return;
        }
        for (int i = 0; i < offset; i++) {
            dayGrid.addView(cell(""), cellParams());
        }
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // One CalendarDay is reused and only its toString is read for each lookup, so no instance
        // per day is kept.
        CalendarDay day = new CalendarDay();
        day.setYear(year);
        day.setMonth(month);
        for (int d = 1; d <= days; d++) {
            day.setDay(d);
            TextView text = cell(String.valueOf(d));
            if (schemes.containsKey(day.toString())) {
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(0xFF0092FF);
            }
            dayGrid.addView(text, cellParams());
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    /**
     * Width 0 with column weight 1 splits the row evenly into seven equal columns.
     */
    private GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }
}
