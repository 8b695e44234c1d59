package listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * List item click listener that ignores a second tap coming within half a second of the first.
 */
public abstract class ItemClickListener implements AdapterView.OnItemClickListener {
    private static final long MIN_INTERVAL = 500L;
    private long lastClick;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        onItemClicked(parent, view, position, id);
    }

    public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);
}
