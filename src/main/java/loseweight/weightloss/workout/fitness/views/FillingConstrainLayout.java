/*
 * A ConstraintLayout that can hand touch handling to a GestureDetector set from outside. With a
 * detector set, the detector decides interception for each event, and events that then reach this
 * layout go to it. With no detector, the layout acts as a plain ConstraintLayout.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FillingConstrainLayout extends ConstraintLayout {

    private boolean intercepting;
    GestureDetector gestureDetector = null;

    public FillingConstrainLayout(Context context) {
        super(context);
    }

    public FillingConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillingConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector's return value decides interception, so a gesture it reports as handled
            // is taken away from the children.
            intercepting = gestureDetector.onTouchEvent(ev);
        } else {
            intercepting = super.onInterceptTouchEvent(ev);
        }
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also checks for null, since setGestureDetector(null) can clear the detector between
        // events.
        if (intercepting && gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setGestureDetector(GestureDetector detector) {
        this.gestureDetector = detector;
    }
}
