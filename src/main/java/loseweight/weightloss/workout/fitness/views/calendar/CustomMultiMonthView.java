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
import com.cytevex.widget.calendarview.b_2;

import loseweight.weightloss.workout.fitness.R;
import time.DateUtils;

public class CustomMultiMonthView extends MultiMonthView {
    protected Paint rangePaint = new Paint();
    protected Paint pointPaint = new Paint();
    protected Paint gradientPaint = new Paint();

    private int radius;

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void p() {
        radius = (int) (Math.min(H, G) / 6 * 2.3f);
        y.setStyle(Paint.Style.FILL);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_26df8e62));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_4ddf8e62));
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.roboto_medium);
        //当天以外
        b.setColor(ContextCompat.getColor(getContext(), R.color.color_df8e62));
        b.setFakeBoldText(true);
        b.setTypeface(typeface);
        c.setColor(ContextCompat.getColor(getContext(), R.color.color_df8e62));
        c.setFakeBoldText(true);
        c.setTypeface(typeface);
        C.setFakeBoldText(true);
        C.setTypeface(typeface);
        A.setFakeBoldText(true);
        A.setTypeface(typeface);
    }

    @Override
    protected boolean B(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isPreview) {
        return false;
    }

    @Override
    protected void A(Canvas canvas, b_2 calendar, int x, int y, boolean isSelected) {
        int cx = x + H / 2;
        int cy = y + G / 2;
        boolean isRight = (DateUtils.startOfDay(calendar.p()) >= DateUtils.weekStartTime(calendar.p())
                && DateUtils.startOfDay(calendar.p()) >= DateUtils.monthStartTime(calendar.p())
                && x(calendar));
        boolean isLeft = (DateUtils.dayEndTime(calendar.p()) <= DateUtils.weekEndTime(calendar.p())
                && DateUtils.dayEndTime(calendar.p()) <= DateUtils.monthEndTime(calendar.p())
                && w(calendar));
        //绘制范围色块
        if (isRight) {
            if (isLeft) {
                canvas.drawRect(new RectF(x, cy - radius, x + H, cy + radius), rangePaint);
            } else {
                canvas.drawRect(new RectF(x, cy - radius, cx, cy + radius), rangePaint);
            }
        } else {
            if (isLeft) {
                canvas.drawRect(new RectF(cx, cy - radius, x + H, cy + radius), rangePaint);
            }
        }
        //绘制范围主背景
        this.y.setColor(Color.WHITE);
        this.y.setShader(new LinearGradient(x, y, cx + radius, y,
                    ContextCompat.getColor(getContext(),R.color.color_df5b2e),
                    ContextCompat.getColor(getContext(),R.color.calendar_gradient_end), Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, this.y);
    }

    @Override
    protected void C(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float textBaseLine = I + y;
        int cx = x + H / 2;
        int cy = y + G / 2;
        boolean isInRange = d(calendar);
        boolean isDateEnd = f(calendar);
        // Today gets a gradient circle, other days a plain one
        if (calendar.u()) {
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
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.f()), cx, textBaseLine, B);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.f()), cx, textBaseLine,
                    calendar.u()
                            ? A : calendar.v() && isInRange && !isDateEnd
                            ? A : c);
        } else {
            canvas.drawText(String.valueOf(calendar.f()), cx, textBaseLine,
                    calendar.u()
                            ? C : calendar.v() && isInRange && !isDateEnd
                            ? b : c);
        }
    }
}
