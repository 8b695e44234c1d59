/*
 * Calendar view that claims every touch for itself: onInterceptTouchEvent returns true, so child
 * views never receive touches and the events go to this view's own onTouchEvent.
 */
package loseweight.weightloss.workout.fitness.views.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cytevex.widget.calendarview.CalendarView;

public class WorkoutCalendarView extends CalendarView {

    public WorkoutCalendarView(Context context) {
        super(context);
    }

    public WorkoutCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
