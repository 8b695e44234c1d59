package adapter;

/**
 * Holds the body shape choices of a welcome step and the one selected.
 */
public class ShapeAdapter {
    private int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
