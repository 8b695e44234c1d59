/*
 * Pager whose swiping is gated by one flag that the touch, intercept and scroll checks all read.
 * The flag starts false, so swiping stays off until setSwipeable(true) is called.
 */
package com.zj.lib.recipes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager which can set the ability to swipe as enabled/disabled.
 */
public class SwipeableViewPager extends ViewPager {
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reporting no horizontal scroll while swiping is disabled tells parent views this pager
        // will not take the gesture.
        return swipeable && super.canScrollHorizontally(direction);
    }

    private boolean swipeable;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false without calling super leaves touches to child views and parents while
        // swiping is disabled.
        return swipeable ? super.onInterceptTouchEvent(event) : false;
    }

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag; it takes effect from the next touch or scroll check.
     */
    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeable ? super.onTouchEvent(event) : false;
    }
}
