package events;

/**
 * Posted when the setup guide pager moves to another page.
 */
public class PageSelectedEvent {
    public final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
