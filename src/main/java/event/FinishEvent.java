package event;

/**
 * Posted on the event bus when the workout screens should close.
 */
public class FinishEvent {
}
