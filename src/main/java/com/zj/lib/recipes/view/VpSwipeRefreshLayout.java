/*
 * Keeps a pull-to-refresh layout from stealing sideways drags: down records the start point, each
 * move compares horizontal with vertical travel from it, and up or cancel clears the flag before
 * the next gesture.
 */
package com.zj.lib.recipes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Device-scaled slop in pixels, which horizontal travel must exceed.
     */
    private final int touchSlop;
    private float downY;
    private float downX;
    private boolean isHorizontalSwipe;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Once a drag turns horizontal, stop intercepting so horizontally scrolling children keep the gesture.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // Reset per gesture so an earlier sideways drag never blocks a new pull.
                isHorizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe) {
                    // Later moves of a horizontal gesture skip super, so refresh cannot start
                    // mid-drag.
                    return false;
                } else {
                    float currentY = ev.getY();
                    float currentX = ev.getX();
                    float diffX = Math.abs(currentX - downX);
                    float diffY = Math.abs(currentY - downY);

                    // Example with slop 8: dx 12, dy 5 counts as horizontal; dx 12, dy 15 falls
                    // through to super.
                    if (diffX > touchSlop && diffX > diffY) {
                        isHorizontalSwipe = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalSwipe = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
