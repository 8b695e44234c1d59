package loseweight.weightloss.workout.fitness.common;

import android.view.View;

/** Passes on a click only when the last one it passed on is at least 1 s old. */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000L;
    private long lastClick;

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            onNoDoubleClick(view);
        }
    }

    public abstract void onNoDoubleClick(View view);
}
