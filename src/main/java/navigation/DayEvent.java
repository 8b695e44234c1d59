package navigation;

/**
 * Posted when a day of a plan is chosen; level is the plan level the day belongs to.
 */
public class DayEvent {
    public int level;

    public DayEvent(int level) {
        this.level = level;
    }
}
