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
 * filled with days of the neighbouring months. A subclass sets its paints in p() once the cell size
 * (H x G, text baseline I) is known, draws a marked ("scheme") day's background in A() and each
 * day's number in C(). B() would draw a selected day: the calendar selects none.
 */
public abstract class MultiMonthView extends View {
    /** Text of the shown month's days, of other months' days, of marked days, of a selected day, of today. */
    protected Paint b = textPaint(0xFF333333);
    protected Paint c = textPaint(0xFFBBBBBB);
    protected Paint A = textPaint(Color.WHITE);
    protected Paint B = textPaint(Color.WHITE);
    protected Paint C = textPaint(Color.WHITE);
    /** Background of a marked day. */
    protected Paint y = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int H;
    protected int G;
    protected float I;

    private final List<b_2> days = new ArrayList<>();
    private final Map<String, b_2> schemes = new HashMap<>();
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;

    public MultiMonthView(Context context) {
        super(context);
        G = (int) (44 * getResources().getDisplayMetrics().density);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        return paint;
    }

    /** Shows the month (1-12) of the year with these marked days, within the months minKey..maxKey (year * 12 + month - 1). */
    void setup(int year, int month, Map<String, b_2> schemeDates, int minKey, int maxKey) {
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

    private static b_2 day(Calendar calendar, int year, int month) {
        b_2 day = new b_2();
        day.setYear(calendar.get(Calendar.YEAR));
        day.setMonth(calendar.get(Calendar.MONTH) + 1);
        day.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        day.currentMonth = calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month;
        return day;
    }

    private boolean marked(b_2 calendar, int offset) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(calendar.p());
        day.add(Calendar.DATE, offset);
        return schemes.containsKey(day(day, 0, 0).toString());
    }

    /** Whether the day lies within the calendar's months. */
    protected boolean d(b_2 calendar) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(calendar.p());
        int key = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        return key >= minKey && key <= maxKey;
    }

    /** Whether the day is after today. */
    protected boolean f(b_2 calendar) {
        return calendar.p() > System.currentTimeMillis();
    }

    /** Whether the day before is marked. */
    protected boolean x(b_2 calendar) {
        return marked(calendar, -1);
    }

    /** Whether the day after is marked. */
    protected boolean w(b_2 calendar) {
        return marked(calendar, 1);
    }

    protected abstract void p();

    protected abstract boolean B(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected,
                                 boolean isPreview);

    protected abstract void A(Canvas canvas, b_2 calendar, int x, int y, boolean isSelected);

    protected abstract void C(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), G * (days.size() / 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        H = getWidth() / 7;
        Paint.FontMetrics metrics = b.getFontMetrics();
        I = G / 2f - (metrics.ascent + metrics.descent) / 2;
        p();
        for (int i = 0; i < days.size(); i++) {
            b_2 day = days.get(i);
            int x = i % 7 * H;
            int top = i / 7 * G;
            boolean hasScheme = schemes.containsKey(day.toString());
            if (hasScheme) {
                A(canvas, day, x, top, false);
            }
            C(canvas, day, x, top, hasScheme, false);
        }
    }
}
