/*
 * Wraps category, action and label in an EventData and hands it, with the context, to the shared
 * EventDispatcher instance.
 */
package ads.core;

import android.content.Context;

public abstract class EventTracker {

    public static void sendEvent(String category,
                                 String action,
                                 String label,
                                 Context context) {
        EventData ev = new EventData(category, action, label);
        EventDispatcher.instance.dispatch(ev, context);
    }
}
