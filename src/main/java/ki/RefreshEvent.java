package ki;

/**
 * Posted on the event bus when screens must refresh, e.g. after a purchase; type tells what
 * changed (0 = purchase state).
 */
public class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
