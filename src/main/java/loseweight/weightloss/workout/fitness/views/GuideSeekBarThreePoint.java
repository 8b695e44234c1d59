/*
 * A three-stop slider built on ConstraintLayout that inflates labels, a progress line and a thumb,
 * and intercepts every touch. Dragging sets the progress line's layout width through
 * ThumbWidthAdjuster and moves the thumb by translation. On release, a fling or the release zone
 * picks a stop. selectPoint then resizes the line, animates the thumb there, swaps label
 * backgrounds and reports user-caused changes. Until the thumb's first layout, thumbWidth is a
 * 20dp default; a posted update then replaces it with the measured width.
 */
package loseweight.weightloss.workout.fitness.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import loseweight.weightloss.workout.fitness.R;
import im.StringDecoder;

public class GuideSeekBarThreePoint extends ConstraintLayout {

    public static int firstPoint = 1;
    public static int secondPoint = firstPoint + 1;
    public static int thirdPoint = secondPoint + 1;
    private static final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    private View startLabel;
    private View labelOne;
    private View labelTwo;
    private View labelThree;
    private View progressLine;

    private OnPointSelectedListener listener;

    private VelocityTracker velocityTracker;
    private ThumbWidthAdjuster thumbWidthAdjuster;

    private int minFlingVelocity;
    private int maxFlingVelocity;

    private View thumbView;
    /**
     * Holds one of the 1..3 constants; compared before notifying so repeated selection of the same
     * stop stays silent.
     */
    private int currentSelectCircle = firstPoint;
    private int thumbWidth = 0;
    /**
     * When false, moves are ignored and only the release picks a stop.
     */
    private boolean dragEnabled = true;
    /**
     * 2dp floor for the progress line width; drags at or left of it pin the thumb at translation
     * 0.
     */
    private int minX = 0;
    private float downX = 0;
    private float lastX = 0;

    public GuideSeekBarThreePoint(Context context) {
        super(context);
        initViews();
    }

    public GuideSeekBarThreePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GuideSeekBarThreePoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // Consume all touches so the child views never receive them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.guide_seekbar_three_view, this, true);

        startLabel = findViewById(R.id.idTVStartPoint);
        progressLine = findViewById(R.id.idPBGuideProgress);
        thumbWidthAdjuster = new ThumbWidthAdjuster(progressLine);

        labelOne = findViewById(R.id.idTVLabelLeft);
        labelTwo = findViewById(R.id.idTVLabelCenter);
        labelThree = findViewById(R.id.idTVLabelRight);
        thumbView = findViewById(R.id.idViewSlider);

        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        thumbWidth = (int) getResources().getDimension(R.dimen.dp_20);
        // Posted so the measured width replaces the 20dp default once layout has run.
        thumbView.post(this::updateThumbWidth);

