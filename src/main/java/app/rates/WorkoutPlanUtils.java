/*
 * Turns a workout selection (exercise type, day position, level position) into stored action
 * lists, progress percentages, titles, cover drawables and animation frames. Action lists are kept
 * in UserPrefs as JSON arrays of actionId/time/unit objects: loadOrMigratePlan fetches the array,
 * parseActionList turns it into ActionListVo objects, and toJson with saveActionList writes it
 * back. Several helpers read the current selection from ExerciseHelper and then delegate to the
 * versions that take explicit arguments. Frames are cached in the shared
 * AppConfig.actionFramesMap, which loadFrames fills in bulk on a cache miss. The encode, to and is
 * helpers split integer plan ids into bands at 10000, 20000, 30000 and 40000.
 */
package app.rates;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.avo.ActionFrame;
import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.thirtydaylib.R;
import com.cylalor.workouthelper.utils.FrameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.workout2.ExerciseUnitCache;
import app.workout2.MaleImageUtil;
import app.workout2.WorkoutManager;
import app.workout2.AppLog;
import app.workout2.PlanManager;
import app.workout2.UserPrefs;
import app.workout2.ExerciseHelper;

import app.training.SessionStats;
import app.training.DayPlan;
import app.training.ValueRange;
import app.training.Bounds;
import app.training.Counters;

