package event;

/**
 * Posted when a workout of a level is finished, so screens showing that level refresh.
 */
public class LevelChangeEvent {
    public final int level;

    public LevelChangeEvent(int level) {
        this.level = level;
    }
}
