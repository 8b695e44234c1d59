package event;

/**
 * Posted to every open BaseActivity; FINISH closes them all.
 */
public class ActivityEvent {

    public enum Type {
        FINISH
    }

    public final Type type;

    public ActivityEvent(Type type) {
        this.type = type;
    }
}
