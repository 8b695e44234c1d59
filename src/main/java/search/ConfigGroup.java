package search;

/**
 * A titled group of tags on the discover search page.
 */
public class ConfigGroup {
    private final int titleRes;
    private final WorkoutItem[] items;

    public ConfigGroup(int titleRes, WorkoutItem[] items) {
        this.titleRes = titleRes;
        this.items = items != null ? items : new WorkoutItem[0];
    }

    public int getTitleRes() {
        return titleRes;
    }

    public WorkoutItem[] getItems() {
        return items;
    }
}
