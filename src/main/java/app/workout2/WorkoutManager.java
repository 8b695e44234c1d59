/*
 * Builds ready-to-use workout data for a workout id and day and keeps each finished result in a
 * map keyed by "id_day". Data comes from Analytics, either synchronously or through a task whose
 * callbacks post WorkoutEvent results on the default EventBus. Every loaded WorkoutVo goes through
 * assembleWorkout, which picks the action list, rewrites frame URLs, fills in missing frames and
 * exercises, and applies plan times before a new WorkoutVo is built. Download status and progress
 * are reported as events in the same way. The cache map is the only mutable state, and it lives in
 * a lazily created singleton.
 */
package app.workout2;

import android.content.Context;

import actiondata.ActionRepository;
import app.rates.WorkoutPlanUtils;
import collector.AppCollector;
import com.google.gson.avo.ActionFrame;
import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.workouthelper.utils.ResourceUtils;
import exercise.ActionInfo;
import exercise.FrameInfo;
import org.greenrobot.eventbus.EventBus;
import workoutdata.Analytics;
import workoutevent.WorkoutEvent;
import workouttask.ActionRequest;
import workouttask.DetailCard;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WorkoutManager {
    /**
     * Created on first use by getInstance, so every caller shares one cache.
     */
    private static WorkoutManager instance;
    /**
     * Holds only results built by assembleWorkout with saving turned on, keyed by buildCacheKey.
     */
    private HashMap<String, WorkoutVo> workoutCache = new HashMap<>();

    /**
     * On a cache hit this posts LOADED at once and returns null, so callers must handle a null
     * task. On a miss it returns a task for the base workout id. Its success callback assembles
     * and caches the result before posting LOADED, so subscribers that then call getWorkout find
     * the data in the cache.
     */
    public DetailCard loadWorkoutAsync(final Context context, final int workoutId, final int day) {
        if (workoutCache != null && workoutCache.get(buildCacheKey(workoutId, day)) != null) {
            EventBus.getDefault()
                    .post(new WorkoutEvent(workoutId, day, WorkoutEvent.EventType.LOADED));
            return null;
        }

        // asBasePlan is false here, so a special-range id may be swapped for the library id.
        int base = resolveWorkoutId(context, workoutId, false);
        final DetailCard task = Analytics.getInstance()
                .loadWorkoutTask(context, base, day);

        task.setCallback(new Analytics.WorkoutCallback() {
            @Override
            public void onLoaded(WorkoutVo workoutVo) {

                assembleWorkout(context, workoutVo, workoutId, day, true);


                EventBus.getDefault()
                        .post(new WorkoutEvent(workoutId, day, WorkoutEvent.EventType.LOADED));
            }

            @Override
            public void onError(String s) {
                // Failures post LOAD_FAILED with the same id and day; nothing is cached.
                EventBus.getDefault()
                        .post(new WorkoutEvent(workoutId, day, WorkoutEvent.EventType.LOAD_FAILED));
            }
        });
        return task;
    }

    /**
     * Download events always carry day 0, and each progress value from Analytics is forwarded as
     * it arrives.
     */
    public static ActionRequest prepareDownload(Context context, final int workoutId) {
        int proId = WorkoutPlanUtils.toBasePlanId(workoutId);
        ActionRequest task = Analytics.getInstance()
                .download(context, proId);
        task.setCallback(new Analytics.DownloadCallback() {

            @Override
            public void onError(String msg) {
                EventBus.getDefault()
                        .post(new WorkoutEvent(workoutId, 0, WorkoutEvent.EventType.DOWNLOAD_FAILED));
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault()
                        .post(new WorkoutEvent(workoutId, 0, WorkoutEvent.EventType.DOWNLOADED));
            }

            @Override
            public void onProgress(int progress) {
                EventBus.getDefault()
                        .post(new WorkoutEvent(workoutId, 0, WorkoutEvent.EventType.DOWNLOAD_PROGRESS,
                                progress));
            }
        });
        return task;
    }

    public static boolean isDownloaded(Context context, int workoutId) {
        // User plan ids and id 0 count as downloaded without asking Analytics.
        if (WorkoutPlanUtils.isUserPlanId(workoutId) || workoutId == 0) {
            return true;
        }
        int proId = WorkoutPlanUtils.toBasePlanId(workoutId);
        return Analytics.getInstance()
                .isDownloaded(context, proId);
    }

    /**
     * Same as getWorkoutOrLoad with asBasePlan false, so a freshly loaded result is cached.
     */
    public WorkoutVo getWorkout(Context context, int workoutId, int day) {
        return getWorkoutOrLoad(context, workoutId, day, false);
    }

    /**
     * For example, workout 12 on day 3 gives the key "12_3".
     */
    public String buildCacheKey(int workoutId, int day) {
        return workoutId + "_" + day;
    }

    public boolean isCached(int workoutId, int day) {
        if (workoutCache != null) {
            return workoutCache.containsKey(buildCacheKey(workoutId, day));
        }
        return false;
    }

    public void clearCache() {
        if (workoutCache != null) {
            workoutCache.clear();
        }
    }

    /**
     * Returns null for null input. Otherwise it builds a new WorkoutVo from the chosen action
     * list, the frame map and the prepared exercise map, and stores it only when saveCache is
     * true.
     */
    private WorkoutVo assembleWorkout(Context context, WorkoutVo workoutVo, int workoutId, int day, boolean saveCache) {
        if (workoutVo == null) {
            return null;
        }
        ArrayList<ActionListVo> actionList = buildActionList(context, workoutVo);

        // Frame URLs are rewritten before missing exercises and frames are added below, so frames
        // added by that loop keep the paths they get from WorkoutPlanUtils.getFrames.
        fixFrameUrls(context, workoutId, workoutVo);
        Map<Integer, ActionInfo> exerciseVoMap = prepareExerciseMap(context, workoutId, workoutVo);
        for (ActionListVo action : actionList) {
            if (action != null) {

                int actionId = action.actionId;
                // Actions absent from the prepared map are filled one at a time from the full
                // exercise set for the requested workoutId. That set is reloaded for each missing
                // action.
                if (!exerciseVoMap.containsKey(actionId)) {
                    Map<Integer, ActionInfo> hashMap = WorkoutPlanUtils.loadAllExercises(context, workoutId);
                    exerciseVoMap.put(actionId, hashMap.get(actionId));
                }
                if (!workoutVo.getActionFramesMap()
                        .containsKey(actionId)) {
                    workoutVo.getActionFramesMap()
                            .put(actionId, WorkoutPlanUtils.getFrames(context, actionId));
                }
            }
        }

        // Receives both the action list built for display and the workout's own data list,
        // together with the completed exercise map.
        WorkoutPlanUtils.applyPlanTimes(context, actionList, (ArrayList<ActionListVo>) workoutVo.getDataList(), exerciseVoMap);
        WorkoutVo result = null;
        if (exerciseVoMap != null) {
            result = new WorkoutVo(workoutVo.getWorkoutId(), actionList, workoutVo.getActionFramesMap(), exerciseVoMap);
        }
        if (saveCache && result != null) {
            if (workoutCache != null)
                workoutCache.put(buildCacheKey(workoutId, day), result);
        }
        return result;
    }

    /**
     * Returns an empty map for null input. Null entries are dropped, and every other entry is
     * replaced by a new ActionInfo under the same key.
     */
    private static HashMap<Integer, ActionInfo> copyExerciseMap(Map<Integer, ActionInfo> exerciseVoMap) {
        if (exerciseVoMap == null) {
            return new HashMap<>();
        }
        HashMap<Integer, ActionInfo> actionInfoMap = new HashMap<>();
        for (Integer key : exerciseVoMap.keySet()) {
            int intValue = key;
            ActionInfo exerciseVo = exerciseVoMap.get(intValue);
            if (exerciseVo != null) {
                ActionInfo newExerciseVo = new ActionInfo();
                // Fields are assigned directly, so any reference-typed field such as a list is
                // shared between the original and its copy.
                newExerciseVo.id = exerciseVo.id;
                newExerciseVo.name = exerciseVo.name;
                newExerciseVo.description = exerciseVo.description;
                newExerciseVo.unit = exerciseVo.unit;
                newExerciseVo.imagePath = exerciseVo.imagePath;
                newExerciseVo.alternation = exerciseVo.alternation;
                newExerciseVo.speed = exerciseVo.speed;
                newExerciseVo.videoUrl = exerciseVo.videoUrl;
                newExerciseVo.coachTips = exerciseVo.coachTips;
                newExerciseVo.groupActions = exerciseVo.groupActions;
                newExerciseVo.equipment = exerciseVo.equipment;
                newExerciseVo.tags = exerciseVo.tags;
                newExerciseVo.level = exerciseVo.level;
                newExerciseVo.defaultTime = exerciseVo.defaultTime;
                newExerciseVo.frames = exerciseVo.frames;
                newExerciseVo.soundPath = exerciseVo.soundPath;
                newExerciseVo.bodyParts = exerciseVo.bodyParts;
                newExerciseVo.calories = exerciseVo.calories;
                newExerciseVo.instructions = exerciseVo.instructions;

                actionInfoMap.put(intValue, newExerciseVo);
            }
        }
        return actionInfoMap;
    }

    /**
     * Behaves like getWorkoutOrLoad but never writes to the cache. A cached value is returned as
     * is, whatever asBasePlan says. Null comes back when nothing is cached and the workout is not
     * downloaded.
     */
    public WorkoutVo fetchWorkout(final Context context, final int workoutId, final int day, boolean asBasePlan) {

        if (workoutCache != null) {
            WorkoutVo workoutVo = workoutCache.get(buildCacheKey(workoutId, day));
            if (workoutVo == null && isDownloaded(context, workoutId)) {

                int workoutIdForCache = resolveWorkoutId(context, workoutId, asBasePlan);

                WorkoutVo data = Analytics.getInstance()
                        .loadWorkout(context, workoutIdForCache, day);
                return assembleWorkout(context, data, workoutId, day, false);
            }
            return workoutVo;
        }
        return null;
    }

    /**
     * On a cache miss for a downloaded workout, this loads synchronously and caches the result
     * unless asBasePlan is true. When the workout is not downloaded it returns null.
     */
    public WorkoutVo getWorkoutOrLoad(final Context context, final int workoutId, final int day, boolean asBasePlan) {
        if (workoutCache != null) {
            WorkoutVo workoutVo = workoutCache.get(buildCacheKey(workoutId, day));
            if (workoutVo == null && isDownloaded(context, workoutId)) {

                int workoutIdForCache = resolveWorkoutId(context, workoutId, asBasePlan);
                WorkoutVo vo = Analytics.getInstance()
                        .loadWorkout(context, workoutIdForCache, day);

                // Base-plan loads are not cached, because the cache key does not record asBasePlan
                // and such a result would shadow the normal one.
                return assembleWorkout(context, vo, workoutId, day, !asBasePlan);
            }
            return workoutVo;
        }
        return null;
    }

    /**
     * Works on the frame map returned by the WorkoutVo: it rewrites existing frame URLs, then adds
     * frames for data-list actions that have none.
     */
    public void fixFrameUrls(Context context, int workoutId, WorkoutVo workoutVo) {
        final String EXT = ResourceUtils.getExtension(context);


        if (workoutVo != null) {
            Map<Integer, ActionFrames> frameMap = workoutVo.getActionFramesMap();
            if (frameMap == null) {
                return;
            }
            Iterator<Integer> iterator = frameMap.keySet()
                    .iterator();
            while (iterator.hasNext()) {
                int actionId = iterator.next();
                ActionFrames value = frameMap.get(actionId);
                if (value != null) {
                    List<ActionFrame> frames = value.mActionFrames;
                    if (frames != null) {
                        for (ActionFrame frame : frames) {
                            if (frame != null) {
                                try {
                                    String url = frame.getUrl();

                                    // Takes everything after the last slash, so a URL
                                    // "a/b/img.png" gives "img.png". A URL without a slash is used
                                    // whole.
                                    String imageName = url.substring(url.lastIndexOf("/") + 1);
                                    // These sixteen encoded ids always resolve to an asset or
                                    // cached-file path. The four ids they share with
                                    // isSpecialWorkout therefore never reach the next branch.
                                    if (workoutId == WorkoutPlanUtils.encodeId(0, 1000) || workoutId == WorkoutPlanUtils.encodeId(0, 1100) || workoutId == WorkoutPlanUtils.encodeId(0, 1200) || workoutId == WorkoutPlanUtils.encodeId(0, 1300) || workoutId == WorkoutPlanUtils.encodeId(0, 1400) || workoutId == WorkoutPlanUtils.encodeId(0, 1500) || workoutId == WorkoutPlanUtils.encodeId(0, 1600) || workoutId == WorkoutPlanUtils.encodeId(0, 1700) || workoutId == WorkoutPlanUtils.encodeId(0, 1010) || workoutId == WorkoutPlanUtils.encodeId(0, 1110) || workoutId == WorkoutPlanUtils.encodeId(0, 1210) || workoutId == WorkoutPlanUtils.encodeId(0, 1310) || workoutId == WorkoutPlanUtils.encodeId(0, 1410) || workoutId == WorkoutPlanUtils.encodeId(0, 1510) || workoutId == WorkoutPlanUtils.encodeId(0, 1610) || workoutId == WorkoutPlanUtils.encodeId(0, 1710)) {
                                        String gifPath = resolveFrameUrl(context, actionId, imageName);
                                        frame.setUrl(gifPath);
                                    } else if (isSpecialWorkout(workoutId)) {
                                        // URLs that already contain the resource extension are
                                        // left unchanged. Otherwise actions not known to
                                        // WorkoutPlanUtils get a relative path: action 5 with
                                        // "f.png" becomes "5/f.png" followed by the extension.
                                        if (url.indexOf(EXT) >= 0) {
                                            frame.setUrl(url);
                                        } else if (!WorkoutPlanUtils.containsActionId(actionId)) {
                                            frame.setUrl(actionId + "/" + imageName + EXT);
                                        } else {
                                            String actionPath = resolveFrameUrl(context, actionId, imageName);
                                            frame.setUrl(actionPath);
                                        }
                                    } else if (url.startsWith(actionId + "/") || url.startsWith("file:///android_asset/")) {
                                        String cachePath = resolveFrameUrl(context, actionId, imageName);
                                        frame.setUrl(cachePath);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            ExerciseUnitCache.getInstance(context)
                    .saveCache();
            // Build frames from the action repository for actions missing in the frame map
            int i = 0;
            int count = workoutVo.getDataList()
                    .size();
            // This is reached only with a non-null frame map. The size is read once, since the
            // data list does not change inside the loop.
            while (i < count) {
                ActionListVo action = workoutVo.getDataList()
                        .get(i);
                // A frame set is added only when the action has no entry yet and the repository's
                // action map knows it. Each frame path is the image directory plus
                // "actionId/fileName", and each frame keeps its duration.
                if (!frameMap.containsKey(action.actionId) && ActionRepository.getInstance(context).actionMap != null && ActionRepository.getInstance(context).actionMap.containsKey(action.actionId)) {
                    ArrayList<ActionFrame> actionFrames = new ArrayList<>();
                    ActionInfo exerciseVo = ActionRepository.getInstance(context).actionMap.get(action.actionId);

                    for (int j = 0; j < exerciseVo.frames.size(); j++) {
                        FrameInfo imageInfo = exerciseVo.frames.get(j);
                        actionFrames.add(new ActionFrame(MaleImageUtil.getMaleImageDir(context) + action.actionId + "/" + imageInfo.fileName, imageInfo.duration));
                    }
                    ActionFrames f = new ActionFrames(actionFrames);
                    f.setActionId(action.actionId);
                    frameMap.put(action.actionId, f);
                }
                i++;
            }
        }
    }

    /**
     * Changes are made to the map returned by getExerciseVoMap. Plan checks use the WorkoutVo's
     * own id, while the full exercise set is loaded for the workoutId argument.
     */
    private Map<Integer, ActionInfo> prepareExerciseMap(Context context, int workoutId, WorkoutVo workoutVo) {
        if (workoutVo == null) {
            return null;
        }
        Map<Integer, ActionInfo> exerciseVoMap = workoutVo.getExerciseVoMap();
        if (WorkoutPlanUtils.isProPlan((int) workoutVo.getWorkoutId())) {
            Map<Integer, ActionInfo> allExercises = WorkoutPlanUtils.loadAllExercises(context, workoutId);

            // For pro plans every exercise from the full set is copied in, replacing entries that
            // share an id.
            exerciseVoMap.putAll(copyExerciseMap(allExercises));
        }

        // These exercises always use the "s" unit
        if (exerciseVoMap != null) {
            ActionInfo exerciseVo = exerciseVoMap.get(282);
            if (exerciseVo != null) {
                exerciseVo.unit = "s";
            }
            exerciseVo = exerciseVoMap.get(40);
            if (exerciseVo != null) {
                exerciseVo.unit = "s";
            }
            exerciseVo = exerciseVoMap.get(120);
            if (exerciseVo != null) {
                exerciseVo.unit = "s";
            }
        }

        // For user plans and special-range plans every exercise gets the "s" unit, not just the
        // three fixed ids above.
        if (exerciseVoMap != null && (WorkoutPlanUtils.isUserPlanId((int) workoutVo.getWorkoutId()) || WorkoutPlanUtils.isSpecialRange((int) workoutVo.getWorkoutId()))) {
            for (Integer actionId : exerciseVoMap.keySet()) {
                int id = actionId;
                ActionInfo exerciseVo = exerciseVoMap.get(id);
                if (exerciseVo != null) {
                    exerciseVo.unit = "s";
                }
            }
        }
        return exerciseVoMap;
    }

    /**
     * True only when the id equals one of the sixteen encoded ids listed; every other id gives
     * false.
     */
    private boolean isSpecialWorkout(int workoutId) {
        if (workoutId != WorkoutPlanUtils.encodeId(0, 1000) && workoutId != WorkoutPlanUtils.encodeId(0, 1200) && workoutId != WorkoutPlanUtils.encodeId(0, 1400) && workoutId != WorkoutPlanUtils.encodeId(0, 1600) && workoutId != WorkoutPlanUtils.encodeId(1, 4) && workoutId != WorkoutPlanUtils.encodeId(1, 3) && workoutId != WorkoutPlanUtils.encodeId(1, 5) && workoutId != WorkoutPlanUtils.encodeId(1, 6) && workoutId != WorkoutPlanUtils.encodeId(1, 1) && workoutId != WorkoutPlanUtils.encodeId(1, 0) && workoutId != WorkoutPlanUtils.encodeId(1, 8) && workoutId != WorkoutPlanUtils.encodeId(1, 7) && workoutId != WorkoutPlanUtils.encodeId(1, 10) && workoutId != WorkoutPlanUtils.encodeId(1, 9) && workoutId != WorkoutPlanUtils.encodePlanId(0, -2, 1000) && workoutId != WorkoutPlanUtils.encodePlanId(0, -3, 1000)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null WorkoutVo. Otherwise the list comes from
     * WorkoutPlanUtils.loadActionList, or from a copy of the workout's data list when that result
     * is null or empty.
     */
    private ArrayList<ActionListVo> buildActionList(Context context, WorkoutVo workoutVo) {
        if (workoutVo == null) {
            return null;
        }
        new ArrayList<>();

        ArrayList<ActionListVo> actionList = WorkoutPlanUtils.loadActionList(context);
        if (actionList == null || actionList.size() <= 0) {
            actionList = (ArrayList) ListUtils.copy(workoutVo.getDataList());
        }
        // These two plan ids get six actions picked at random instead of the full list.
        if (workoutVo.getWorkoutId() == WorkoutPlanUtils.encodePlanId(1, -5, 1000) ||
                workoutVo.getWorkoutId() == WorkoutPlanUtils.encodePlanId(1, -6, 1000)) {
            actionList = pickRandomActions(actionList, 6);
        }

        // User plans and special-range plans get every action in seconds, and special-range plans
        // also get a fixed time per set.
        boolean isUserPlan = WorkoutPlanUtils.isUserPlanId((int) workoutVo.getWorkoutId());
        boolean isSpecialRange = WorkoutPlanUtils.isSpecialRange((int) workoutVo.getWorkoutId());
        if (isUserPlan || isSpecialRange) {
            actionList = applyActionTiming(context, actionList, isSpecialRange);
        }
        return actionList;
    }

    /**
     * Picks count distinct entries in random order. A list shorter than count is returned as is,
     * as the same object: with 4 entries and a count of 6, all 4 come back in their original
     * order.
     */
    private static ArrayList<ActionListVo> pickRandomActions(ArrayList<ActionListVo> dataList, int count) {
        ArrayList<ActionListVo> randomList = new ArrayList<>();
        ArrayList<ActionListVo> pool = new ArrayList<>(dataList);
        if (pool.size() < count) {
            return dataList;
        }
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            ActionListVo actionListVo = pool.get(random.nextInt(pool.size()));
            randomList.add(actionListVo);
            // Removing each pick from the pool stops the same entry being chosen twice.
            pool.remove(actionListVo);
        }
        return randomList;
    }

    /**
     * Returns the library id from PlanManager only when asBasePlan is false, the id is in the
     * special range and AppCollector is enabled. In every other case it returns the base plan id.
     */
    private int resolveWorkoutId(Context context, int workoutId, boolean asBasePlan) {
        int baseWorkoutId = WorkoutPlanUtils.toBasePlanId(workoutId);
        if (!asBasePlan && WorkoutPlanUtils.isSpecialRange(workoutId) && AppCollector.isEnabled(context)) {
            return PlanManager.getLibraryId(workoutId);
        }
        return baseWorkoutId;
    }

    private String resolveFrameUrl(Context context, int actionId, String imageName) {
        String imagePath = "file:///android_asset/action/" + actionId + "/" + imageName;
        if (UserPrefs.getUserGender(context) != 2) {
            File cacheFile = new File(MaleImageUtil.getMaleImageDir(context) + actionId + "/" + imageName);
            if (cacheFile.exists()) {
                imagePath = cacheFile.getAbsolutePath();
            }
        }
        return imagePath;
    }

    /**
     * Sets every non-null action's unit to "s". When isName is true and PlanManager gives a
     * non-zero value, each time is also replaced by it: with 30, every action gets time 30. When
     * isName is false the seconds stay 0 and existing times are kept.
     */
    private ArrayList<ActionListVo> applyActionTiming(Context context, ArrayList<ActionListVo> actionList, boolean isName) {
        int seconds = 0;
        if (isName) {
            seconds = PlanManager.getInstance()
                    .getPlanSecondsPerSet(context);
        }
        if (actionList != null) {
            for (ActionListVo action : actionList) {
                if (action != null) {
                    action.unit = "s";
                    if (seconds != 0) {
                        action.time = seconds;
                    }
                }
            }
        }
        return actionList;
    }

    /**
     * Creates the manager on first call. Every later call returns the same instance and therefore
     * the same cache.
     */
    public static WorkoutManager getInstance() {
        if (instance == null) {
            instance = new WorkoutManager();
        }
        return instance;
    }

}