import exercise.ActionInfo;
import repository.ActionRepository;
import analytics.Analytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutPlanUtils {
    /**
     * containsActionId checks ids against this array. The same ids, in the same order, are
     * hard-coded again as action/<id>/ asset prefixes in filterFramesWithImages, which does not
     * read this array, so editing it does not change that method.
     */
    public static final int[] FRAME_IDS = new int[]{0, 3, 4, 7, 8, 10, 11, 12, 15, 17, 21, 22, 24, 26, 27, 29, 31, 32, 33, 35, 37, 38, 40, 47, 48, 49, 50, 51, 55, 59, 70, 76, 78, 81, 82, 87, 88, 89, 91, 92, 93, 94, 124, 125, 127, 129, 140, 141, 144, 155, 167, 168, 169, 170, 173, 174, 175, 178, 198, 199, 200, 201, 202, 203, 204, 218, 219, 222, 223, 239, 240, 259, 260, 276, 280, 281, 282, 451, 486, 735};
    public static ArrayList<DayPlan> bodyPlans = new ArrayList();
    public static ArrayList<DayPlan> stretchPlans = new ArrayList();

    public WorkoutPlanUtils() {
    }

    /**
     * Tries the full key (type-day-level, where level 2 is replaced by the current plan type) and
     * then the two-part type-day key. It returns null if neither is present. For example, type 0,
     * day 3, level 1 tries "0-3-1" and then "0-3".
     */
    public static Counters findCachedPlan(Context context, int exerciseType, int dayPosition, int levelPosition) {
        HashMap<String, Counters> progressMap = ExerciseHelper.loadProgressMap(context);
        Counters result = progressMap.get(buildPlanKey(context, exerciseType, dayPosition, levelPosition));
        if (result == null) {
            result = progressMap.get(buildBasicKey(exerciseType, dayPosition));
        }

        return result;
    }

    public static String buildPlanKey(Context context, int exerciseType, int dayPosition, int levelPosition) {
        // For level 2 the last segment is PlanManager's current plan type instead of 2, so the
        // same arguments can produce a different key once that type changes.
        return exerciseType + "-" + dayPosition + "-" + (levelPosition == 2 ? PlanManager.getCurrentPlanType(context) : levelPosition);
    }

    /**
     * Maps the negative ids -9 to -3 to fixed codes. Every other input, including -2 and any
     * non-negative value, falls through to 55. encodePlanId adds 40000 to this result for negative
     * day positions, so -2 becomes 40055 and -3 becomes 40056.
     */
    public static int mapSpecialIdToCode(int specialId) {
        switch(specialId) {
            case -9:
                return 64;
            case -8:
                return 63;
            case -7:
                return 52;
            case -6:
                return 66;
            case -5:
                return 65;
            case -4:
                return 71;
            case -3:
                return 56;
            default:
                return 55;
        }
    }

    /**
     * Only -3 and -2 have titles. A null context or any other value gives the empty string.
     */
    public static String getSpecialTitle(Context context, int specialWorkout) {
        if (context == null) {
            return "";
        } else {
            switch(specialWorkout) {
                case -3:
                    return context.getString(R.string.sleep_workout);
                case -2:
                    return context.getString(R.string.morning);
                default:
                    return "";
            }
        }
    }

    /**
     * Uses the selection currently stored by ExerciseHelper.
     */
    public static ArrayList<ActionListVo> loadActionList(Context context) {
        int levelPosition = ExerciseHelper.getLevelPosition(context);
        int dayPosition = ExerciseHelper.getDayPosition(context);
        int exerciseType = ExerciseHelper.getExerciseType(context);
        return parseActionList(context, levelPosition, dayPosition, exerciseType);
    }

    /**
     * Builds the list from the stored JSON array. If an entry lacks a field, the inner catch still
     * adds a partly filled ActionListVo. If the array itself is malformed, the outer catch returns
     * the entries parsed so far, which may be none.
     */
    public static ArrayList<ActionListVo> parseActionList(Context context, int exerciseType, int dayPosition, int levelPosition) {
        ArrayList<ActionListVo> list = new ArrayList();
        String dataJson = loadOrMigratePlan(context, exerciseType, dayPosition, levelPosition);

        try {
            JSONArray array = new JSONArray(dataJson);

            for(int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                ActionListVo actionListVo = new ActionListVo();

                try {
                    int actionId = obj.getInt("actionId");
                    // A stored id 127 is always returned as 735, so re-saving the list through
                    // toJson stores 735.
                    if (actionId == 127) {
                        actionId = 735;
                    }

                    actionListVo.actionId = actionId;
                    actionListVo.time = obj.getInt("time");
                    actionListVo.unit = obj.getString("unit");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                list.add(actionListVo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * A null workout gives a fresh empty list. Otherwise the stored current list has its missing
     * times filled from the workout's data list by applyPlanTimes, which may also save the list.
     */
    public static ArrayList<ActionListVo> loadWorkoutActions(Context context, WorkoutVo workoutVo, Map<Integer, ActionInfo> exerciseUnitMap) {
        if (workoutVo == null) {
            return new ArrayList();
        } else {
            ArrayList<ActionListVo> list = loadActionList(context);
            applyPlanTimes(context, list, (ArrayList)workoutVo.getDataList(), exerciseUnitMap);
            return list;
        }
    }

    /**
     * Builds the key without the countdown segment. Any id of 40000 or more collapses to
     * user_plan-0-<category> and ignores day and level, so 40056 gives "user_plan-0--3". Type 0
     * keeps its level unless it is 1000 or 1100: (0,5,1200) gives "user_plan-0-5-1200" and
     * (0,5,1000) gives "user_plan-0-5".
     */
    public static String buildUserPlanKey(int exerciseType, int dayPosition, int levelPosition) {
        if (isUserPlanId(exerciseType)) {
            SessionStats data = createUserPlan(exerciseType);
            return "user_plan-" + data.getSource() + "-" + data.getCategory();
        } else {
            return exerciseType == 0 && levelPosition != 1000 && levelPosition != 1100 ? "user_plan-" + exerciseType + "-" + dayPosition + "-" + levelPosition : "user_plan-" + exerciseType + "-" + dayPosition;
        }
    }

    /**
     * True for every type other than 0 and 1, including negative values.
     */
    public static boolean isCustomType(int exerciseType) {
        return exerciseType != 0 && exerciseType != 1;
    }

    public static boolean isPlanCategory(int exerciseType) {
        return exerciseType == 55 || exerciseType == 56;
    }

    public static boolean isSpecialSession(int exerciseType, int dayPosition) {
        // The type checks compare against fixed values. mapSpecialIdToCode gives 65 for -5 and 66
        // for -6. Neither is 55 or 56, and both are at most 10000, so toUserPlanId adds 10000,
        // giving 10065 and 10066.
        return dayPosition == -5 || dayPosition == -6 || exerciseType == toUserPlanId(mapSpecialIdToCode(-5)) || exerciseType == toUserPlanId(mapSpecialIdToCode(-6));
    }

    public static boolean isSleepOrMorning(int exerciseType) {
        // encodePlanId ignores its third argument when the day is negative, so these two
        // comparisons are against 40055 (day -2) and 40056 (day -3).
        return exerciseType == encodePlanId(0, -2, 1000) || exerciseType == encodePlanId(0, -3, 1000);
    }

    /**
     * A linear scan of FRAME_IDS.
     */
    public static boolean containsActionId(int actionId) {
        int[] ids = FRAME_IDS;

        for (int id : ids) {
            if (id == actionId) {
                return true;
            }
        }

        return false;
    }

    public static boolean isProPlan(int exerciseType) {
        // Also true for the 30000 and 40000 bands, because the only test is the lower bound.
        return exerciseType >= 20000;
    }

    public static boolean isSpecialRange(int exerciseType) {
        // True for 30000 to 39999, the band encodePlanId produces for siteX 1 with a non-negative
        // siteY and a siteZ from 0 to 9999. It is also true for ten individually listed ids
        // outside that band.
        if (exerciseType >= 30000 && exerciseType < 40000) {
            return true;
        } else {
            return exerciseType == 338 || exerciseType == 339 || exerciseType == 340 || exerciseType == 341 || exerciseType == 343 || exerciseType == 342 || exerciseType == 1310 || exerciseType == 1312 || exerciseType == 1313 || exerciseType == 1311;
        }
    }

    public static boolean isUserPlanId(int exerciseType) {
        return exerciseType >= 40000;
    }

    public static boolean isBodyType(int exerciseType) {
        return exerciseType == 0 || exerciseType == 1;
    }

    public static boolean isFeatureOff(int exerciseType) {
        return false;
    }

    public static boolean needsRefresh(int exerciseType, int specialWorkout) {
        // Any special workout value below -1, such as -2 or -3, forces true whatever the type.
        // Otherwise only ids of 40000 or more need a refresh.
        if (specialWorkout < -1) {
            return true;
        } else {
            return isUserPlanId(exerciseType);
        }
    }

    public static boolean shouldReload(int exerciseType, int specialWorkout) {
        // Adds type 1 to the cases covered by needsRefresh.
        return exerciseType == 1 || needsRefresh(exerciseType, specialWorkout);
    }

    public static void saveActionList(Context context, int exerciseType, int dayPosition, int levelPosition, ArrayList<ActionListVo> actionListVos) {
        // Writes under the key that carries the countdown setting, which is the key
        // loadOrMigratePlan reads. The setting at save time therefore decides which copy is
        // updated. toJson drops null entries and negative ids.
        String planStr = toJson(actionListVos);
        UserPrefs.putUserPlanString(context, buildLocalizedPlanKey(context, exerciseType, dayPosition, levelPosition), planStr);
    }

    /**
     * Saves under the selection currently stored by ExerciseHelper. applyPlanTimes relies on this
     * method to persist its edits.
     */
    public static void saveCurrentActionList(Context context, ArrayList<ActionListVo> actionListVos) {
        int levelPosition = ExerciseHelper.getLevelPosition(context);
        int dayPosition = ExerciseHelper.getDayPosition(context);
        int exerciseType = ExerciseHelper.getExerciseType(context);
        saveActionList(context, levelPosition, dayPosition, exerciseType, actionListVos);
    }

    public static void loadFrames(Context context) {
        try {
            // FrameUtils receives gender != 2, so the flag is false for 2, which is also the
            // default when nothing is stored.
            int gender = UserPrefs.getIntPref(context, "user_gender", 2);
            ExerciseUnitCache ex_cache = ExerciseUnitCache.getInstance(context);
            ex_cache.saveCache();
            Map<Integer, ActionFrames> frames = FrameUtils.loadActionFrames(context, gender != 2, MaleImageUtil.isMaleImageReady(context), Analytics.getInstance().getFrameConfig(), ActionRepository.getInstance(context).actionInfoMap, false);
            // putAll adds or overwrites entries and never removes them. If anything above throws,
            // the exception is printed and swallowed, the map stays as it was, and the lookup in
            // getCachedFrames can still return null.
            AppConfig.getInstance().actionFramesMap.putAll(frames);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Copies the custom times onto actions that have no time yet (or alternate sides) and saves the list if anything changed.
    public static void applyPlanTimes(Context context, ArrayList<ActionListVo> workoutTasks, ArrayList<ActionListVo> customTasks, Map<Integer, ActionInfo> exerciseUnitMap) {
        // Any runtime failure in the loop, for example a null customTasks or exerciseUnitMap
        // reached while matching, is printed and reported to Crashlytics instead of thrown. Times
        // already changed stay in workoutTasks but are not saved, because the save comes after the
        // loop.
        try {
            boolean checkModify = false;
            if (!workoutTasks.isEmpty()) {
                for (ActionListVo action : workoutTasks) {
                    if (action == null) {
                        continue;
                    }

                    ActionInfo exerciseUnit = exerciseUnitMap.get(action.actionId);
                    // Actions with no entry in the unit map are treated as non-alternating.
                    boolean alternating = exerciseUnit == null ? false : exerciseUnit.alternation;
                    // A positive time is kept unless the action alternates. Alternating actions
                    // are always checked against the custom list.
                    if (action.time > 0 && !alternating) {
                        continue;
                    }

                    // The first matching custom entry with a positive time decides the outcome.
                    // Matches with a time of 0 or less are skipped and the search goes on.
                    for (ActionListVo modified : customTasks) {
                        if (modified != null && modified.actionId == action.actionId) {
                            int time = modified.time;
                            if (time > 0) {
                                // An alternating action whose current time is even is left as it
                                // is and the search stops. For example, 20 or 0 stays unchanged,
                                // while 15 takes the custom time and unit.
                                if (alternating && action.time % 2 == 0) {
                                    break;
                                }

                                action.time = time;
                                action.unit = modified.unit;
                                AppLog.logError("gq", "change actionId:" + action.actionId + " , time:" + action.time);
                                checkModify = true;
                                break;
                            }
                        }
                    }
                }
            }

            // The list is saved once, after the loop, and only when at least one action changed.
            if (checkModify) {
                saveCurrentActionList(context, workoutTasks);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Runs version-gated setup. A negative stored plan version clears the user plans and resets
     * the version to 0. The body id list is copied from assets while its version reads below 1
     * (the read default is -1) and is then marked 1. The stretch list is copied while its version
     * reads below 0 and is then marked 0.
     */
    public static void initPlanVersions(Context context) {
        int planVersion = UserPrefs.getIntValue(context, "EXERCISE_PLAN_VERSION", 0);
        if (planVersion < 0) {
            UserPrefs.clearUserPlan(context);
            UserPrefs.putInt2(context, "EXERCISE_PLAN_VERSION", 0);
        }

        int bodyVersion = UserPrefs.getIntValue(context, "all_exercise_in_body_version", -1);
        if (bodyVersion < 1) {
            String bodyAll = ExerciseHelper.readAssetText(context, "all_body_ids.json");
            UserPrefs.putString2(context, "all_exercise_in_body", bodyAll);
            UserPrefs.putInt2(context, "all_exercise_in_body_version", 1);
        }

        int stretchVersion = UserPrefs.getIntValue(context, "all_exercise_in_stretch_version", -1);
        if (stretchVersion < 0) {
            String stretchAll = ExerciseHelper.readAssetText(context, "all_stretch_ids.json");
            UserPrefs.putString2(context, "all_exercise_in_stretch", stretchAll);
            UserPrefs.putInt2(context, "all_exercise_in_stretch_version", 0);
        }

    }

    /**
     * Adds entries to framesMap in place and returns that same map. An entry is added for each
     * non-null custom task whose first frame is usable. An asset URL must resolve to a path that
     * starts with one of the listed prefixes, and any other URL is treated as a file path that
     * must exist. Tasks that fail the check leave any existing entry for their id untouched.
     */
    public static Map<Integer, ActionFrames> filterFramesWithImages(Context context, ArrayList<ActionListVo> customTasks, Map<Integer, ActionFrames> framesMap) {
        ArrayList<String> imageList = new ArrayList();
        // The trailing slash on each prefix stops, for example, action/3/ from matching a path
        // under action/35/.
        imageList.add("action/0/");
        imageList.add("action/3/");
        imageList.add("action/4/");
        imageList.add("action/7/");
        imageList.add("action/8/");
        imageList.add("action/10/");
        imageList.add("action/11/");
        imageList.add("action/12/");
        imageList.add("action/15/");
        imageList.add("action/17/");
        imageList.add("action/21/");
        imageList.add("action/22/");
        imageList.add("action/24/");
        imageList.add("action/26/");
        imageList.add("action/27/");
        imageList.add("action/29/");
        imageList.add("action/31/");
        imageList.add("action/32/");
        imageList.add("action/33/");
        imageList.add("action/35/");
        imageList.add("action/37/");
        imageList.add("action/38/");
        imageList.add("action/40/");
        imageList.add("action/47/");
        imageList.add("action/48/");
        imageList.add("action/49/");
        imageList.add("action/50/");
        imageList.add("action/51/");
        imageList.add("action/55/");
        imageList.add("action/59/");
        imageList.add("action/70/");
        imageList.add("action/76/");
        imageList.add("action/78/");
        imageList.add("action/81/");
        imageList.add("action/82/");
        imageList.add("action/87/");
        imageList.add("action/88/");
        imageList.add("action/89/");
        imageList.add("action/91/");
        imageList.add("action/92/");
        imageList.add("action/93/");
        imageList.add("action/94/");
        imageList.add("action/124/");
        imageList.add("action/125/");
        imageList.add("action/127/");
        imageList.add("action/129/");
        imageList.add("action/140/");
        imageList.add("action/141/");
        imageList.add("action/144/");
        imageList.add("action/155/");
        imageList.add("action/167/");
        imageList.add("action/168/");
        imageList.add("action/169/");
        imageList.add("action/170/");
        imageList.add("action/173/");
        imageList.add("action/174/");
        imageList.add("action/175/");
        imageList.add("action/178/");
        imageList.add("action/198/");
        imageList.add("action/199/");
        imageList.add("action/200/");
        imageList.add("action/201/");
        imageList.add("action/202/");
        imageList.add("action/203/");
        imageList.add("action/204/");
        imageList.add("action/218/");
        imageList.add("action/219/");
        imageList.add("action/222/");
        imageList.add("action/223/");
        imageList.add("action/239/");
        imageList.add("action/240/");
        imageList.add("action/259/");
        imageList.add("action/260/");
        imageList.add("action/276/");
        imageList.add("action/280/");
        imageList.add("action/281/");
        imageList.add("action/282/");
        imageList.add("action/451/");
        imageList.add("action/486/");
        imageList.add("action/735/");
        // A null task list returns framesMap unchanged.
        if (customTasks != null) {
            for(int i = 0; i < customTasks.size(); ++i) {
                ActionListVo item = customTasks.get(i);
                if (item != null) {
                    // getFrames goes through the shared cache and can trigger a full loadFrames on
                    // a miss.
                    ActionFrames actionFrames = getFrames(context, item.actionId);
                    if (actionFrames != null && actionFrames.size() > 0) {
                        // Only the first frame's URL decides availability for the whole
                        // ActionFrames.
                        ActionFrame frame = actionFrames.getFrame(0);
                        String frameUrl = frame.getUrl();
                        boolean available = false;
                        if (FrameUtils.isAssetUrl(frameUrl)) {
                            String assetPath = FrameUtils.getAssetPath(frameUrl);

                            for(int j = 0; j < imageList.size(); ++j) {
                                if (assetPath.startsWith(imageList.get(j))) {
                                    available = true;
                                    break;
                                }
                            }
                        } else {
                            File file = new File(frameUrl);
                            available = file.exists();
                        }

                        if (available) {
                            framesMap.put(item.actionId, actionFrames);
                        }
                    }
                }
            }
        }

        return framesMap;
    }

    /**
     * The value -1 routes getFramesFor to the shared-cache branch.
     */
    public static ActionFrames getFrames(Context context, int actionId) {
        return getFramesFor(context, -1, actionId);
    }

    /**
     * Type -1 reads the shared cache, which can return null. Any other type asks WorkoutManager
     * for the workout. A null workout gives an empty ActionFrames; otherwise the result is that
     * workout's frames-map entry for the id.
     */
    public static ActionFrames getFramesFor(Context context, int exerciseType, int actionId) {
        ArrayList<ActionFrame> frames = new ArrayList();
        if (exerciseType == -1) {
            ActionListVo action = new ActionListVo();
            action.actionId = actionId;
            return getCachedFrames(context, action);
        } else {
            WorkoutVo workout = WorkoutManager.getInstance().getWorkout(context, exerciseType, actionId);
            return workout == null ? new ActionFrames(frames) : workout.getActionFramesMap().get(actionId);
        }
    }

    /**
     * On a miss, this runs a full loadFrames and looks up the id again, so an id that never loads
     * triggers a reload on every call and returns null. A null action gives an empty ActionFrames
     * rather than null.
     */
    public static ActionFrames getCachedFrames(Context context, ActionListVo actionListVo) {
        if (actionListVo != null) {
            ActionFrames frames = AppConfig.getInstance().actionFramesMap.get(actionListVo.actionId);
            if (frames == null) {
                loadFrames(context);
                frames = AppConfig.getInstance().actionFramesMap.get(actionListVo.actionId);
            }

            return frames;
        } else {
            return new ActionFrames(new ArrayList());
        }
    }

    /**
     * Types 0 and 1 parse the id lists stored under the keys that initPlanVersions writes. Every
     * other type parses an empty array and gets an empty list. A JSONException stops parsing and
     * returns the seeds built so far.
     */
    public static ArrayList<ValueRange> loadPlanSeeds(Context context, int exerciseType) {
        ArrayList<ValueRange> seeds = new ArrayList();
        String data = (new JSONArray()).toString();
        if (exerciseType == 0) {
            data = UserPrefs.getString3(context, "all_exercise_in_body", (new JSONArray()).toString());
        } else if (exerciseType == 1) {
            data = UserPrefs.getString3(context, "all_exercise_in_stretch", (new JSONArray()).toString());
        }

        try {
            JSONArray array = new JSONArray(data);

            for(int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                seeds.add(new ValueRange(obj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return seeds;
    }

    /**
     * Loads units for the level into ExerciseUnitCache and then returns ActionRepository's
     * actionInfoMap field itself. The unit overrides below change that shared map for every holder
     * of the reference. A null map gives a new empty HashMap, and no overrides are applied.
     */
    public static Map<Integer, ActionInfo> loadAllExercises(Context context, int levelPosition) {
        ExerciseUnitCache exerciseUnitCache = ExerciseUnitCache.getInstance(context);
        exerciseUnitCache.loadUnits(levelPosition);
        Map<Integer, ActionInfo> exerciseUnitMap = ActionRepository.getInstance(context).actionInfoMap;
        if (exerciseUnitMap == null) {
            return new HashMap();
        } else {
            ActionInfo info = exerciseUnitMap.get(81);
            if (info != null) {
                info.unit = "";
            }

            info = exerciseUnitMap.get(282);
            if (info != null) {
                info.unit = "s";
            }

            info = exerciseUnitMap.get(40);
            if (info != null) {
                info.unit = "s";
            }

            info = exerciseUnitMap.get(120);
            if (info != null) {
                info.unit = "s";
            }

            return exerciseUnitMap;
        }
    }

    /**
     * Ids of 40000 or more lose 40000 and ids from 20000 to 39999 are unchanged. Anything below
     * 20000 loses 10000. For example, 40055 gives 55, 10065 gives 65, and 25000 stays 25000.
     */
    public static int toBasePlanId(int exerciseType) {
        if (exerciseType >= 40000) {
            return exerciseType - 40000;
        } else {
            return exerciseType < 20000 ? exerciseType - 10000 : exerciseType;
        }
    }

    /**
     * The category is -2 for 40055, -3 for 40056 and 0 for every other id. The source is always 0.
     * buildUserPlanKey and buildLocalizedPlanKey build their keys from these two values.
     */
    public static SessionStats createUserPlan(int exerciseType) {
        int categoryId = 0;
        if (exerciseType == encodePlanId(0, -2, 1000)) {
            categoryId = -2;
        } else if (exerciseType == encodePlanId(0, -3, 1000)) {
            categoryId = -3;
        }

        SessionStats userPlan = new SessionStats();
        userPlan.setSource(0);
        userPlan.setCategory(categoryId);
        return userPlan;
    }

    /**
     * Adds up the level field of the matching progress entries and returns that sum as an integer
     * percentage of dayCount. Type 0 uses a dayCount of 100 and only the exact type-day-level key.
     * Other types use 100 for each non-zero Bounds field and every key that starts with type-day-.
     * For example, lower and step non-zero give 200, and entries with levels 50 and 70 give
     * 120*100/200 = 60.
     */
    public static int computeProgress(Context context, int exerciseType, int dayPosition, int levelPosition) {
        // Day -1 short-circuits to 0 before any preferences are read.
        if (dayPosition == -1) {
            return 0;
        } else {
            int dayCount = 0;
            if (exerciseType == 0) {
                dayCount = 100;
            } else {
                Bounds counts = PlanManager.loadDayCounts(context).get(dayPosition);
                if (counts != null) {
                    if (counts.lower != 0) {
                        dayCount = 100;
                    }

                    if (counts.upper != 0) {
                        dayCount += 100;
                    }

                    if (counts.step != 0) {
                        dayCount += 100;
                    }
                }
            }

            int progress = 0;
            HashMap<String, Counters> progressMap = ExerciseHelper.loadProgressMap(context);

            for (String key : progressMap.keySet()) {
                Counters planProgress = progressMap.get(key);
                if (key != null && (exerciseType == 0 && key.equals(exerciseType + "-" + dayPosition + "-" + levelPosition) || exerciseType != 0 && key.startsWith(exerciseType + "-" + dayPosition + "-")) && planProgress != null) {
                    progress += planProgress.level;
                }
            }

            // Returns 0 instead of dividing by zero when the day has no Bounds or all three fields
            // are zero.
            if (dayCount == 0) {
                return 0;
            }

            return progress * 100 / dayCount;
        }
    }

    public static int toProPlanId(int exerciseType) {
        // Ids of 20000 or more are unchanged; anything lower loses 10000.
        return exerciseType >= 20000 ? exerciseType : exerciseType - 10000;
    }

    public static int encodeId(int siteX, int siteY) {
        // Passing day 0 means the negative-day branch of encodePlanId is never taken.
        return encodePlanId(siteX, 0, siteY);
    }

    /**
     * For siteX 0, a negative siteY gives 40000 plus the special code; otherwise the result is
     * 20000 plus siteZ. For siteX 1, a negative siteY gives the same special id; otherwise the
     * result is 30000 plus siteZ. Any other siteX is returned as is. Examples: (0,2,1200) gives
     * 21200, (1,0,5) gives 30005, and (0,-3,anything) gives 40056.
     */
    public static int encodePlanId(int siteX, int siteY, int siteZ) {
        if (siteX == 0) {
            if (siteY < 0) {
                return mapSpecialIdToCode(siteY) + 40000;
            } else {
                return siteX + 20000 + siteZ;
            }
        } else if (siteX == 1) {
            if (siteY < 0) {
                return mapSpecialIdToCode(siteY) + 40000;
            } else {
                return siteZ + 30000;
            }
        } else {
            return siteX;
        }
    }

    /**
     * Days -2 and -3 give 4. Otherwise, a type-0 plan gives 1. Other plans give 3 for level 0 and
     * 1 for level 1. Any other level, or a null plan, gives 5.
     */
    public static int getPlanLevel(Context context, DayPlan plan, int dayPosition) {
        if (dayPosition == -2) {
            return 4;
        } else if (dayPosition == -3) {
            return 4;
        } else {
            if (plan != null) {
                if (plan.type == 0) {
                    return 1;
                }

                int planId = plan.level;
                if (planId == 0) {
                    return 3;
                }

                if (planId == 1) {
                    return 1;
                }
            }

            return 5;
        }
    }

    /**
     * Special days are checked first, then a null plan. For type-0 plans, levels that differ by 10
     * or by 100 share a cover: for example, 1200, 1210, 1300 and 1310 all give main_abs. Other
     * plans map levels 0 to 10 to cover drawables, and level 2 is delegated to PlanManager.
     * Unlisted levels fall back to main_body.
     */
    public static int getPlanCoverRes(Context context, DayPlan plan, int dayPosition) {
        if (dayPosition == -2) {
            return R.drawable.cover_morning;
        } else if (dayPosition == -3) {
            return R.drawable.cover_sleep;
        } else if (plan == null) {
            return R.drawable.main_body;
        } else if (plan.type == 0) {
            switch(plan.level) {
                case 1000:
                case 1010:
                case 1100:
                case 1110:
                    return R.drawable.main_body;
                case 1200:
                case 1210:
                case 1300:
                case 1310:
                    return R.drawable.main_abs;
                case 1400:
                case 1410:
                case 1500:
                case 1510:
                    return R.drawable.main_leg;
                case 1600:
                case 1610:
                case 1700:
                case 1710:
                    return R.drawable.main_butt;
                default:
                    return R.drawable.main_body;
            }
        } else {
            switch(plan.level) {
                case 0:
                    return R.drawable.iap_cover_cardio_women;
                case 1:
                    return R.drawable.iap_cover_fullbody_women;
                case 2:
                    return PlanManager.getPlanCover(context);
                case 3:
                case 7:
                    return R.drawable.iap_cover_abs_women;
                case 4:
                case 8:
                    return R.drawable.iap_cover_arm_women;
                case 5:
                case 10:
                    return R.drawable.iap_cover_butt_women;
                case 6:
                case 9:
                    return R.drawable.iap_cover_leg_women;
                default:
                    return R.drawable.main_body;
            }
        }
    }

    /**
     * Builds the DayPlan for the selection stored in ExerciseHelper.
     */
    public static DayPlan getCurrentPlan(Context context) {
        int levelPosition = ExerciseHelper.getLevelPosition(context);
        int dayPosition = ExerciseHelper.getDayPosition(context);
        int exerciseType = ExerciseHelper.getExerciseType(context);
        return getPlanFor(context, levelPosition, dayPosition, exerciseType);
    }

    public static DayPlan getPlanFor(Context context, int workoutType, int dayIndex, int level) {
        return DayPlan.create(context, workoutType, dayIndex, level, true);
    }

    /**
     * Branches like getPlanCoverRes, with some differences. For type 0, 1610 and 1710 get the
     * arm-chest title, while 1600 and 1700 take category name index 2. For other plans, level 10
     * shares the full-body tip and only level 5 gets the butt tip. The category names are read by
     * fixed index up to 4, so td_category_name needs at least five entries.
     */
    public static String getPlanTitle(Context context, DayPlan plan, int dayPosition) {
        if (dayPosition == -2) {
            return context.getString(R.string.morning_introduction);
        } else if (dayPosition == -3) {
            return context.getString(R.string.intro_stretch_before_sleep);
        } else if (plan == null) {
            return context.getString(R.string.full_body_workout);
        } else if (plan.type == 0) {
            switch(plan.level) {
                case 1000:
                case 1010:
                case 1100:
                case 1110:
                    return context.getString(R.string.full_body_workout);
                case 1200:
                case 1210:
                case 1300:
                case 1310:
                    return context.getResources().getStringArray(R.array.td_category_name)[1];
                case 1400:
                case 1410:
                case 1500:
                case 1510:
                    return context.getResources().getStringArray(R.array.td_category_name)[4];
                case 1600:
                case 1700:
                    return context.getResources().getStringArray(R.array.td_category_name)[2];
                case 1610:
                case 1710:
                    return context.getString(R.string.arm_chest_workout);
                default:
                    return context.getString(R.string.full_body_workout);
            }
        } else {
            switch(plan.level) {
                case 0:
                    return context.getString(R.string.cardio_des);
                case 1:
                case 10:
                    return context.getString(R.string.tip_pro_plan_full_body);
                case 2:
                    return PlanManager.getProTip(context);
                case 3:
                case 7:
                    return context.getString(R.string.tip_pro_plan_abs);
                case 4:
                case 8:
                    return context.getString(R.string.tip_pro_plan_arm);
                case 5:
                    return context.getString(R.string.tip_pro_plan_butt);
                case 6:
                case 9:
                    return context.getString(R.string.tip_pro_plan_leg);
                default:
                    return context.getString(R.string.full_body_workout);
            }
        }
    }

    /**
     * Skips null items and negative ids. An object whose put throws is dropped on its own. An
     * empty or fully skipped list serializes to "[]".
     */
    public static String toJson(ArrayList<ActionListVo> customTasks) {
        JSONArray array = new JSONArray();
        Iterator iterator = customTasks.iterator();

        while(iterator.hasNext()) {
            ActionListVo item = (ActionListVo)iterator.next();
            if (item != null && item.actionId >= 0) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("actionId", item.actionId);
                    obj.put("time", item.time);
                    obj.put("unit", item.unit);
                    array.put(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return array.toString();
    }

    /**
     * 55 and 56 gain 40000 (giving 40055 and 40056, which match encodePlanId for days -2 and -3).
     * Ids above 10000 are unchanged. Everything else, including 10000 itself and negative values,
     * gains 10000.
     */
    public static int toUserPlanId(int exerciseType) {
        if (isPlanCategory(exerciseType)) {
            return exerciseType + 40000;
        } else if (exerciseType > 10000) {
            return exerciseType;
        } else {
            return exerciseType + 10000;
        }
    }

    /**
     * Produces the same key shapes as buildUserPlanKey, with UserPrefs.isCountdownEnabled appended
     * as a final segment. Changing that setting therefore selects a different stored list.
     */
    public static String buildLocalizedPlanKey(Context context, int exerciseType, int dayPosition, int levelPosition) {
        if (isUserPlanId(exerciseType)) {
            SessionStats data = createUserPlan(exerciseType);
            return "user_plan-" + data.getSource() + "-" + data.getCategory() + "-" + UserPrefs.isCountdownEnabled(context);
        } else {
            return exerciseType == 0 && levelPosition != 1000 && levelPosition != 1100 ? "user_plan-" + exerciseType + "-" + dayPosition + "-" + levelPosition + "-" + UserPrefs.isCountdownEnabled(context) : "user_plan-" + exerciseType + "-" + dayPosition + "-" + UserPrefs.isCountdownEnabled(context);
        }
    }

    public static String buildBasicKey(int exerciseType, int dayPosition) {
        return exerciseType + "-" + dayPosition;
    }

    /**
     * Reads both the key with the countdown segment and the key without it, defaulting each to
     * "[]". When the first is empty and the second holds data, the second is copied into the
     * first. Data is only ever copied in that direction.
     */
    public static String loadOrMigratePlan(Context context, int exerciseType, int dayPosition, int levelPosition) {
        String localizedData = UserPrefs.getUserPlanString(context, buildLocalizedPlanKey(context, exerciseType, dayPosition, levelPosition), (new JSONArray()).toString());
        String rawData = UserPrefs.getUserPlanString(context, buildUserPlanKey(exerciseType, dayPosition, levelPosition), (new JSONArray()).toString());
        if (!rawData.equals((new JSONArray()).toString()) && localizedData.equals((new JSONArray()).toString())) {
            UserPrefs.putUserPlanString(context, buildLocalizedPlanKey(context, exerciseType, dayPosition, levelPosition), rawData);
        }

        // Reads the key again, so the returned value is whatever the store holds after any copy.
        return UserPrefs.getUserPlanString(context, buildLocalizedPlanKey(context, exerciseType, dayPosition, levelPosition), (new JSONArray()).toString());
    }

    /**
     * Looks up progress for the level and day currently stored in ExerciseHelper.
     */
    public static Counters findPlanFor(Context context, int exerciseType) {
        int levelPosition = ExerciseHelper.getLevelPosition(context);
        int dayPosition = ExerciseHelper.getDayPosition(context);
        return findCachedPlan(context, levelPosition, dayPosition, exerciseType);
    }
}
