/*
 * Binds a value to a TrackingEvent tag; both references are final.
 */
package ads.core;

final public class TaggedPair {
    public final Object value;
    public final TrackingEvent tag;

    public TaggedPair(Object value, TrackingEvent tag) {
        this.value = value;
        this.tag = tag;
    }
}
