/*
 * Holds two object references fixed at construction, with no checks.
 */
package ads.core;

public class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
