package search;

import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

/**
 * One tag of the discover search page: a workout or a workout list, found by its id once the
 * workout data is loaded. Highlighted tags are drawn in the highlight typeface.
 */
public class WorkoutItem {
    private final long id;
    private final boolean highlighted;
    private WorkoutData workout;
    private WorkoutListData workoutList;

    private WorkoutItem(long id, boolean highlighted) {
        this.id = id;
        this.highlighted = highlighted;
    }

    public static WorkoutItem create(long id) {
        return new WorkoutItem(id, false);
    }

    public static WorkoutItem createHighlighted(long id, boolean highlighted) {
        return new WorkoutItem(id, highlighted);
    }

    public long getId() {
        return id;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isWorkout() {
        return workout != null;
    }

    public WorkoutData getWorkout() {
        return workout;
    }

    public void setWorkout(WorkoutData workout) {
        this.workout = workout;
    }

    public boolean isWorkoutList() {
        return workout == null && workoutList != null;
    }

    public WorkoutListData getWorkoutList() {
        return workoutList;
    }

    public void setWorkoutList(WorkoutListData workoutList) {
        this.workoutList = workoutList;
    }

    /** Name sent with the click event: the item's id. */
    public String getTrackingName() {
        return String.valueOf(id);
    }
}
