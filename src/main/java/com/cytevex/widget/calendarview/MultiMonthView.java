package com.cytevex.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One month of the calendar drawn on a canvas: seven columns of day cells, the first and last weeks
 * filled with days of the neighbouring months. A subclass sets its paints in onPreviewHook() once the cell size
 * (itemWidth x itemHeight, text baseline textBaseLine) is known, draws a marked ("scheme") day's background in
 * onDrawScheme() and each day's number in onDrawText(). onDrawSelected() would draw a selected day: the calendar selects none.
 */
public abstract class MultiMonthView extends View {
    /** Text of the shown month's days, of other months' days, of marked days, of a selected day, of today. */
    protected Paint currentMonthTextPaint = textPaint(0xFF333333);
    protected Paint otherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint schemeTextPaint = textPaint(Color.WHITE);
    protected Paint selectedTextPaint = textPaint(Color.WHITE);
    protected Paint currentDayTextPaint = textPaint(Color.WHITE);
    /** Background of a marked day. */
    protected Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int itemWidth;
    protected int itemHeight;
    protected float textBaseLine;

    private final List<CalendarDay> days = new ArrayList<>();
    private final Map<String, CalendarDay> schemes = new HashMap<>();
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;

    public MultiMonthView(Context context) {
        super(context);
        itemHeight = (int) (44 * getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        return paint;
    }

    /** Shows the month (1-12) of the year with these marked days, within the months minKey..maxKey (year * 12 + month - 1). */
    void setup(int year, int month, Map<String, CalendarDay> schemeDates, int minKey, int maxKey) {
        this.minKey = minKey;
        this.maxKey = maxKey;
        schemes.clear();
        schemes.putAll(schemeDates);
        days.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
        do {
            for (int i = 0; i < 7; i++) {
                days.add(day(calendar, year, month));
                calendar.add(Calendar.DATE, 1);
            }
        } while (calendar.get(Calendar.MONTH) == month - 1);
        requestLayout();
        invalidate();
    }

    private static CalendarDay day(Calendar calendar, int year, int month) {
        CalendarDay day = new CalendarDay();
        day.setYear(calendar.get(Calendar.YEAR));
        day.setMonth(calendar.get(Calendar.MONTH) + 1);
        day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        day.currentMonth = calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month;
        return day;
    }

    private boolean marked(CalendarDay calendar, int offset) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(calendar.getTimeInMillis());
        day.add(Calendar.DATE, offset);
        return schemes.containsKey(day(day, 0, 0).toString());
    }

    /** Whether the day lies within the calendar's months. */
    protected boolean isInRange(CalendarDay calendar) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(calendar.getTimeInMillis());
        int key = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        return key >= minKey && key <= maxKey;
    }

    /** Whether the day is after today. */
    protected boolean isAfterToday(CalendarDay calendar) {
        return calendar.getTimeInMillis() > System.currentTimeMillis();
    }

    /** Whether the day before is marked. */
    protected boolean isPreviousDayMarked(CalendarDay calendar) {
        return marked(calendar, -1);
    }

    /** Whether the day after is marked. */
    protected boolean isNextDayMarked(CalendarDay calendar) {
        return marked(calendar, 1);
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected,
                                 boolean isPreview);

    protected abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight * (days.size() / 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        itemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = currentMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            int x = i % 7 * itemWidth;
            int top = i / 7 * itemHeight;
            boolean hasScheme = schemes.containsKey(day.toString());
            if (hasScheme) {
                onDrawScheme(canvas, day, x, top, false);
            }
            onDrawText(canvas, day, x, top, hasScheme, false);
        }
    }
}
