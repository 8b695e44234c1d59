/*
 * Loads one workout day into a WorkoutVo on a dedicated HandlerThread and reports the outcome on
 * the main handler from ServiceWorkouts. start launches the thread, binds a Handler to its looper
 * and sends message 0, whose handling calls loadWorkout. loadWorkout uses a custom action list
 * from the config, a native workout or a downloaded service workout. Every helper that returns
 * null has already posted notifyError, so the handler posts success only for a non-null result.
 * Both notifications call the listener and then release, which quits the thread, fires the
 * LoadCallback with the workout id and drops the listener.
 */
package workout.loader;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.DayVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.workouthelper.utils.ActionFrameLoader;
import com.cylalor.workouthelper.utils.LoadEventLogger;
import com.cylalor.workouthelper.utils.NetworkUtils;
import com.cylalor.workouthelper.utils.WorkoutPaths;

import exercise.ActionInfo;
import exercisedata.ActionRepository;
import exercisedata.ExerciseManager;
import helper.Analytics;
import workoutdata.NativeWorkouts;
import workoutdata.ServiceWorkouts;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkoutLoader extends LoadTask {
    /**
     * Named with the workout id. release quits it and sets it to null, so it is quit at most once.
     */
    private HandlerThread loadThread;
    /**
     * Bound to loadThread's looper by createHandler, so its messages run on that thread rather
     * than the caller's.
     */
    private Handler handler;
    /**
     * Receives onSuccess or onError on the main handler. release clears it, so it must be set
     * before the result is posted.
     */
    private Analytics.LoadListener resultListener;

    /**
     * Given the workout id when release runs, after either outcome.
     */
    private LoadCallback callback;

    public WorkoutLoader(Context context, WorkoutConfig config, LoadCallback callback) {
        super(context, config);
        this.callback = callback;
        loadThread = new HandlerThread("load_thread:"+config.getWorkoutId());
    }

    /**
     * Reconciles the unit between an exercise's ActionInfo and its day-list entry. A unit on the
     * list entry wins and is copied to the info; otherwise the info's unit is copied onto the
     * entry. Afterward an empty unit clears hasUnit, while a null unit leaves it unchanged,
     * because TextUtils.equals treats null and empty as different. If either argument is null,
     * nothing happens.
     */
    private void syncUnit(ActionInfo info, ActionListVo vo) {
        if (info != null && vo != null) {
            if (vo.unit != null) {
                info.unit = vo.unit;
            } else {
                vo.unit = info.unit;
            }
            if (TextUtils.equals(info.unit, "")) {
                info.hasUnit = false;
            }
        }
    }

    private void createHandler() {
        if (loadThread == null) {
            return;
        }
        // HandlerThread.getLooper returns null unless the thread has been started, which is why
        // start calls this only after loadThread.start().
        handler = new Handler(loadThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 0 is the only one handled, and it runs the whole load on loadThread. A
                // null result needs no branch here because the failing helper has already posted
                // notifyError.
                if (msg.what == 0) {
                    WorkoutVo workoutVo = loadWorkout();
                    if (workoutVo != null) {
                        notifySuccess(workoutVo);
                    }
                }
            }
        };
    }

    /**
     * Reads the bundled days for the workout and builds the day at getDayIndex. The index must
     * satisfy 0 <= dayIndex < size: with three days, an index of 3 or -1 takes the List<DayVo>
     * error branch. A null entry at a valid index is reported separately as a DayVo error. Both
     * failures are logged with version -1.
     */
    private WorkoutVo loadNativeWorkout() {
        List<DayVo> nativeDatas = NativeWorkouts.loadDays(context, getConfig().getWorkoutId(), getConfig().hasProgress());
        if (nativeDatas != null && nativeDatas.size() > getConfig().getDayIndex() && getConfig().getDayIndex() >= 0) {
            DayVo dayVo = nativeDatas.get(getConfig().getDayIndex());
            if (dayVo != null) {
                return buildWorkout(dayVo.dayList, true);
            } else {
                String error = "Native: " + getConfig().getWorkoutId() + ": " +
                        getConfig().getDayIndex() + " : DayVo error";
                LoadEventLogger.logFailure(getConfig().getWorkoutId(), -1, error);
                notifyError(error);
                return null;
            }
        } else {
            String error = "Native: " + getConfig().getWorkoutId() + ":List<DayVo> error";
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), -1, error);
            notifyError(error);
            return null;
        }
    }

    /**
     * Builds a WorkoutVo from a list of actions against the full exercise table at the config's
     * data path. Null entries and ids missing from the table are skipped. A repeated id keeps the
     * last entry's unit because put overwrites. syncUnit works on the object returned by copy(),
     * not on the table entry. recordToFirebase only controls the LoadEventLogger calls;
     * notifyError is posted either way, and custom action lists pass false.
     */
    private WorkoutVo buildWorkout(List<ActionListVo> dayList, boolean recordToFirebase) {
        Map<Integer, ActionInfo> allExerciseMap =
                ExerciseManager.INSTANCE.loadAllExercises(context, getConfig().getDataPath());
        if (allExerciseMap == null) {
            String error = "Native: " + getConfig().getWorkoutId() + ":allExerciseMap error";
            if (recordToFirebase) {
                LoadEventLogger.logFailure(getConfig().getWorkoutId(), -1, error);
            }
            notifyError(error);
            return null;
        }
        Map<Integer, ActionInfo> exerciseVoHashMap = new HashMap<>();
        for (ActionListVo item : dayList) {
            if (item == null) {
                continue;
            }
            int actionId = item.actionId;
            if (allExerciseMap.containsKey(actionId)) {
                ActionInfo info = allExerciseMap.get(actionId);
                if (info == null) {
                    continue;
                }
                info = info.copy();
                syncUnit(info, item);
                exerciseVoHashMap.put(actionId, info);
            }
        }
        // Passes the hasImages flag negated, together with the image and video paths from
        // Analytics and only the exercises this day uses.
        Map<Integer, ActionFrames> frameVoHashMap = ActionFrameLoader
                .loadFrames(context, getConfig().isLocal(), Analytics.getInstance().getImagePath(),
                        Analytics.getInstance().getVideoPath(),
                        exerciseVoHashMap, !getConfig().hasImages());
        // An empty frame map is a failure unless Analytics marks images as optional for this
        // workout id.
        if (!Analytics.getInstance().isImageOptional(getConfig().getWorkoutId()) &&
                frameVoHashMap.isEmpty()) {
            if (recordToFirebase) {
                LoadEventLogger.logFailure(getConfig().getWorkoutId(), -1, "Native: action image null");
            }
            notifyError("Native: action image null");
            return null;
        }
        if (recordToFirebase) {
            LoadEventLogger.logSuccess(getConfig().getWorkoutId(), -1);
        }
        return new WorkoutVo(getConfig().getWorkoutId(), dayList, frameVoHashMap, exerciseVoHashMap);
    }

    /**
     * Loads a downloaded workout at the given version. The checks run in this order, and each
     * failure is logged with versionCode and posts an error: negative dayIndex, dayIndex at or
     * past the list size, a null or empty day, an empty exercise map, then an empty frame map. The
     * negative check must come first because the size check alone would let -1 through to get.
     */
    private WorkoutVo loadFileWorkout(int versionCode) {
        if (getConfig().getDayIndex() < 0) {
            String error =  "loadFileWorkout: id" + getConfig().getWorkoutId() +
                    " indexDay error";
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), versionCode, error);
            notifyError(error);
            return null;
        }
        List<DayVo> workoutDataList =
                ServiceWorkouts
                        .loadDays(context, getConfig().getWorkoutId(), versionCode,
                                getConfig().hasProgress());
        if (workoutDataList.size() <= getConfig().getDayIndex()) {
            String error = "loadFileWorkout: id" + getConfig().getWorkoutId() +
                    " workoutDataList error";
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), versionCode, error);
            notifyError(error);
            return null;
        }
        DayVo dayVo = workoutDataList.get(getConfig().getDayIndex());
        if (dayVo == null || dayVo.dayList.size() <= 0) {
            String error = "loadFileWorkout: id" + getConfig().getWorkoutId() +
                    " DayVo error";
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), versionCode, error);
            notifyError(error);
            return null;
        }
        // path names this version's language folder, and the file for the current language inside
        // it is checked before use.
        String path = WorkoutPaths.getWorkoutDir(context,
                getConfig().getWorkoutId(), versionCode) + "language";
        String language = ExerciseManager.INSTANCE.getLanguage();
        File file = new File(path + File.separator + language);
        // A missing or zero-length file for the current language replaces the language with an
        // empty string before the exercises are read.
        if (!file.exists() || file.length() == 0) {
            language = "";
        }
        Map<Integer, ActionInfo> exerciseVoHashMap =
                ActionRepository.loadExercises(context, path, language);
        if (exerciseVoHashMap == null || exerciseVoHashMap.size() <= 0) {
            String error = "loadFileWorkout: id" + getConfig().getWorkoutId() +
                    " exerciseVoMap error";
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), versionCode, error);
            notifyError(error);
            return null;
        }
        String actionPicPath = WorkoutPaths
                .getImageDir(context, getConfig().getWorkoutId(), versionCode);
        String actionVideoPath = WorkoutPaths
                .getVideoDir(context, getConfig().getWorkoutId(), versionCode);
        Map<Integer, ActionFrames> frameVoHashMap = ActionFrameLoader
                .loadFramesFromFiles(context, getConfig().isLocal(), actionPicPath, actionVideoPath,
                        exerciseVoHashMap,
                        !getConfig().hasImages(), true);
        if (frameVoHashMap == null || frameVoHashMap.size() <= 0) {
            String error = "loadFileWorkout: id" + getConfig().getWorkoutId() +
                    " actionFrames error";
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), versionCode, error);
            notifyError(error);
            return null;
        }
        // Units are reconciled for every day of the workout, not only the returned day, so all
        // DayVo entries end up matching the exercise map. Ids absent from the map give null, and
        // syncUnit ignores them.
        for (DayVo day : workoutDataList) {
            if (day == null) {
                continue;
            }
            for (ActionListVo actionListVo : day.dayList) {
                if (actionListVo == null) {
                    continue;
                }
                syncUnit(exerciseVoHashMap.get(actionListVo.actionId), actionListVo);
            }
        }
        return new WorkoutVo(getConfig().getWorkoutId(), dayVo.dayList, frameVoHashMap,
                exerciseVoHashMap);
    }

    /**
     * Loads a downloaded service workout at its stored version. It logs success itself because
     * loadFileWorkout logs only failures, and it may request a newer download.
     */
    private WorkoutVo loadServiceWorkout() {
        // Load data from file
        if (context == null) {
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), -1, "context is null");
            notifyError("context is null");
            return null;
        }
        if (!ServiceWorkouts
                .isDownloaded(context, getConfig().getWorkoutId())) {
            LoadEventLogger.logFailure(getConfig().getWorkoutId(), -1, "no service workout in phone. need download");
            notifyError("no service workout in phone. need download");
            return null;
        }
        int versionCode = ServiceWorkouts.getVersions(context)
                .get(getConfig().getWorkoutId());
        WorkoutVo workoutVo = loadFileWorkout(versionCode);
        // Success
        if (workoutVo != null) {
            LoadEventLogger.logSuccess(getConfig().getWorkoutId(), versionCode);
        }
        // Download new version data
        if (getConfig().shouldDownload() &&
                ServiceWorkouts
                        .hasUpdate(getConfig().getWorkoutId(), versionCode) && NetworkUtils
                .isAvailable(context)) {
            WorkoutLoaderFactory.getInstance()
                    .newWorkoutTask(context, getConfig().getWorkoutId(),
                            ServiceWorkouts
                                    .getLatestVersion(getConfig().getWorkoutId()),
                            true, false);
        }
        return workoutVo;
    }


    /**
     * Posts to the main handler from ServiceWorkouts. The listener is called first and release
     * runs after it, so the listener is cleared only once it has been notified.
     */
    private void notifyError(String error) {
        ServiceWorkouts.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onError(error);
                }
                release();
            }
        });
    }

    /**
     * Same posting order as notifyError, carrying the built WorkoutVo.
     */
    private void notifySuccess(WorkoutVo workoutVo) {
        ServiceWorkouts.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onSuccess(workoutVo);
                }
                release();
            }
        });
    }


    /**
     * The thread must be started before createHandler asks for its looper. Once release has nulled
     * loadThread, the thread part is skipped.
     */
    @Override
    public void start() {
        if (loadThread != null) {
            loadThread.start();
            createHandler();
        }
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * The constructor accepts only a WorkoutConfig, so this cast holds.
     */
    @Override
    public WorkoutConfig getConfig() {
        return (WorkoutConfig) super.getConfig();
    }

    public void clearListener() {
        resultListener = null;
    }

    /**
     * Chooses the source. A non-null custom action list from the config is built directly without
     * logging; otherwise NativeWorkouts decides by workout id between bundled and service data.
     * Normally this runs on loadThread through message 0.
     */
    public WorkoutVo loadWorkout() {
        // Load data from customization
        if (getConfig().getActionList() != null) {
            return buildWorkout(getConfig().getActionList(), false);
        }
        if (NativeWorkouts.isNative(getConfig().getWorkoutId())) {
            return loadNativeWorkout();
        } else {
            return loadServiceWorkout();
        }
    }

    public void setResultListener(Analytics.LoadListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Quits the looper, then passes the workout id to the callback, then drops the listener.
     */
    public void release() {
        if (loadThread != null) {
            loadThread.quit();
            loadThread = null;
        }
        if (callback != null) {
            callback.onLoaded(getConfig().getWorkoutId());
        }
        clearListener();
    }


    /**
     * Inputs for one load. dayIndex is a zero-based index into the day list, and local and
     * withImages are forwarded to ActionFrameLoader. dataPath is read by buildWorkout, a non-null
     * actionList bypasses native and service loading, and allowDownload gates the newer-version
     * request.
     */
    public static class WorkoutConfig extends LoadTask.TaskConfig {
        private boolean local;
        private int dayIndex;
        private long workoutId;
        private int progress = 0;
        private boolean withImages;
        private String dataPath;
        private List<ActionListVo> actionList;
        private boolean allowDownload;

        public WorkoutConfig(long workoutId, boolean local, int dayIndex, boolean withImages,
                             String dataPath,
                             List<ActionListVo> actionList, boolean allowDownload) {
            this.local = local;
            this.dayIndex = dayIndex;
            this.workoutId = workoutId;
            this.withImages = withImages;
            this.dataPath = dataPath;
            this.actionList = actionList;
            this.allowDownload = allowDownload;
        }

        @Override
        public long getWorkoutId() {
            return workoutId;
        }

        public int getDayIndex() {
            return dayIndex;
        }

        public String getDataPath() {
            return dataPath;
        }

        public List<ActionListVo> getActionList() {
            return actionList;
        }

        public boolean hasProgress() {
            return progress > 0;
        }

        public boolean isLocal() {
            return local;
        }

        public boolean shouldDownload() {
            return allowDownload;
        }

        public boolean hasImages() {
            return withImages;
        }
    }
}
