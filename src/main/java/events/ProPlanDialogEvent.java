package events;

/**
 * Posted when the pro plan dialog closes, so the plan page reloads its cards.
 */
public class ProPlanDialogEvent {
}
