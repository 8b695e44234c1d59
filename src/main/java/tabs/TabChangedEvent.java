package tabs;

/**
 * Posted by the main screen each time its tabs are refreshed, with the tab now shown.
 */
public class TabChangedEvent {
    public final int tab;

    public TabChangedEvent(int tab) {
        this.tab = tab;
    }
}
