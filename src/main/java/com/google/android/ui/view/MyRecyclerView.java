/*
 * A RecyclerView that decides on its own whether to take over a touch gesture. It ignores
 * children's requests to block interception and records where the active pointer went down. On a
 * move it intercepts only when the travel passes the touch slop along an axis the layout manager
 * can scroll. The slop follows setScrollingTouchSlop.
 */
package com.google.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /**
     * Id of the pointer whose down position is in lastDownX and lastDownY; -1 until the first
     * down.
     */
    private int activePointerId;

    private int lastDownX;

    private int lastDownY;

    /**
     * Slop in pixels compared against move distance; starts at the default scaled touch slop.
     */
    private int scrollTouchSlop;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activePointerId = -1;
        scrollTouchSlop = ViewConfiguration.get(getContext())
                .getScaledTouchSlop();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Requests from children are ignored so this view keeps deciding on interception.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        int actionIndex = MotionEventCompat.getActionIndex(event);
        switch (action) {
            // Case 0 is ACTION_DOWN and case 5 is ACTION_POINTER_DOWN; a new pointer becomes the
            // tracked one. Adding 0.5 before the cast rounds positive coordinates to the nearest
            // pixel.
            case 0: {
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                lastDownX = (int) (event.getX() + 0.5f);
                lastDownY = (int) (event.getY() + 0.5f);
                return super.onInterceptTouchEvent(event);
            }
            case 5: {
                activePointerId = MotionEventCompat.getPointerId(event, actionIndex);
                lastDownX = (int) (MotionEventCompat.getX(event, actionIndex) + 0.5F);
                lastDownY = (int) (MotionEventCompat.getY(event, actionIndex) + 0.5F);
                return super.onInterceptTouchEvent(event);
            }
            case 2: {
                int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                // If the tracked pointer is no longer in the event, the move is not intercepted.
                if (pointerIndex < 0) {
                    return false;
                }
                int x = (int) (MotionEventCompat.getX(event, pointerIndex) + 0.5F);
                int y = (int) (MotionEventCompat.getY(event, pointerIndex) + 0.5F);

                // Only intercept moves beyond the touch slop along a scrollable axis.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    int dx = x - lastDownX;
                    int dy = y - lastDownY;
                    boolean isScrollHorizontal;
                    boolean isScrollVertical;
                    // Needs a layout manager set, since both checks go through it.
                    isScrollHorizontal = getLayoutManager().canScrollHorizontally();
                    isScrollVertical = getLayoutManager().canScrollVertically();
                    // Example with a vertical-only list and slop 8: dx 20, dy 10 gives false for
                    // both, so the child keeps the gesture; dx 5, dy 30 makes verticalDrag true.
                    // When both axes scroll, either axis past the slop counts regardless of the
                    // other.
                    boolean horizontalDrag = (isScrollHorizontal && Math.abs(dx) > scrollTouchSlop)
                            && (Math.abs(dx) >= Math.abs(dy) || isScrollVertical) ? true : false;
                    boolean verticalDrag = (isScrollVertical && Math.abs(dy) > scrollTouchSlop)
                            && (Math.abs(dy) >= Math.abs(dx) || isScrollHorizontal) ? true : false;
                    return horizontalDrag || verticalDrag ? super.onInterceptTouchEvent(event) : false;

                }
                // fall through
            }
            // Up, cancel, pointer up and moves while already dragging go straight to RecyclerView.
            default: {
                return super.onInterceptTouchEvent(event);
            }
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration launcher = ViewConfiguration
                .get(getContext());
        // 0 and 1 match RecyclerView's default and paging slop constants; any other value leaves
        // the local slop unchanged.
        switch (slopConstant) {
            case 0: {
                scrollTouchSlop = launcher.getScaledTouchSlop();
                break;
            }
            case 1: {
                scrollTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(launcher);
                break;
            }
        }
    }

}
