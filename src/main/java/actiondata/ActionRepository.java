package actiondata;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.avo.WorkoutVo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.exercise.CoachTip;
import app.io.AssetTextReader;
import exercise.ActionInfo;

/**
 * Holds every known exercise keyed by action id and derives the coach tips of each action. It starts
 * with the exercises of the workout data on the device (shipped under assets/workouts/<id>/, downloaded
 * under files/workouts/<id>/); workoutdata.Analytics adds those of each workout it loads.
 */
public class ActionRepository {
    private static ActionRepository instance;

    public Map<Integer, ActionInfo> actionMap = new HashMap<>();

    private ActionRepository(Context context) {
        addAssets(context.getAssets(), "workouts");
        File[] downloaded = new File(context.getFilesDir(), "workouts").listFiles();
        for (int i = 0; downloaded != null && i < downloaded.length; i++) {
            File[] files = downloaded[i].listFiles();
            for (int j = 0; files != null && j < files.length; j++) {
                add(AssetTextReader.readFile(files[j].getAbsolutePath()));
            }
        }
    }

    public static synchronized ActionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ActionRepository(context);
        }
        return instance;
    }

    /** Adds the workout files under an asset folder, at any depth. */
    private void addAssets(AssetManager assets, String path) {
        try {
            String[] names = assets.list(path);
            if (names == null || names.length == 0) {
                add(AssetTextReader.readAsset(assets, path));
                return;
            }
            for (String name : names) {
                addAssets(assets, path + "/" + name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void add(String workoutJson) {
        try {
            add(new Gson().fromJson(workoutJson, WorkoutVo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Keeps the exercises of a loaded workout (a later entry for an id replaces the earlier one). */
    public void add(WorkoutVo workoutVo) {
        if (workoutVo != null && workoutVo.getExerciseVoMap() != null) {
            actionMap.putAll(workoutVo.getExerciseVoMap());
        }
    }

    /**
     * Action id to coach tips, only for actions that have at least one tip.
     */
    public Map<Integer, List<CoachTip>> getCoachTipMap() {
        Map<Integer, List<CoachTip>> map = new HashMap<>();
        if (actionMap == null) {
            return map;
        }
        for (Map.Entry<Integer, ActionInfo> entry : actionMap.entrySet()) {
            ActionInfo info = entry.getValue();
            if (info != null && info.coachTips != null && !info.coachTips.isEmpty()) {
                map.put(entry.getKey(), info.coachTips);
            }
        }
        return map;
    }
}
