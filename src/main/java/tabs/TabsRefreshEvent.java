package tabs;

/**
 * Asks the main screen to refresh its tabs.
 */
public class TabsRefreshEvent {
}
