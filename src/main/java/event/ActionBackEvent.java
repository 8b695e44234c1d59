package event;

/**
 * Posted by the quit screen of a workout: what the user chose when leaving an action.
 */
public class ActionBackEvent {

    public enum Type {
        BACK, SNOOZE, EXIT
    }

    public final Type action;

    public ActionBackEvent(Type action) {
        this.action = action;
    }
}
