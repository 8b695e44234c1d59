/*
 * Pairs an ad slot with action and category names and reports events through that slot's listener.
 * Every helper funnels into send, fixing its second argument: 0 for sendInfo, 1 for both warning
 * variants, 3 for sendPlain.
 */
package ads.core;

public class TrackingEvent {

    public boolean enabled;
    public AdSlot slot;
    public final static TrackingEvent EMPTY = new TrackingEvent(AdSlot.EMPTY, "empty", "empty");
    public AdSlot getSlot() {
        return this.slot;
    }
    public final String action;
    public final String category;



    public void sendPlain(int value, int eventType) {
        send(value, 3, eventType, null);
    }

    public TrackingEvent(AdSlot slot, String action, String category){
        enabled = true;
        this.slot = slot;
        this.action = action;
        this.category = category;
    }


    public final void send(int value, int action, int traffic, String to) {
        // Requires slot and its listener to be non-null, and the listener's last argument is
        // always null.
        this.slot.listener.onEvent(this, value, action, traffic, to, null);
    }



    public void sendInfo(int action, int traffic, String to) {
        send(action, 0, traffic, to);
    }


    public void sendWarning(int action, int traffic) {
        send(action, 1, traffic, null);
    }





    public boolean isEnabled() {
        return enabled;
    }

    public void sendWarningText(int action, int traffic, String to) {
        send(action, 1, traffic, to);
    }


}
