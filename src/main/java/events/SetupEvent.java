package events;

/** Posted when the plan set-up pages close; value tells whether the plan stays paused. */
public class SetupEvent {

    public final boolean value;

    public SetupEvent(boolean value) {
        this.value = value;
    }
}
