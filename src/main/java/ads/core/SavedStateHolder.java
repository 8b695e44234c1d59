/*
 * Pairs a trackers list with a SubscriptionProvider. Both references are kept as passed, so later
 * changes to the list show through.
 */
package ads.core;

import java.util.List;

public final class SavedStateHolder {

    public final SubscriptionProvider adEvents;
    public final List trackers;

    public SavedStateHolder(List trackers, SubscriptionProvider adEvents) {
        this.trackers = trackers;
        this.adEvents = adEvents;
    }

    public static SavedStateHolder of(List trackers, SubscriptionProvider adEvents) {
        return new SavedStateHolder(trackers, adEvents);
    }

}
