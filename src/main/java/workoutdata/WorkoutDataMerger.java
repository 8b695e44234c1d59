/*
 * Filters the workout map and builds from it the map of collections in use. Each result is a new
 * LinkedHashMap that keeps the input's iteration order, and the input maps are left unchanged. The
 * context arguments are not read.
 */
package workoutdata;

import android.content.Context;

import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the workout and workout-collection maps the explore screens read from.
 */
public class WorkoutDataMerger {

    /**
     * @return the workouts by id, without empty entries
     */
    public static Map<Long, WorkoutData> mergeWorkouts(Context context, Map<Long, WorkoutData> workouts) {
        // Entries with a null key or a null value are dropped. A null map gives an empty result.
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

    /**
     * @return the collections some workout belongs to, by id
     */
    public static Map<Long, WorkoutListData> mergeWorkoutLists(Context context, Map<Long, WorkoutData> workouts,
                                                             Map<Long, WorkoutListData> lists) {
        Map<Long, WorkoutListData> result = new LinkedHashMap<>();
        if (workouts == null || lists == null) {
            return result;
        }
        // Looks up each workout's list ids in lists and skips ids with no collection. A collection
        // shared by several workouts is stored once, at the position of its first reference.
        // Example: workouts referring to [7, 3] and [3, 9], with lists holding 3 and 7, give {7,
        // 3}.
        for (WorkoutData workout : workouts.values()) {
            List<Long> ids = workout.getWorkoutListIds();
            if (ids == null) {
                continue;
            }
            for (Long id : ids) {
                WorkoutListData list = lists.get(id);
                if (list != null) {
                    result.put(id, list);
                }
            }
        }
        return result;
    }
}
