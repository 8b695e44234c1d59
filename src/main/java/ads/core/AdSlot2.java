/*
 * Base for typed ad slots: subclasses report getType, and an AdSubscriber section is stored
 * alongside.
 */
package ads.core;

abstract public class AdSlot2 {
    public AdSubscriber section;

    public abstract int getType();

    public void setSection(AdSubscriber section) {

        this.section = section;
    }

    public AdSubscriber getSection() {
        return section;
    }
}
