package lh;

import android.content.Context;

import com.google.gson.avo.module.WorkoutData;

import java.util.LinkedHashMap;
import java.util.Map;

import nh.WorkoutListConfig;

/**
 * Builds the workout maps the explore screens read from, and the list controllers that show them.
 */
public final class WorkoutDataMerger {

    private WorkoutDataMerger() {
    }

    /** The workouts by id, without empty entries, in their order. */
    public static Map<Long, WorkoutData> mergeWorkouts(Context context, Map<Long, WorkoutData> workouts) {
        Map<Long, WorkoutData> result = new LinkedHashMap<>();
        if (workouts == null) {
            return result;
        }
        for (Map.Entry<Long, WorkoutData> entry : workouts.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public static Map<Long, WorkoutData> merge(Context context, Map<Long, WorkoutData> workouts) {
        return mergeWorkouts(context, workouts);
    }

    public static WorkoutListController createController(WorkoutListConfig config) {
        return new WorkoutListController(config);
    }
}
