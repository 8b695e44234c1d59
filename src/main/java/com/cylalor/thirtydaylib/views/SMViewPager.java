/*
 * A ViewPager that, when setCanSlideLeft(false) is set, swallows leftward finger moves so the next
 * page cannot be reached by swiping. isBlocked records the x of each touch-down and flags a move
 * that lies left of it. Both touch hooks check isBlocked before the pager sees the event.
 */
package com.cylalor.thirtydaylib.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can refuse swipes towards the next page (the finger sliding left), so a step
 * is left only through the page's own button.
 */
public class SMViewPager extends ViewPager {
    /**
     * While true, isBlocked returns false at once and downX is not updated.
     */
    private boolean canSlideLeft = true;
    private float downX;

    public SMViewPager(Context context) {
        super(context);
    }

    public SMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSlideLeft(boolean canSlideLeft) {
        this.canSlideLeft = canSlideLeft;
    }

    /**
     * A down event always passes through to the pager. Only moves further left than the down point
     * are blocked; rightward moves still page back.
     */
    private boolean isBlocked(MotionEvent ev) {
        if (canSlideLeft) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                return ev.getX() < downX;
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the gesture with the child views instead of letting the pager take
        // it over.
        if (isBlocked(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the move without passing it to ViewPager, so the pager does not
        // scroll.
        if (isBlocked(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
