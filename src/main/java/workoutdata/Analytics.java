package workoutdata;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.avo.WorkoutVo;

import java.io.File;

import actiondata.ActionRepository;
import app.io.AssetTextReader;
import workouttask.ActionRequest;
import workouttask.DetailCard;

/**
 * Access to the workout data stored on the device: a workout is "downloaded" when its data file
 * (files/workouts/<workoutId>/workout.json, or day file <day>.json) exists, or when the app ships
 * it in its assets under the same path (workouts/<workoutId>/...). Loading parses that file and adds its
 * exercises to the app's exercise map (actiondata.ActionRepository); tasks
 * do the same work in the background and report through their callbacks.
 */
public class Analytics {
    private static Analytics instance;

    public interface WorkoutCallback {
        void onLoaded(WorkoutVo workoutVo);

        void onError(String message);
    }

    public interface DownloadCallback {
        void onError(String message);

        void onSuccess();

        void onProgress(int progress);
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    private File getWorkoutDir(Context context, int workoutId) {
        return new File(context.getFilesDir(), "workouts/" + workoutId);
    }

    private File getWorkoutFile(Context context, int workoutId, int day) {
        File dayFile = new File(getWorkoutDir(context, workoutId), day + ".json");
        if (dayFile.exists()) {
            return dayFile;
        }
        return new File(getWorkoutDir(context, workoutId), "workout.json");
    }

    /**
     * Workouts are read from the device, which is always there; whether one workout is there is
     * answered per workout (isDownloaded, ActionRequest).
     */
    public boolean isAvailable() {
        return true;
    }

    public boolean isDownloaded(Context context, int workoutId) {
        if (context == null) {
            return false;
        }
        return new File(getWorkoutDir(context, workoutId), "workout.json").exists()
                || hasAsset(context, "workouts/" + workoutId + "/workout.json");
    }

    private boolean hasAsset(Context context, String path) {
        try {
            context.getAssets().open(path).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private String readBundled(Context context, int workoutId, int day) {
        String dayPath = "workouts/" + workoutId + "/" + day + ".json";
        if (hasAsset(context, dayPath)) {
            return AssetTextReader.readAsset(context.getAssets(), dayPath);
        }
        return AssetTextReader.readAsset(context.getAssets(), "workouts/" + workoutId + "/workout.json");
    }

    /**
     * Returns null when the workout is not on the device or its data cannot be read.
     */
    public WorkoutVo loadWorkout(Context context, int workoutId, int day) {
        if (context == null) {
            return null;
        }
        File file = getWorkoutFile(context, workoutId, day);
        if (!file.exists() && !hasAsset(context, "workouts/" + workoutId + "/workout.json")) {
            return null;
        }
        try {
            String json = file.exists() ? AssetTextReader.readFile(file.getAbsolutePath())
                    : readBundled(context, workoutId, day);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            WorkoutVo workoutVo = new Gson().fromJson(json, WorkoutVo.class);
            ActionRepository.getInstance(context).add(workoutVo);
            return workoutVo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public DetailCard loadWorkoutTask(Context context, int workoutId, int day) {
        return new DetailCard(context.getApplicationContext(), workoutId, day);
    }

    public ActionRequest download(Context context, int workoutId) {
        return new ActionRequest(context.getApplicationContext(), workoutId);
    }
}
