package events;

/** Posted when the user's weight or its unit changed, so weight views reload. */
public class WeightChangedEvent {

    public WeightChangedEvent() {
    }
}
