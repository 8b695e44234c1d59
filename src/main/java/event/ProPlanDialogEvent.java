package event;

/**
 * Posted by the workout-complete dialog: NEXT when the user goes on, DISMISS or CLOSE when it goes away.
 */
public class ProPlanDialogEvent {

    public enum Type {
        NEXT,
        DISMISS,
        CLOSE
    }

    public Type action;

    public ProPlanDialogEvent(Type action) {
        this.action = action;
    }
}
