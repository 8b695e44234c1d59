/*
 * Counts window attachments across a group of text views and, when the count reaches the group
 * size, posts a shared task to the last view's message queue. Each view gets its own listener, but
 * all the listeners share one Boolean list, so the list's size is the number of views currently
 * attached.
 */
package app.workout2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AttachListener implements View.OnAttachStateChangeListener {
    /**
     * Shared by every listener in the group; each attach adds one entry and each detach takes one
     * away.
     */
    final List<Boolean> attachedStates;
    final List<AppCompatTextView> views;
    final Runnable runnable;

    AttachListener(List<Boolean> winAttached,
                   List<? extends AppCompatTextView> views, Runnable runnable) {
        this.attachedStates = winAttached;
        this.views = (List<AppCompatTextView>) views;
        this.runnable = runnable;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.attachedStates.add(true);
        // With three views the task is posted on the third attach; if one view detaches and
        // attaches again, the size returns to three and the task is posted again.
        if (this.attachedStates.size() == this.views.size()) {
            Iterable states = this.attachedStates;
            boolean allAttached;
            if (states instanceof Collection && ((Collection) states).isEmpty()) {
                allAttached = true;
            } else {
                Iterator iterator = states.iterator();
                allAttached = true;
                while (iterator.hasNext()) {
                    Boolean attached = (Boolean) iterator.next();
                    if (!attached) {
                        allAttached = false;
                        break;
                    }
                }
            }

            if (allAttached) {
                AppCompatTextView lastView = CollectionsKt.lastOrNull(this.views);
                if (lastView != null) {
                    ((View) lastView).post(this.runnable);
                }
            }

        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // remove(true) boxes to Boolean and removes a single TRUE entry, which lowers the count by
        // one.
        this.attachedStates.remove(true);
    }
}
