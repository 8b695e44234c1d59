package app.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide event channel, carried by the default EventBus.
 */
public class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    private EventHub() {
    }

    public static EventHub getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
