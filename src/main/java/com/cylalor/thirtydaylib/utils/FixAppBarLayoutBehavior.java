/*
 * AppBarLayout behavior that ends a fling once the app bar cannot move any further. Both
 * nested-scroll callbacks let the parent behavior scroll first, then check whether a non-touch
 * scroll is pushing against an edge: down while fully expanded, or up while fully collapsed. In
 * either case the fling's nested scroll on the target is stopped.
 */
package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * This constructor lets the behavior be named in a layout_behavior XML attribute, since
     * CoordinatorLayout creates behaviors from XML through it.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Only the leftover vertical distance that the parent did not use is checked here.
        fixOverscrollState(dyUnconsumed, abl, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // The pre-scroll passes the raw dy, so an edge is caught before the scrolling child
        // consumes the motion.
        fixOverscrollState(dy, abl, target, type);
    }

    private void fixOverscrollState(int dyUnconsumed, AppBarLayout abl, View target, int type) {
        // type 1 is the non-touch (fling) nested scroll
        if (type == 1) {
            // Offset 0 means fully expanded and minus the total scroll range means fully
            // collapsed. For example, with a range of 200, an offset of -200 and a dy of 15
            // upward, the fling is stopped.
            final int offset = getTopAndBottomOffset();
            if ((dyUnconsumed < 0 && offset == 0) || (dyUnconsumed > 0 && offset == -abl.getTotalScrollRange())) {
                // Type 1 matches ViewCompat.TYPE_NON_TOUCH, so only the fling's nested scroll is
                // stopped and the user's touch scrolling is left alone.
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
