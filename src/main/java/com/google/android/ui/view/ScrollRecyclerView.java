/*
 * A MyRecyclerView that halts a fling as soon as a touch arrives, so a finger landing on a moving
 * list stops it at once. Whether the gesture is then intercepted follows MyRecyclerView's slop
 * rules.
 */
package com.google.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollRecyclerView extends MyRecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Any event while settling, a down included, calls stopScroll before the slop checks in
        // MyRecyclerView.
        if (getScrollState() == SCROLL_STATE_SETTLING) {
            stopScroll();
        }
        return super.onInterceptTouchEvent(e);
    }

}
