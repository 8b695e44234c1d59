/*
 * A CardView that watches each touch gesture for a horizontal swipe and locks the gesture to
 * whichever axis moves first. dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent each run
 * resolveDirection on the event, pass it to their optional listener, then to the superclass. Each
 * returns true whenever a horizontal swipe is detected, so the event counts as consumed. All three
 * share the start point and axis flags, so the same event can be evaluated more than once as it
 * travels through them.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

public class MyCardView extends CardView {
    private View.OnTouchListener touchListener;
    private View.OnTouchListener dispatchTouchListener;
    private View.OnTouchListener interceptTouchListener;
    /**
     * Holds the superclass's most recent intercept result.
     */
    private boolean intercepted = false;

    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setOnLeftAndRightListener(MyRecyclerView.OnLeftAndRightListener onLeftAndRightListener) {
    }

    public void setOnTouchdispatchTouchListener(View.OnTouchListener onTouchListener) {
        this.dispatchTouchListener = onTouchListener;
    }

    public void setOnTouchExentInterceptListener(View.OnTouchListener onTouchListener) {
        this.interceptTouchListener = onTouchListener;
    }

    public void setOnTouchExentListener(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    /**
     * Per-gesture state, reset on each ACTION_DOWN: the start point and which axis, if any, has
     * locked. At most one axis locks per gesture, because a lock pins the other coordinate to its
     * start value.
     */
    boolean horizontalMoved = false;
    float startX;
    float startY;
    boolean verticalMoved = false;

    // Returns 0 for a swipe to the right, 1 for a swipe to the left, -1 otherwise
    private int resolveDirection(MotionEvent motionEvent) {
        // For every event after the down, a locked axis rewrites the event's own location. A
        // horizontal lock pins y to the start and a vertical lock pins x, so the listeners and the
        // superclass see movement along one axis only.
        if (motionEvent.getAction() != 0) {
            if (this.horizontalMoved) {
                motionEvent.setLocation(motionEvent.getX(), this.startY);
            }
            if (this.verticalMoved) {
                motionEvent.setLocation(this.startX, motionEvent.getY());
            }
        }
        switch (motionEvent.getAction()) {
            case 0:
                this.horizontalMoved = false;
                this.verticalMoved = false;
                this.startX = motionEvent.getX();
                this.startY = motionEvent.getY();
                break;
            case 2:
                // A 20 px threshold applies on each axis, with horizontal checked first. For
                // example, a down at (100, 50) and a move to (130, 55) give dx 30, so the
                // horizontal lock is set and 0 is returned for rightward; a move to (70, 55) would
                // return 1.
                if (Math.abs(motionEvent.getX() - this.startX) <= 20.0f) {
                    // A vertical lock still returns -1, so vertical drags are left to normal touch
                    // handling.
                    if (Math.abs(motionEvent.getY() - this.startY) > 20.0f) {
                        this.verticalMoved = true;
                        break;
                    }
                } else {
                    this.horizontalMoved = true;
                    return motionEvent.getX() - this.startX > 0.0f ? 0 : 1;
                }
                break;
        }
        return -1;
    }

    public boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr) {
        boolean dispatchNestedScroll = super.dispatchNestedScroll(i, i2, i3, i4, iArr);
        // The array is the window offset. When it reports no movement on either axis, false is
        // returned even if the superclass dispatched the scroll.
        if (iArr == null || iArr.length < 2) {
            return dispatchNestedScroll;
        }
        switch (iArr[0]) {
            case 0:
                if (iArr[1] == 0) {
                    return false;
                }
                break;
        }
        return dispatchNestedScroll;
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean isHorizontalSwipe = resolveDirection(motionEvent) >= 0;
        if (this.dispatchTouchListener != null) {
            this.dispatchTouchListener.onTouch(this, motionEvent);
        }
        // The superclass still receives the event when a swipe is detected; only the return value
        // is forced to true.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        return isHorizontalSwipe || dispatchTouchEvent;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean isHorizontalSwipe = resolveDirection(motionEvent) >= 0;
        if (this.interceptTouchListener != null) {
            this.interceptTouchListener.onTouch(this, motionEvent);
        }
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        this.intercepted = onInterceptTouchEvent;
        return isHorizontalSwipe || onInterceptTouchEvent;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean isHorizontalSwipe = resolveDirection(motionEvent) >= 0;
        if (this.touchListener != null) {
            this.touchListener.onTouch(this, motionEvent);
        }
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        return isHorizontalSwipe || onTouchEvent;
    }
}
