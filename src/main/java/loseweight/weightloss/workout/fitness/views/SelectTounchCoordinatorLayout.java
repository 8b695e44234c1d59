/*
 * Wraps CoordinatorLayout so that it does not consume touches itself: onTouchEvent returns false
 * while touchBlocked is set, and the flag starts true with nothing in the class clearing it.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SelectTounchCoordinatorLayout extends CoordinatorLayout {

    private boolean touchBlocked = true;

    public SelectTounchCoordinatorLayout(Context context) {
        super(context);
    }

    public SelectTounchCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectTounchCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets the event go back up to the parent; dispatch to children is
        // untouched.
        if (touchBlocked) return false;
        return super.onTouchEvent(ev);
    }
}
