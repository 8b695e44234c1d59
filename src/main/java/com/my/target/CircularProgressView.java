/*
 * Draws a round progress indicator: a filled disc, an arc that grows clockwise from the top, and a
 * number in the centre. setProgress turns a 0–1 fraction into a target angle, and onDraw moves the
 * drawn angle toward it by elapsed time times speed, invalidating itself each frame until it
 * arrives. setProgress, onVisibilityChanged and onDraw all update lastFrameTime, so idle or hidden
 * time is not counted as animation. onSizeChanged recomputes the bounds and paint styles whenever
 * the size changes.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

public class CircularProgressView extends View {
    public final DensityScaler scaler;
    public final Paint arcPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint textPaint = new Paint();
    public RectF bounds = new RectF();
    public long lastFrameTime = 0L;
    /**
     * Both progress values are angles in degrees, from 0 to 360, not fractions.
     */
    public float progress = 0.0F;
    public float targetProgress = 0.0F;
    // Degrees per second the arc advances toward the target
    public float speed = 230.0F;
    /**
     * When set, the next setProgress restarts the drawn arc from zero.
     */
    public boolean needsReset = false;
    /**
     * Preferred diameter in pixels before padding, 28 dp by default.
     */
    public int size;
    public int digit;

    public CircularProgressView(Context context) {
        super(context);
        this.scaler = DensityScaler.from(context);
        this.size = this.scaler.dpToPx(28);
    }

    public final void initPaints() {
        this.arcPaint.setColor(-1);
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.scaler.dpToPx(1));
        this.backgroundPaint.setColor(-2013265920);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setStrokeWidth(this.scaler.dpToPx(4));
    }

    public final void updateBounds(int width, int height) {
        int padTop = this.getPaddingTop();
        int padBot = this.getPaddingBottom();
        int padLeft = this.getPaddingLeft();
        int padRight = this.getPaddingRight();
        // The 1 dp inset keeps the 1 dp arc stroke, which is centred on the oval, from being
        // clipped at the view edges.
        this.bounds = new RectF(padLeft + this.scaler.dpToPx(1), padTop + this.scaler.dpToPx(1), width - padRight - this.scaler.dpToPx(1), height - padBot - this.scaler.dpToPx(1));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(this.bounds, this.backgroundPaint);
        boolean invalidate = false;
        // Advance the arc by the time elapsed since the last frame
        if (this.progress != this.targetProgress) {
            // For example, 100 ms since the last frame at 230 degrees per second gives a step of
            // 23 degrees.
            float step = (SystemClock.uptimeMillis() - this.lastFrameTime) / 1000.0F * this.speed;
            // The cap stops the arc at the target; a target below the current angle makes the arc
            // snap down to it at once.
            this.progress = Math.min(this.progress + step, this.targetProgress);
            this.lastFrameTime = SystemClock.uptimeMillis();
            invalidate = true;
        }

        // The layout editor shows a full circle instead of the live angle.
        float r = this.isInEditMode() ? 360.0F : this.progress;

        // A start of -90 degrees puts the arc's origin at the top of the circle.
        canvas.drawArc(this.bounds, -90.0F, r, false, this.arcPaint);
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize((float)this.scaler.dpToPx(12));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);
        int textX = (int)this.bounds.centerX();
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on the oval's centre.
        int textY = (int)(this.bounds.centerY() - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0F);
        canvas.drawText(String.valueOf(this.digit), (float)textX, (float)textY, this.textPaint);
        // Redrawing keeps the animation running until progress reaches targetProgress.
        if (invalidate) {
            this.invalidate();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = this.size + this.getPaddingLeft() + this.getPaddingRight();
        int height = this.size + this.getPaddingTop() + this.getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // These are MeasureSpec.AT_MOST and MeasureSpec.EXACTLY: the preferred width is capped by,
        // or replaced with, the parent's size.
        if (widthMode == -2147483648) {
            width = Math.min(width, widthSize);
        } else if (widthMode == 1073741824) {
            width = widthSize;
        }

        // An exact width or height makes the height take the given height size.
        if (heightMode != 1073741824 && widthMode != 1073741824) {
            if (heightMode == -2147483648) {
                height = Math.min(height, heightSize);
            }
        } else {
            height = heightSize;
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.updateBounds(width, height);
        this.initPaints();
        this.invalidate();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == 0) {
            // Restarting the clock on becoming visible keeps the hidden interval from producing
            // one large jump.
            this.lastFrameTime = SystemClock.uptimeMillis();
        }

    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    // Sets the full-circle duration in seconds
    public void setMax(float value) {
        if (value > 0.0F) {
            // For example, a value of 2 seconds gives 180 degrees per second; zero or negative
            // values leave speed unchanged.
            this.speed = 360.0F / value;
        }

    }

    public void setProgress(float progress) {
        if (this.needsReset) {
            this.progress = 0.0F;
            this.needsReset = false;
        }

        // The input is clamped to the 0–1 range before it is turned into an angle.
        if (progress > 1.0F) {
            progress = 1.0F;
        } else if (progress < 0.0F) {
            progress = 0.0F;
        }

        if (progress != this.targetProgress) {
            // If the arc was at rest, the clock restarts now so the first step does not include
            // the idle time.
            if (this.progress == this.targetProgress) {
                this.lastFrameTime = SystemClock.uptimeMillis();
            }

            // For example, 0.5 becomes a target of 180 degrees.
            this.targetProgress = Math.min(360.0F * progress, 360.0F);
            this.invalidate();
        }
    }

    public void setSize(int size) {
        this.size = size;
    }
}
