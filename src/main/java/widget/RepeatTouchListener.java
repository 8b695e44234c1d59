/*
 * Turns a press-and-hold into repeated clicks. Touch down clicks once and posts repeater on a
 * main-thread handler. Each run of repeater posts itself again for normalInterval ms later and
 * clicks, until up or cancel removes it. touchedView is the state shared between onTouch and the
 * runnable: a non-null value means a press is active.
 */
package widget;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks once on touch down, then again every normalInterval ms while the finger stays down, after a first
 * wait of initialInterval ms (the +/- buttons of the exercise detail sheet).
 */
public class RepeatTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private View touchedView;

    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // Stops a run that was already queued when release cleared the view.
            if (touchedView == null) {
                return;
            }
            // Posted before clicking, so the next click is timed from the start of this run, not
            // from the end of the listener's work.
            handler.postDelayed(this, normalInterval);
            clickListener.onClick(touchedView);
        }
    };

    public RepeatTouchListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any repeat still pending from an earlier press, so two chains never run at
                // once. For example, with initialInterval 400 and normalInterval 100, clicks fire
                // at 0, 400, 500 and 600 ms while the finger stays down.
                handler.removeCallbacks(repeater);
                touchedView = view;
                handler.postDelayed(repeater, initialInterval);
                view.setPressed(true);
                clickListener.onClick(view);
                // Returning true consumes the down event; without that the view would not receive
                // the later UP or CANCEL that stops the repeat.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                if (touchedView != null) {
                    touchedView.setPressed(false);
                }
                touchedView = null;
                return true;
        }
        // Other actions, such as MOVE, are not consumed and do not stop the repeat.
        return false;
    }
}
