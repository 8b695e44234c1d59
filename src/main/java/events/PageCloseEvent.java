package events;

/**
 * Asks an open purchase page to close; code 0 closes it.
 */
public class PageCloseEvent {
    public final int code;

    public PageCloseEvent(int code) {
        this.code = code;
    }
}
