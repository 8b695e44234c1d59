package sh;

import android.content.Context;

import com.google.gson.avo.module.WorkoutData;

import java.util.Map;

import app.workout4.WorkoutDataFactory;

/**
 * The explore workouts by id, built once from WorkoutDataFactory.
 */
public final class WorkoutRepository {
    private static final WorkoutRepository instance = new WorkoutRepository();

    private Map<Long, WorkoutData> workouts;

    private WorkoutRepository() {
    }

    public static WorkoutRepository getInstance() {
        return instance;
    }

    /** The workout with the given id, null when there is none. */
    public synchronized WorkoutData getWorkoutData(Context context, long workoutId) {
        if (workouts == null && context != null) {
            workouts = WorkoutDataFactory.createWorkoutMap(context);
        }
        return workouts == null ? null : workouts.get(workoutId);
    }
}
