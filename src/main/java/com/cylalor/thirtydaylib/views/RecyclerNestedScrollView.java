/*
 * NestedScrollView that stops intercepting touches once a drag becomes mostly horizontal, so
 * horizontally scrolling children keep the gesture and vertical drags still scroll this view.
 * onInterceptTouchEvent records the down point and, on each move, checks whether horizontal travel
 * beats vertical travel by more than a 3 dp slop. The flag then stays set until the next down
 * event.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import app.workout2.ScreenUtils;

/**
 * NestedScrollView 布局
 */
public class RecyclerNestedScrollView extends NestedScrollView {

    boolean isHorizontalDrag = false; // 是否水平拖动 true水平拖动则 NestedScrollView不消耗事件将事件交给子view处理
    float downX;
    float downY;
    int touchSlop;//用于控制手指滑动的距离

    public RecyclerNestedScrollView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public RecyclerNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public RecyclerNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        touchSlop = ScreenUtils.dpToPx(context, 3.0F);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return super.onInterceptHoverEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Reset on each down, so every new gesture starts undecided.
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                // With a 9 px slop, a move of dx 20 and dy 5 gives 15 > 9 and counts as
                // horizontal. A move of dx 20 and dy 15 gives 5 and does not.
                if (Math.abs(deltaX) - Math.abs(deltaY) > touchSlop) {
                    // 水平滑动，将事件交给子View处理
                    isHorizontalDrag = true;
                }
                break;
        }
        // Once the flag is set, this returns false for the rest of the gesture, including the up
        // event, so the parent never takes the gesture over.
        if(isHorizontalDrag)
            return false;
        return super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
