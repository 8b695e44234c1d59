package events;

/**
 * Asks the home page to refresh what it shows.
 */
public class RefreshEvent2 {
}