        minX = (int) getResources().getDimension(R.dimen.dp_2);
    }

    private void updateThumbWidth() {
        thumbWidth = thumbView.getWidth();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * position is the new line width, applied at once; offset is the target translation, animated
     * from the current one over 80 ms with deceleration. With auto-cancel, a new selection cancels
     * a still-running thumb animation instead of competing with it.
     */
    private void animateThumb(int position, int offset) {
        thumbWidthAdjuster.setWidth(position);

        ObjectAnimator lineAnimator = ObjectAnimator.ofFloat(thumbView, StringDecoder.decode("", ""), new float[]{thumbView.getTranslationX(), offset});

        lineAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getListener(GuideSeekBarThreePoint.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lineAnimator.setAutoCancel(true);
        lineAnimator.setDuration(80);
        lineAnimator.setInterpolator(interpolator);
        lineAnimator.start();
    }

    private float getRealWidth() {
        return (float) getWidth() - getResources().getDimension(R.dimen.dp_15);
    }

    public void setLineVisible(boolean visible) {
        if (visible) {
            progressLine.setVisibility(VISIBLE);
        } else {
            progressLine.setVisibility(GONE);
        }
    }

    public interface AnimatorListener {

    }

    public void setAnimatorListener(GuideSeekBarThreePoint.AnimatorListener listener) {
    }

    /**
     * The first stop uses line width minX and translation 0. The second uses half the real width
     * and centres the thumb on labelTwo's laid-out left edge. Example: left 150, width 60,
     * thumbWidth 20 gives 150 + 30 - 10 = 170. The third fills the real width and sits flush
     * right.
     */
    public void selectPoint(int circleIndex, boolean fromUser) {
        int position = minX;
        int offset = 0;

        if (circleIndex == firstPoint) {
            labelTwo.setBackgroundResource(R.drawable.thumb_bg_stopped);
            labelThree.setBackgroundResource(R.drawable.thumb_bg_stopped);
            if (currentSelectCircle != circleIndex && listener != null && fromUser) {
                listener.onPointSelected(firstPoint);
            }
        } else if (circleIndex == secondPoint) {
            position = (int) (getRealWidth() / 2.0f);
            offset = (int) ((labelTwo.getLeft() + labelTwo.getWidth() / 2.0f) - thumbWidth / 2.0f);
            labelThree.setBackgroundResource(R.drawable.thumb_bg_stopped);
            if (currentSelectCircle != circleIndex && listener != null && fromUser) {
                listener.onPointSelected(secondPoint);
            }
        } else if (circleIndex == thirdPoint) {
            position = (int) getRealWidth();
            offset = getWidth() - thumbView.getWidth();
            labelTwo.setBackgroundResource(R.drawable.thumb_bg_started);
            if (currentSelectCircle != circleIndex && listener != null && fromUser) {
                listener.onPointSelected(thirdPoint);
            }
        }
        animateThumb(position, offset);
        currentSelectCircle = circleIndex;
    }

    public int getCurrentSelectCircle() {
        return currentSelectCircle;
    }

    static GuideSeekBarThreePoint.AnimatorListener getListener(GuideSeekBarThreePoint seekBar) {
        return null;
    }

    /** Whether the thumb follows a drag; taps and flings still pick a point. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Zones split at a quarter and three quarters of the width: with width 400, edge1 = 100 and
     * edge2 = 300, so a slow release at 120 picks the second stop.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        int edge1 = getWidth() / 4;
        int edge2 = getWidth() / 2 + edge1;

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    setMoveProgress(x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastX = ev.getX();
                VelocityTracker track = velocityTracker;
                final int pointerId = ev.getPointerId(0);
                track.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = track.getXVelocity(pointerId);

                float motionDeltaX = Math.abs(lastX - downX);
                // A fling moves one stop in its direction from the half where the finger lifted; a
                // fling released exactly at the midpoint matches neither branch and selects
                // nothing.
                if (Math.abs(velocity) > minFlingVelocity && motionDeltaX > getWidth() / 8) {
                    if (x < getWidth() / 2) {
                        if (velocity > 0) {
                            selectPoint(secondPoint, true);
                        }
                        else {
                            selectPoint(firstPoint, true);
                        }
                    }
                    else if (x > getWidth() / 2) {
                        if (velocity > 0) {
                            selectPoint(thirdPoint, true);
                        }
                        else {
                            selectPoint(secondPoint, true);
                        }
                    }
                }
                else if (x < edge1) {
                    selectPoint(firstPoint, true);
                }
                else if (x >= edge1 && x < edge2) {
                    selectPoint(secondPoint, true);
                }
                else if (x >= edge2) {
                    selectPoint(thirdPoint, true);
                }
                // Recycled at the end of every gesture so the next one starts with a fresh
                // tracker.
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    /**
     * Clamps the drag. Example with width 400, thumbWidth 20 and minX 2: rawX 1 gives line width 2
     * and thumb 0; rawX 390 gives the full real width and thumb 380; rawX 200 gives both 200.
     */
    public void setMoveProgress(final float rawX) {
        // x is the width of the progress line, translationX the position of the thumb
        float x;
        float translationX;
        if (rawX <= minX) {
            x = minX;
            translationX = 0;
        }
        else if (rawX >= getWidth() - thumbWidth) {
            x = getRealWidth();
            translationX = getWidth() - thumbWidth;
        }
        else {
            x = rawX;
            translationX = rawX;
        }

        // labelTwo shows its started background once the line reaches half the width, matching the
        // background selectPoint gives at the third stop.
        if (x >= getWidth() / 2) {
            labelTwo.setBackgroundResource(R.drawable.thumb_bg_started);
        }
        else {
            labelTwo.setBackgroundResource(R.drawable.thumb_bg_stopped);
        }
        thumbWidthAdjuster.setWidth(x);
        thumbView.setTranslationX(translationX);
    }

    public void setOnSelectedListener(OnPointSelectedListener _listener) {
        listener = _listener;

    }

    public interface OnPointSelectedListener {
        void onPointSelected(int circleIndex);
    }

    /**
     * Sets the wrapped view's layout width and requests a new layout; it reads the view's existing
     * layout params, which the inflated view already has.
     */
    private class ThumbWidthAdjuster {
        private View view;

        public ThumbWidthAdjuster(View view) {
            this.view = view;
        }

        public void setWidth(float width) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) width;
            view.requestLayout();
        }
    }
}
