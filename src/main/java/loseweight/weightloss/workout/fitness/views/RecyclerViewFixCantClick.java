/*
 * Extends RecyclerView so that a tap during a fling can reach a child item when the list sits at
 * its top or bottom edge: for that down event the fling is stopped and interception is declined.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewFixCantClick extends RecyclerView {

    public RecyclerViewFixCantClick(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Read before the superclass call, because that call can change the scroll state on a down
        // event.
        boolean isScrollingState = getScrollState()==SCROLL_STATE_SETTLING;
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isScrollingState) {
            // Clears any earlier request, letting ancestors intercept again.
            getParent().requestDisallowInterceptTouchEvent(false);
            // At an edge, stop the fling so the touch reaches the child
            if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                stopScroll();
                return false;
            }
        }
        return intercepted;
    }

    public RecyclerViewFixCantClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFixCantClick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
