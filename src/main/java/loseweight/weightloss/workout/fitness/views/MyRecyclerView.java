/*
 * Extends RecyclerView so that each touch event is first classified by resolveDirection. That
 * method records the down point and, once a move passes 20px on one axis, pins later events to
 * that axis by rewriting their coordinates in place. dispatchTouchEvent, onInterceptTouchEvent and
 * onTouchEvent each run that classification, notify an optional OnTouchListener set through the
 * matching setter, and then call the RecyclerView implementation. Each reports the event as
 * handled when the superclass handled it or the move was horizontal. The down point and axis flags
 * are fields shared by all three paths, and every down event resets them.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private boolean intercepted = false;
    private OnTouchListener touchListener;
    private OnTouchListener interceptTouchListener;
    private OnTouchListener dispatchTouchListener;

    public interface OnLeftAndRightListener{
    };
    public MyRecyclerView(Context context) {
        super(context);
        initView();
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

    }

    public void setOnLeftAndRightListener(OnLeftAndRightListener listener) {

    }

    /**
     * Returns false whenever the parent reported a zero window offset on both axes, even if the
     * superclass returned true; a null or shorter array keeps the superclass result.
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        boolean dispatchNestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
        if (offsetInWindow != null && offsetInWindow.length >= 2 && offsetInWindow[0] == 0 && offsetInWindow[1] == 0) {
            return false;
        }
        return dispatchNestedScroll;
    }

    /**
     * Shared by the dispatch, intercept and touch paths, so one event passing through all three is
     * classified once per path against the same down point.
     */
    float downX;
    float downY;
    boolean horizontalMoved = false;
    boolean verticalMoved = false;

    /**
     * Locks the gesture to the first axis that moved more than 20px.
     * Returns 0 for a move to the right, 1 for a move to the left, -1 otherwise.
     */
    private int resolveDirection(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (horizontalMoved) {
                // setLocation edits the event object itself, so listeners and the superclass
                // receive the pinned coordinate; once set, the flags stay until the next down.
                event.setLocation(event.getX(), downY);
            }
            if (verticalMoved) {
                event.setLocation(downX, event.getY());
            }
        }
        int direction = -1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Horizontal is tested first, so a move past 20px on both axes counts as
                // horizontal, e.g. down at (100,200) then move to (130,230): dx 30 gives direction
                // 0 and later events keep y at 200; a later move back within 20px of downX returns
                // -1 although horizontalMoved stays set.
                if (Math.abs(event.getX() - downX) > 20) {
                    horizontalMoved = true;
                    direction = event.getX() - downX > 0 ? 0 : 1;
                } else if (Math.abs(event.getY() - downY) > 20) {
                    verticalMoved = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                horizontalMoved = false;
                verticalMoved = false;
                downX = event.getX();
                downY = event.getY();
                break;
        }
        return direction;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        boolean consume = resolveDirection(event) >= 0;

        if (dispatchTouchListener != null) {
            dispatchTouchListener.onTouch(this, event);
        }

        // The listener's return value is ignored; when the superclass returns false, a horizontal
        // move still reports the event as handled.
        if (super.dispatchTouchEvent(event)) {
            return true;
        }
        return consume;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean consume = resolveDirection(e) >= 0;
        if (interceptTouchListener != null) {
            interceptTouchListener.onTouch(this, e);
        }
        // Superclass interception wins; otherwise a horizontal move makes this view take the
        // gesture from its children.
        intercepted = super.onInterceptTouchEvent(e);
        if (intercepted) {
            return true;
        }
        return consume;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = resolveDirection(event) >= 0;
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        if (super.onTouchEvent(event)) {
            return true;
        }
        return consume;
    }


    /**
     * Each setter replaces the single listener for its path, and null turns that path's callback
     * off.
     */
    public void setOnTouchExentInterceptListener(OnTouchListener touchListener) {
        this.interceptTouchListener = touchListener;
    }

    public void setOnTouchExentListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setOnTouchdispatchTouchListener(OnTouchListener touchListener) {
        this.dispatchTouchListener = touchListener;
    }
}
