/*
 * Name-value pair whose name and value are fixed at construction. The enabled flag starts true and
 * can be changed through setEnabled.
 */
package ads.core;

public class Setting {
    public final String name;
    public final String value;
    public boolean enabled = true;

    public Setting(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static Setting create(String name, String value) {
        return new Setting(name, value);
    }

    public String getName() {
        return name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
