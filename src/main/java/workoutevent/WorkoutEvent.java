package workoutevent;

/**
 * Posted on the event bus when a workout finished loading or downloading (or failed), and while
 * a download progresses.
 */
public class WorkoutEvent {
    public enum EventType {
        LOADED,
        LOAD_FAILED,
        DOWNLOADED,
        DOWNLOAD_FAILED,
        DOWNLOAD_PROGRESS
    }

    public final int workoutId;
    public final int day;
    public final EventType type;
    public final int progress;

    public WorkoutEvent(int workoutId, int day, EventType type) {
        this(workoutId, day, type, 0);
    }

    public WorkoutEvent(int workoutId, int day, EventType type, int progress) {
        this.workoutId = workoutId;
        this.day = day;
        this.type = type;
        this.progress = progress;
    }
}
