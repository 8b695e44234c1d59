/*
 * Keeps an in-memory map of IndexedLabel entries keyed by index, read once from stored JSON when
 * the singleton is first built. addWorkout converts a WorkoutData id to a user plan id, replaces
 * any entry under that id and writes the whole map back to preferences. Lookups through getWorkout
 * therefore see additions at once.
 */
package app.workout2;

import android.content.Context;

import app.rates.WorkoutPlanUtils;
import im.StringDecoder;
import app.training.IndexedLabel;

import com.google.gson.avo.module.WorkoutData;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkoutCache {

    private static WorkoutCache instance;

    private Context context;

    private WorkoutCache(Context context) {
        this.context = context;
        loadWorkouts();
    }

    /**
     * Java runs field initializers before the constructor body, so this map already exists when
     * the constructor calls loadWorkouts.
     */
    private HashMap<Integer, IndexedLabel> workouts = new HashMap<>();

    /**
     * A parse error is printed, and the entries read before it are kept. Non-object elements are
     * skipped, and a repeated index keeps the last entry.
     */
    private void loadWorkouts() {
        try {
            String discontenst = ExercisePrefs.getDisWorkoutInfo(context);
            JSONArray jsonArray = new JSONArray(discontenst);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jobj = jsonArray.optJSONObject(i);
                if (jobj != null) {
                    IndexedLabel indexedLabel = new IndexedLabel(jobj);
                    workouts.put(indexedLabel.getIndex(), indexedLabel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Context from the first call is kept and used for every later read and write; contexts
     * passed on later calls are ignored.
     */
    public static WorkoutCache getInstance(Context context) {
        if (instance == null) {
            instance = new WorkoutCache(context);
        }
        return instance;
    }

    /**
     * Array order follows HashMap iteration, so it is unspecified; an empty map is written as [].
     */
    private void saveWorkouts() {
        JSONArray jsonArray = new JSONArray();
        if (workouts != null && workouts.size() > 0) {
            for (Integer key : workouts.keySet()) {
                jsonArray.put(workouts.get(key).toJson());
            }
        }
        UserPrefs.putString2(context, StringDecoder.decode("", ""), jsonArray.toString());
    }

    public IndexedLabel getWorkout(int id) {
        return workouts.get(id);
    }

    public void addWorkout(WorkoutData workoutData) {
        if (workoutData != null) {
            // The converted id is used as the key, so adding the same workout twice replaces the
            // entry instead of duplicating it.
            int id = WorkoutPlanUtils.toUserPlanId((int) workoutData.getId());
            String name = workoutData.getName();
            IndexedLabel indexedLabel = new IndexedLabel(id, name);

            workouts.put(id, indexedLabel);
            saveWorkouts();
        }
    }
}
