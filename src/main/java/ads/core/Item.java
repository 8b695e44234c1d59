/*
 * Mutable entry that starts enabled and unlocked, with index -1 and null data and label until they
 * are assigned.
 */
package ads.core;

public class Item {

    public boolean enabled = true;
    public boolean locked = false;
    public int index = -1;
    public Object data = null;
    public String label = null;

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public Object getData() {
        return data;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
