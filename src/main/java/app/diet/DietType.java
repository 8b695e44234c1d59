/*
 * Holds one diet option: an id, name and code fixed at construction, plus a selected flag that can
 * change afterwards.
 */
package app.diet;

public class DietType {
    private final int id;
    private final String name;
    private final String code;
    /**
     * The only mutable field; setSelected overwrites it after construction.
     */
    private boolean selected;

    public DietType(int id, String name, String code, boolean selected) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
