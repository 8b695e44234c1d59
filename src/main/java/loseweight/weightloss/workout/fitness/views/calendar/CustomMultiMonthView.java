/*
 * Draws each day cell of a multi-month calendar. onPreviewHook sizes the shared radius and
 * configures the paints. onDrawScheme paints marked days as gradient circles joined by translucent
 * bars, and onDrawText draws a circle for unmarked days plus the day number. The drawing methods
 * read radius, so they depend on onPreviewHook having run first.
 */
package loseweight.weightloss.workout.fitness.views.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.cytevex.widget.calendarview.MultiMonthView;
import com.cytevex.widget.calendarview.CalendarDay;

import loseweight.weightloss.workout.fitness.R;
import time.DateUtils;

public class CustomMultiMonthView extends MultiMonthView {
    /**
     * Translucent fill for the bars that join a marked day to its marked neighbours.
     */
    protected Paint rangePaint = new Paint();
    protected Paint pointPaint = new Paint();
    /**
     * Holds today's gradient shader, which is rebuilt on each draw because it depends on the
     * cell's position.
     */
    protected Paint gradientPaint = new Paint();

    private int radius;

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // itemWidth and itemHeight are ints, so the division by 6 truncates before scaling: a 65
        // by 80 cell gives 65 / 6 = 10, then 10 * 2.3 = 23, so the circle spans 46 of the 65
        // pixels.
        radius = (int) (Math.min(itemWidth, itemHeight) / 6 * 2.3f);
        schemePaint.setStyle(Paint.Style.FILL);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_26df8e62));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_4ddf8e62));
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_medium);
        //当天以外
        currentMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_df8e62));
        currentMonthTextPaint.setFakeBoldText(true);
        currentMonthTextPaint.setTypeface(typeface);
        otherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_df8e62));
        otherMonthTextPaint.setFakeBoldText(true);
        otherMonthTextPaint.setTypeface(typeface);
        currentDayTextPaint.setFakeBoldText(true);
        currentDayTextPaint.setTypeface(typeface);
        schemeTextPaint.setFakeBoldText(true);
        schemeTextPaint.setTypeface(typeface);
    }

    /**
     * No selection background is drawn here; a selected day stands out only through
     * selectedTextPaint in onDrawText.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isPreview) {
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y, boolean isSelected) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        // True when the previous day is marked and this day is not before the start of its week or
        // month; the bar then covers the cell's left half.
        boolean isRight = (DateUtils.startOfDay(calendar.getTimeInMillis()) >= DateUtils.weekStartTime(calendar.getTimeInMillis())
                && DateUtils.startOfDay(calendar.getTimeInMillis()) >= DateUtils.monthStartTime(calendar.getTimeInMillis())
                && isPreviousDayMarked(calendar));
        // Mirror test for the right half: the next day is marked and this day is not past the end
        // of its week or month.
        boolean isLeft = (DateUtils.dayEndTime(calendar.getTimeInMillis()) <= DateUtils.weekEndTime(calendar.getTimeInMillis())
                && DateUtils.dayEndTime(calendar.getTimeInMillis()) <= DateUtils.monthEndTime(calendar.getTimeInMillis())
                && isNextDayMarked(calendar));
        //绘制范围色块
        if (isRight) {
            // For a 100 pixel cell at x = 200, both tests give a bar from 200 to 300, isRight
            // alone gives 200 to 250, and isLeft alone gives 250 to 300; each bar is 2 * radius
            // tall and centered on cy.
            if (isLeft) {
                canvas.drawRect(new RectF(x, cy - radius, x + itemWidth, cy + radius), rangePaint);
            } else {
                canvas.drawRect(new RectF(x, cy - radius, cx, cy + radius), rangePaint);
            }
        } else {
            if (isLeft) {
                canvas.drawRect(new RectF(cx, cy - radius, x + itemWidth, cy + radius), rangePaint);
            }
        }
        //绘制范围主背景
        this.schemePaint.setColor(Color.WHITE);
        // The circle is drawn after the bar so that it covers the bar's inner end. The gradient
        // runs from the cell's left edge to the circle's right edge and clamps beyond that.
        this.schemePaint.setShader(new LinearGradient(x, y, cx + radius, y,
                    ContextCompat.getColor(getContext(),R.color.color_df5b2e),
                    ContextCompat.getColor(getContext(),R.color.calendar_gradient_end), Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, this.schemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // This local value shifts the field's per-cell baseline down to this cell's row at y.
        float textBaseLine = this.textBaseLine + y;
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        boolean isInRange = isInRange(calendar);
        boolean isDateEnd = isAfterToday(calendar);
        // Today gets a gradient circle, other days a plain one
        if (calendar.isCurrentDay()) {
            // Circles are drawn here only when hasScheme is false, so a marked day gets no today
            // or plain circle from this method.
            if (!hasScheme) {
                gradientPaint.setShader(new LinearGradient(x, y, cx + radius, y,
                        ContextCompat.getColor(getContext(),R.color.calendar_today_gradient_start),
                        ContextCompat.getColor(getContext(),R.color.color_ef7c10), Shader.TileMode.CLAMP));
                canvas.drawCircle(cx, cy, radius, gradientPaint);
            }
        } 
        else {
            if (!hasScheme) {
                canvas.drawCircle(cx, cy, radius, pointPaint);
            }
        }
        // Selected days use selectedTextPaint. Otherwise, today and in-range current-month days
        // not after today get the scheme or current-day/month paint, and every other day falls
        // back to otherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine, selectedTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine,
                    calendar.isCurrentDay()
                            ? schemeTextPaint : calendar.isCurrentMonth() && isInRange && !isDateEnd
                            ? schemeTextPaint : otherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine,
                    calendar.isCurrentDay()
                            ? currentDayTextPaint : calendar.isCurrentMonth() && isInRange && !isDateEnd
                            ? currentMonthTextPaint : otherMonthTextPaint);
        }
    }
}
