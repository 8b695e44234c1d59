package updates;

/**
 * Posted on the EventBus when the user's data (here: the reminders) changed, so that screens showing it reload.
 */
public class DataChangedEvent {
}
