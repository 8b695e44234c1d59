package events;

/**
 * Posted after a purchase changes what the app shows (ads removed, pro unlocked).
 */
public class RefreshEvent {
}
