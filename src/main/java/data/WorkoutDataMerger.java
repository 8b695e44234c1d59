package data;

/**
 * Keeps the merged workout data of the current language; the language screen drops it (null) when the
 * language changes, so that it is built again in the new one.
 */
public final class WorkoutDataMerger {

    private static Object workoutData;

    private WorkoutDataMerger() {
    }

    public static void setWorkoutData(Object data) {
        workoutData = data;
    }
}
