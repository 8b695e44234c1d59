/*
 * Implements EventListener with empty bodies for every callback, so events, attachments and slot
 * notifications sent here are silently discarded.
 */
package ads.core;

import android.content.Context;

public final class NoOpEventListener implements EventListener {
    @Override
    public void onEvent(TrackingEvent event, int category, int action, int traffic, String statValue, String id) {

    }

    @Override
    public void onAttach(EventData data, Context context) {

    }

    @Override
    public void onSlot(AdSlot slot, int category, int action, int traffic, String statValue, String id) {

    }
}
