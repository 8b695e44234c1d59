/*
 * An AdSlot2 result that holds an optional AdSection and an enabled flag, which starts as true.
 */
package ads.core;

public class SectionResult extends AdSlot2 {

    public boolean enabled;

    public AdSection section;

    public static SectionResult create() {
        return new SectionResult();
    }

    public SectionResult() {
        enabled = true;
    }

    @Override
    public int getType() {
        // Type depends only on whether a section is present: a fresh instance reports 0, and it
        // reports 1 after setSection with a non-null section.
        return section == null ? 0 : 1;
    }

    public void setSection(AdSection section) {
        this.section = section;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public AdSection getSection() {
        return section;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
