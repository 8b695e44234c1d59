/*
 * A ViewPager whose swiping can be turned off with setNoScroll; while off it neither intercepts
 * nor handles touches, and an IllegalArgumentException from the base touch handling is logged and
 * reported as unhandled.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SMViewPager  extends ViewPager {
    /**
     * Defaults to false, so paging works until setNoScroll(true) is called.
     */
    private boolean noScroll = false;

    public SMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setNoScroll(boolean b) {
        noScroll = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            if (noScroll) {
                return false;
            } else {
                return super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (noScroll) {
                // Not intercepting leaves the whole gesture to child views.
                return false;
            } else {
                return super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

}
