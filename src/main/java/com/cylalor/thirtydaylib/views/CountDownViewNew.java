/*
 * Sized to a fixed diameter, the view draws a full background ring and, from the top, an arc whose
 * sweep is the share of seconds left. On each draw, while counting is true and a provider is set,
 * elapsed is recomputed as totalSeconds minus the provider's count. pause keeps the last value,
 * and setElapsed sets it by hand. The view does not redraw itself as time passes, so its owner
 * must invalidate it whenever the count changes.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

/**
 * Round countdown: a ring that empties as the seconds run out, with the seconds left in the
 * middle. The seconds left come from the CountProvider each time the view is drawn.
 */
public class CountDownViewNew extends View {
    /**
     * Preferred width and height in pixels; onMeasure asks for this size, but the parent's spec
     * may change it.
     */
    private final int diameter;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final boolean showSeconds;
    private CountProvider provider;
    /**
     * Starts at 1 and never goes below 1, which keeps the sweep division defined.
     */
    private int totalSeconds = 1;
    private int elapsed;
    private boolean clockwise = true;
    /** Whether the ring follows the provider's count (false after pause()). */
    public boolean counting = true;

    public interface CountProvider {
        int getCount();
    }

    /**
     * @param hideSeconds true leaves the middle of the ring empty
     */
    public CountDownViewNew(Context context, int diameter, int progressColor, int backgroundColor,
                            int textSize, Typeface typeface, boolean hideSeconds) {
        super(context);
        this.diameter = diameter;
        this.showSeconds = !hideSeconds;
        // The ring is a twentieth of the diameter thick but at least 2 px; for example, 120 px
        // gives 6 px.
        float stroke = Math.max(2f, diameter / 20f);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(backgroundColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Only the progress arc gets round ends.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(progressColor);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    /**
     * Even levels run the ring clockwise, odd levels counter-clockwise.
     */
    public void setProgressDirection(int level) {
        // Levels 0 and 2 run clockwise and level 1 counter-clockwise. A negative odd level gives
        // -1, not 0, so it also runs counter-clockwise.
        clockwise = level % 2 == 0;
        invalidate();
    }

    public void setCountChangeListener(CountProvider provider) {
        this.provider = provider;
    }

    /**
     * @param totalSeconds the length of the whole countdown
     */
    public void setSpeed(int totalSeconds) {
        // Values below 1 become 1.
        this.totalSeconds = Math.max(1, totalSeconds);
        invalidate();
    }

    public void setElapsed(int elapsed) {
        // Takes effect while paused or when no provider is set; otherwise the next draw overwrites
        // it.
        this.elapsed = elapsed;
        invalidate();
    }

    public void pause() {
        // No invalidate here: the ring keeps showing its last state until something else redraws
        // it.
        counting = false;
    }

    public void resume() {
        counting = true;
        // Redraws at once, so the ring catches up with the provider.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the diameter unless the parent's exact or at-most spec forces another
        // size.
        setMeasuredDimension(resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (counting && provider != null) {
            elapsed = totalSeconds - provider.getCount();
        }
        // Clamped at 0; for example, total 30 and elapsed 35 show 0. A provider count above
        // totalSeconds makes elapsed negative, and left then exceeds the total.
        int left = Math.max(0, totalSeconds - elapsed);
        float half = backgroundPaint.getStrokeWidth() / 2;
        // Uses the shorter side, so the ring stays round in a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        float x = (getWidth() - size) / 2 + half;
        float y = (getHeight() - size) / 2 + half;
        // Inset by half the stroke on each side, so the stroke's outer edge meets the view bounds
        // instead of being clipped.
        oval.set(x, y, x + size - 2 * half, y + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // For example, 30 seconds in total with 20 left gives 240 degrees.
        float sweep = 360f * left / totalSeconds;
        // -90 starts the arc at the top; a negative sweep draws it counter-clockwise.
        canvas.drawArc(oval, -90, clockwise ? sweep : -sweep, false, progressPaint);
        if (showSeconds) {
            // Moves the baseline by half the sum of ascent and descent, so the digits are centred
            // vertically.
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(left), getWidth() / 2f, baseline, textPaint);
        }
    }
}
