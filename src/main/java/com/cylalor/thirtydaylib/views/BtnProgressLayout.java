/*
 * Draws a translucent white bar behind its children, whose width is drawnProgress / maxProgress of
 * the view width. setCurrentProgress jumps the bar to a step and cancels any animation. start
 * animates linearly from the bar's drawn position to one step further, capped at maxProgress. A
 * later start or stop picks up from the drawn value, and detaching from the window cancels the
 * animation.
 */
package com.cylalor.thirtydaylib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Button background that fills from left to right with the progress of the current exercise.
 * start() moves the fill smoothly to the next step within one second; stop() freezes it.
 */
public class BtnProgressLayout extends FrameLayout {
    private static final long STEP_DURATION = 1000;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100;
    /**
     * The step last set, clamped to 0..maxProgress; start aims one step above it.
     */
    private int currentProgress;
    /**
     * What is actually drawn; a float, so the bar can sit between steps during an animation.
     */
    private float drawnProgress;
    private ValueAnimator animator;

    public BtnProgressLayout(Context context) {
        this(context, null);
    }

    public BtnProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BtnProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Alpha 0x33 of 0xFF, about 20% opaque white, so the children stay readable over the fill.
        fillPaint.setColor(Color.argb(0x33, 0xFF, 0xFF, 0xFF));
    }

    public void setMaxProgress(int maxProgress) {
        // At least 1, so the division in dispatchDraw never divides by zero.
        this.maxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setCurrentProgress(int progress) {
        stop();
        // With max 10, 12 becomes 10 and -3 becomes 0. Lowering maxProgress later does not clamp
        // this value again.
        currentProgress = Math.max(0, Math.min(maxProgress, progress));
        drawnProgress = currentProgress;
        invalidate();
    }

    public void start() {
        // Cancels a running step first, so two animators never write drawnProgress at once.
        stop();
        final float from = drawnProgress;
        // With max 10 and current 4, the bar runs from its drawn value to 5 over one second; at
        // current 10 it stays at 10.
        final float to = Math.min(maxProgress, currentProgress + 1);
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(STEP_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawnProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // cancel leaves drawnProgress where the animation stopped, which is where the bar
            // freezes.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator, so it no longer invalidates a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // For example, width 300, drawn 2.5 and max 10 give a right edge of 75.
        float right = getWidth() * drawnProgress / maxProgress;
        canvas.drawRect(0, 0, right, getHeight(), fillPaint);
        // Called after the rectangle, so the children draw on top of the fill.
        super.dispatchDraw(canvas);
    }
}
