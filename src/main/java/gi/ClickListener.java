package gi;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click coming within half a second of the first, and
 * passes the others to onViewClick.
 */
public abstract class ClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500L;
    private long lastClick;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        onViewClick(view);
    }

    public void onViewClick(View view) {
    }
}
