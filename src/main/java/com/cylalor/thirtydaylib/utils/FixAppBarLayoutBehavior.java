package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.z0_2;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void y(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.y(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        fixOverscrollState(dyUnconsumed, abl, target, type);
    }

    @Override
    public void w(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.w(coordinatorLayout, abl, target, dx, dy, consumed, type);
        fixOverscrollState(dy, abl, target, type);
    }

    private void fixOverscrollState(int dyUnconsumed, AppBarLayout abl, View target, int type) {
        // type 1 is the non-touch (fling) nested scroll
        if (type == 1) {
            final int offset = K();
            if ((dyUnconsumed < 0 && offset == 0) || (dyUnconsumed > 0 && offset == -abl.getTotalScrollRange())) {
                z0_2.R0(target, 1);
            }
        }
    }
}
