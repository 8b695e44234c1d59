/*
 * Tracks a weakly held view against a scrolling viewport and moves items that have become due into
 * a batch rendered by ItemRenderer. Both queues come from the EventTracker2 passed to create:
 * pending TimedItems and active MrcStat entries that remember the top where visibility started.
 * update reads a visibility value and the context from the current view, and checkVisibility uses
 * them to decide what is due. reset clears both queues and drops the view.
 */
package ads.core;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VisibilityTracker {

    public final ItemQueue activeItems;
    public final ItemQueue pendingItems;
    /**
     * Weak reference, so the tracker does not keep the view alive. A collected view gives a null
     * context, which checkVisibility treats as "no view".
     */
    public WeakReference viewRef;

    public static VisibilityTracker create(EventTracker2 store) {
        ItemQueue pendingItems = store.getQueue(2);
        ItemQueue activeItems = store.getSharedQueue(2);
        return new VisibilityTracker(pendingItems, activeItems);
    }

    public void update(float viewportTop, float viewportBottom) {
        View view;
        // Stays 0 with a null context when no view is attached or it was collected.
        double visibility = 0.0f;
        Context context = null;
        if (viewRef != null) {
            view = (View) viewRef.get();
            if (view != null) {
                visibility = com.my.target.k.c(view);
                context = view.getContext();
            }
        }

        checkVisibility(visibility, viewportTop, viewportBottom, context);
    }

    public void setView(View view) {
        // A null view only clears the existing reference. If there was no reference yet, a
        // WeakReference to null is stored instead.
        if (view == null && viewRef != null) {
            viewRef.clear();
            return;
        }

        viewRef = new WeakReference<>(view);
    }

    public void reset() {
        if (viewRef != null) {
            viewRef.clear();
        }

        // These lists live in the ItemQueue objects taken from the store, so every holder of those
        // queues sees them emptied.
        activeItems.items.clear();
        pendingItems.items.clear();

        viewRef = null;
    }

    public VisibilityTracker(ItemQueue pendingItems, ItemQueue activeItems) {
        this.activeItems = activeItems;
        this.pendingItems = pendingItems;
    }

    public final void checkVisibility(double visibility, float top, float bottom, Context context) {
        // Nothing is queued, so there is no work and nothing is rendered.
        if (pendingItems.items.isEmpty() && activeItems.items.isEmpty()) {
            return;
        }

        // Pending items stay queued and nothing is rendered. Active entries lose their recorded
        // start top, so tracking restarts once a view is back.
        if (context == null) {
            // empty view = no visibility
            for (MrcStat e : (List<MrcStat>) activeItems.items) {
                e.setValue(-1.0f);
            }
            return;
        }

        // Fresh batch for this pass, sized with the pending queue's capacity.
        ItemQueue pendingMessages = ItemQueue.create(new ArrayList(), pendingItems.capacity);
        while (!pendingItems.items.isEmpty()) {
            int currentIndex = pendingItems.items.size() - 1;
            TimedItem item = (TimedItem) pendingItems.items.get(currentIndex);
            // Items are taken from the end of the list. The first one for which
            // FloatUtils.compare(position, top) returns 1 stops the scan and stays queued, along
            // with everything before it.
            if (FloatUtils.compare(item.getPosition(), top) == 1) {
                break;
            }

            TimedItem msg = (TimedItem) pendingItems.items.remove(currentIndex);
            // Removed items are kept only when both conditions agree; all others are dropped. With
            // time 50 and visibility 60, a completed item is kept and an uncompleted one dropped.
            // With visibility 40, the reverse holds.
            boolean onScreen = msg.time <= visibility;
            boolean visible = msg.isCompleted();
            if ((onScreen && visible) || (!onScreen && !visible)) {
                pendingMessages.items.add(msg);
            }
        }

        float viewportHeight = bottom - top;

        Iterator visibilityIterator = activeItems.items.iterator();
        while (visibilityIterator.hasNext()) {
            MrcStat statistic = (MrcStat) visibilityIterator.next();
            int duration = statistic.duration;
            float oldTop = statistic.getValue();

            // True while visibility is below the entry's duration; e.g. duration 50 with
            // visibility 30 gives true.
            boolean startTracking = visibility < duration;
            // check reset
            boolean isReset = oldTop < 0.0f;
            // check exit conditions
            boolean hasHeight = FloatUtils.compare(viewportHeight, statistic.threshold) == -1;
            // In a short viewport, an entry that is under-visible or not yet started is finished
            // at once. Entries marked trackOnce are removed without being rendered.
            if (hasHeight && (startTracking || isReset)) {
                if (!statistic.trackOnce) {
                    pendingMessages.items.add(statistic);
                }
                visibilityIterator.remove();
                continue;
            }

            if (startTracking) {
                // not visible enough: drop the start position
                statistic.setValue(-1.0f);
                continue;
            }

            // check update conditions
            float change = top - oldTop;
            // First visible pass: remember where the viewport top was and wait for it to move.
            if (isReset) {
                statistic.setValue(top);
                continue;
            }

            // The viewport must move at least threshold past the recorded top. With oldTop 100 and
            // threshold 100, top 150 (change 50) keeps waiting, while top 220 (change 120)
            // finishes the entry.
            if (FloatUtils.compare(change, statistic.threshold) == -1) {
                continue;
            }

            // check impression conditions
            if (!statistic.trackOnce) {
                pendingMessages.items.add(statistic);
            }
            visibilityIterator.remove();
        }

        // Rendered on every pass that reaches here, even when the batch is empty.
        ItemRenderer.render(pendingMessages, 1, context);
    }

}
