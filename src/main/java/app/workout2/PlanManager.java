/*
 * Builds the day-by-day workout plan from a table of per-day bounds and stored user preferences.
 * loadDayCounts parses an asset into one Bounds per day and caches the table on the lazily created
 * singleton. buildDayList pairs each day's bounds with the loaded day lists, goes through
 * addPlanGroups and createGroup to form exercise groups, then tags each day with cached progress.
 * Static helpers map plan types to titles, covers and tips, save progress markers with a
 * timestamp, and prepare single-day plans. Seconds per set are chosen from a part code on first
 * use and cached in baseSecondsPerSet until reset().
 */
package app.workout2;

import android.content.Context;
import android.text.TextUtils;

import app.data.DayListLoader;
import app.rates.WorkoutPlanUtils;
import im.StringDecoder;
import app.training.Bounds;
import app.training.Counters;
import app.training.DayPlan;
import app.training.Exercise;
import app.training.WorkoutPlan;

import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.DayVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.thirtydaylib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PlanManager {

    /**
     * One Bounds per day. lower, upper and step are 1-based positions into the cardio, full-body
     * and part day lists, and 0 means that group is absent that day. Stays empty until
     * loadDayCounts parses successfully.
     */
    public ArrayList<Bounds> dayCounts = new ArrayList<>();

    /**
     * Within this class these six lists are only ever cleared, by reset().
     */
    public ArrayList<DayPlan> firstGroupDays = new ArrayList<>();
    public ArrayList<DayPlan> secondGroupDays = new ArrayList<>();

    public ArrayList<DayPlan> thirdGroupDays = new ArrayList<>();
    public ArrayList<DayPlan> fourthGroupDays = new ArrayList<>();

    public ArrayList<DayPlan> fifthGroupDays = new ArrayList<>();
    public ArrayList<DayPlan> sixthGroupDays = new ArrayList<>();

    /**
     * -1 means no value has been chosen yet; getSecondsPerSet fills it on first use.
     */
    public int baseSecondsPerSet = -1;

    private static PlanManager instance;

    /**
     * Writes the list as a JSON array string, so [1, 3] is stored as "[1,3]", then records the
     * current time under a second key.
     */
    public static void saveCompletedDays(Context context, ArrayList<Integer> completedDays) {
        JSONArray array = new JSONArray();
        for (Integer k : completedDays) {
            array.put(k.intValue());
        }
        UserPrefs.putString2(context, StringDecoder.decode("", ""), array.toString());
        UserPrefs.putLong2(context, StringDecoder.decode("", ""), System.currentTimeMillis());
    }

    /**
     * Uses the same pattern as saveCompletedDays: the value is stored first, then a write
     * timestamp.
     */
    public static void saveCurrentDay(Context context, int day) {
        UserPrefs.putInt2(context, StringDecoder.decode("", ""), day);
        UserPrefs.putLong2(context, StringDecoder.decode("", ""), System.currentTimeMillis());
    }

    public static void saveLastWorkoutDay(Context context, int dayCode) {
        UserPrefs.putInt2(context, StringDecoder.decode("", ""), dayCode);
        UserPrefs.putLong2(context, StringDecoder.decode("", ""), System.currentTimeMillis());
    }

    /**
     * Returns false for both null and an empty list, so a group whose lookup failed is skipped the
     * same way as one with no actions.
     */
    private static boolean isNotEmpty(ArrayList<ActionListVo> actionList) {
        if (actionList == null) return false;
        return actionList.size() != 0;
    }

    /**
     * Builds one exercise group. restTime holds the action count, reps adds the per-set seconds
     * for each action, 15 for each gap between actions and 10 more, and weight is the seconds
     * times the count. With a null list, restTime and index keep whatever values Exercise is
     * constructed with.
     */
    private static Exercise createGroup(Context context, int index, DayPlan dayPlan, String title, int partCode, int planType, ArrayList<ActionListVo> actionList) {
        Exercise group = new Exercise();
        group.name = title;
        if (actionList != null) {
            group.restTime = actionList.size();
            group.index = index;
        }
        group.type = 2;
        group.groupId = planType;
        group.actionList = actionList;
        group.time = dayPlan.level;
        // Seconds come from the shared singleton, so once baseSecondsPerSet is set, partCode no
        // longer changes the result.
        int secondsPerSet = getInstance().getSecondsPerSet(partCode);

        // Example: 40 seconds and 5 actions give 40*5 + 4*15 + 10 = 270, and weight becomes 40*5 =
        // 200.
        group.reps = secondsPerSet * group.restTime + (group.restTime - 1) * 15 + 10;
        group.weight = getInstance().getSecondsPerSet(partCode) * group.restTime;
        return group;
    }

    /**
     * Appends up to three groups for one day, in order: cardio (map key 0), full body (key 1) and
     * the chosen part (key parentType). Returns the total action count of every group in the list,
     * including any groups the list already held.
     */
    private static int addPlanGroups(Context context, int index, int parentType, int partCode, ArrayList<Bounds> dayCounts, Map<Integer, List<DayVo>> workViewMap, ArrayList<Exercise> groups) {
        Bounds currentBounds = dayCounts.get(index);
        if (currentBounds == null) return 0;

        DayPlan cardioDayPlan = null;
        ArrayList<ActionListVo> cardioActions = null;
        // Bounds are 1-based, so lower = 3 reads entry 2 of the cardio list. A missing map key or
        // an out-of-range position is caught and leaves the actions null, which drops the group
        // below.
        if (currentBounds.lower > 0) {
            cardioDayPlan = DayPlan.createFull(context, 1, index, 0, false, true);
            try {
                cardioActions = workViewMap.get(0).get(currentBounds.lower - 1).dayList;
            } catch (Exception e) {
                cardioActions = null;
            }
        }

        DayPlan fullBodyDayPlan = null;
        ArrayList<ActionListVo> fullBodyActions = null;
        if (currentBounds.upper > 0) {
            fullBodyDayPlan = DayPlan.createFull(context, 1, index, 1, false, true);
            try {
                fullBodyActions = workViewMap.get(1).get(currentBounds.upper - 1).dayList;
            } catch (Exception e) {
                fullBodyActions = null;
            }
        }

        DayPlan partDayPlan = null;
        ArrayList<ActionListVo> partActions = null;
        if (currentBounds.step > 0) {
            partDayPlan = DayPlan.createFull(context, 1, index, parentType, false, true);
            try {
                partActions = workViewMap.get(parentType).get(currentBounds.step - 1).dayList;
            } catch (Exception e) {
                partActions = null;
            }
        }

        // A group is added only when its list is non-empty. Actions are looked up only after the
        // matching DayPlan is created, so that DayPlan is non-null here.
        if (isNotEmpty(cardioActions)) {
            Exercise group = createGroup(context, index, cardioDayPlan,
                    context.getString(R.string.cardio),
                    partCode, parentType,
                    cardioActions);
            groups.add(group);
        }
        if (isNotEmpty(fullBodyActions)) {
            Exercise group = createGroup(context, index, fullBodyDayPlan,
                    context.getString(R.string.thirtyday_subtitle_body),
                    partCode, parentType,
                    fullBodyActions);
            groups.add(group);
        }
        if (isNotEmpty(partActions)) {
            Exercise group = createGroup(context, index, partDayPlan,
                    getPartName(context, parentType),
                    partCode, parentType,
                    partActions);
            groups.add(group);
        }

        int count = 0;
        for (Exercise group : groups) {
            if (group != null && group.actionList != null) {
                count += group.actionList.size();
            }
        }
        return count;
    }

    /**
     * Created on the first call. The static helpers keep their cached table and seconds per set on
     * this one object.
     */
    public static PlanManager getInstance() {
        if (instance == null) {
            instance = new PlanManager();
        }
        return instance;
    }

    /**
     * Levels 1–8 and 11–13 each have their own text. Any other level, including 9 and 10, takes
     * the default branch.
     */
    public static String getLevelDescription(int level) {
        switch (level) {
            case 1:
                return StringDecoder.decode("", "");
            case 2:
                return StringDecoder.decode("", "");
            case 3:
                return StringDecoder.decode("", "");
            case 4:
                return StringDecoder.decode("", "");
            case 5:
                return StringDecoder.decode("", "");
            case 6:
                return StringDecoder.decode("", "");
            case 7:
                return StringDecoder.decode("", "");
            case 8:
                return StringDecoder.decode("", "");
            case 11:
                return StringDecoder.decode("", "");
            case 12:
                return StringDecoder.decode("", "");
            case 13:
                return StringDecoder.decode("", "");
            default:
                return StringDecoder.decode("", "");
        }
    }

    /**
     * Parses the asset only while the cached list is null or empty. A failed parse is therefore
     * retried on the next call, and the empty list is returned in the meantime.
     */
    public static ArrayList<Bounds> loadDayCounts(Context context) {
        if (getInstance().dayCounts == null || getInstance().dayCounts.size() == 0) {
            ArrayList<Bounds> dayCounts = new ArrayList<>();
            String str = UiPrefs.readDecryptedAsset(context, StringDecoder.decode("", ""));
            try {
                JSONArray arr = new JSONArray(str);
                // Sixty slots are made before parsing. The outer index picks the field (0 lower, 1
                // upper, 2 step; further rows are ignored) and the inner index picks the day, so
                // arr[1][4] = "2" sets day 4's upper to 2. A non-numeric entry or more than 60
                // columns throws.
                for (int i = 0; i < 60; i++) {
                    dayCounts.add(new Bounds());
                }
                for (int i = 0; i < arr.length(); i++) {
                    JSONArray partCounts = arr.getJSONArray(i);
                    for (int j = 0; j < partCounts.length(); j++) {
                        Bounds dayCount = dayCounts.get(j);
                        if (dayCount != null) {
                            int value = Integer.parseInt(partCounts.getString(j));
                            if (i == 0) {
                                dayCount.lower = value;
                            } else if (i == 1) {
                                dayCount.upper = value;
                            } else if (i == 2) {
                                dayCount.step = value;
                            }
                        }
                    }
                }
                // The table is stored only after every row parses, so a failure never leaves a
                // half-filled table cached.
                getInstance().dayCounts = dayCounts;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getInstance().dayCounts;
    }

    /**
     * Converts a day's 1-based bound into a 0-based list position. groupIndex 0 uses lower, 1 uses
     * upper and anything else uses step. A bound of 0 gives -1, and a negative day returns 0
     * without loading the table.
     */
    public static int getDayIndex(Context context, int day, int groupIndex) {
        int index;
        if (day < 0) {
            return 0;
        }
        ArrayList<Bounds> counts = loadDayCounts(context);
        Bounds dayCount = counts.get(day);
        switch (groupIndex) {
            case 0: {
                index = dayCount.lower;
                break;
            }
            case 1: {
                index = dayCount.upper;
                break;
            }
            default: {
                index = dayCount.step;
                break;
            }
        }
        return index - 1;
    }

    public static int getLibraryId(int libraryIndex) {
        int libId;
        // Only the remainder modulo 10000 matters, so 10003 maps to 3 and gives 338. Remainders 0
        // and 2, negative remainders and any other unmatched value fall through to 343.
        switch (libraryIndex % 10000) {
            case 10:
                libId = 1313;
                break;
            case 9:
                libId = 1311;
                break;
            case 8:
                libId = 1312;
                break;
            case 7:
                libId = 1310;
                break;
            case 6:
                libId = 341;
                break;
            case 5:
                libId = 340;
                break;
            case 4:
                libId = 339;
                break;
            case 3:
                libId = 338;
                break;
            case 1:
                libId = 342;
                break;
            default:
                libId = 343;
        }
        return libId;
    }

    public static int getPlanCover(Context context) {
        // Plan types are paired (3/7, 4/8, 5/10, 6/9) onto four covers, and unmatched types use
        // the arm cover.
        switch (getCurrentPlanType(context)) {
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
                return R.drawable.iap_cover_arm_women;
        }
    }

    /**
     * A day of 0 or 1 selects the cardio or full-body cover, and a day of 2 takes the cover from
     * type. Any other day value is itself mapped as a plan type.
     */
    public static int getCoverImage(int day, int type) {
        switch (day) {
            case 0:
                return R.drawable.iap_cover_cardio_women;
            case 1:
                return R.drawable.iap_cover_fullbody_women;
            case 2: {
                switch (type) {
                    case 3:
                    case 7: {
                        return R.drawable.iap_cover_abs_women;
                    }
                    case 5:
                    case 10: {
                        return R.drawable.iap_cover_butt_women;
                    }
                    case 6:
                    case 9: {
                        return R.drawable.iap_cover_leg_women;
                    }
                    case 4:
                    case 8: {
                        return R.drawable.iap_cover_arm_women;
                    }
                    default: {
                        return R.drawable.iap_cover_cardio_women;
                    }
                }
            }
            case 3:
            case 7: {
                return R.drawable.iap_cover_abs_women;
            }
            case 5:
            case 10: {
                return R.drawable.iap_cover_butt_women;
            }
            case 6:
            case 9: {
                return R.drawable.iap_cover_leg_women;
            }
            case 4:
            case 8: {
                return R.drawable.iap_cover_arm_women;
            }
            default: {
                return R.drawable.iap_cover_cardio_women;
            }
        }
    }

    /**
     * Builds the current plan type's day and prepares it as group 2, so groupCode becomes that
     * plan type.
     */
    public static DayPlan createProWorkout(Context context, int dayIndex) {
        int planType = getCurrentPlanType(context);
        DayPlan dayPlan = DayPlan.create(context, 1, dayIndex, planType, true);
        return prepareWorkout(context, dayPlan, 2);
    }

    /**
     * Uses plan 0 and group 0, so prepareWorkout gives it groupCode 1000.
     */
    public static DayPlan createSecondWorkout(Context context, int dayIndex) {
        DayPlan dayPlan = DayPlan.create(context, 1, dayIndex, 0, true);
        return prepareWorkout(context, dayPlan, 0);
    }

    /**
     * Uses plan 1 and group 1, which also yields groupCode 1000.
     */
    public static DayPlan createFirstWorkout(Context context, int dayIndex) {
        DayPlan dayPlan = DayPlan.create(context, 1, dayIndex, 1, true);
        return prepareWorkout(context, dayPlan, 1);
    }

    public static String getProTip(Context context) {
        // Type 5 gets the butt tip and type 10 the full-body tip. Types 4 and 8 and every
        // unmatched type share the arm tip.
        switch (getCurrentPlanType(context)) {
            case 3:
            case 7: {
                return context.getString(R.string.tip_pro_plan_abs);
            }
            case 5: {
                return context.getString(R.string.tip_pro_plan_butt);
            }
            case 6:
            case 9: {
                return context.getString(R.string.tip_pro_plan_leg);
            }
            case 10: {
                return context.getString(R.string.tip_pro_plan_full_body);
            }
            case 4:
            case 8:
            default: {
                return context.getString(R.string.tip_pro_plan_arm);
            }
        }
    }

    /**
     * Both branches read an int preference that defaults to 0. MaleImageUtil.isMaleImageReady
     * decides which of the two reads runs.
     */
    public static int getCurrentPlanType(Context context) {
        if (MaleImageUtil.isMaleImageReady(context)) {
            return UserPrefs.getIntValue(context, StringDecoder.decode("", ""), 0);
        }
        return UserPrefs.getIntValue(context, StringDecoder.decode("", ""), 0);
    }

    public static String getCurrentPartTitle(Context context) {
        return getPartName(context, getCurrentPlanType(context));
    }

    /**
     * Marks the plan as type 2 with level = groupId. groupId 2 ties it to the current plan type,
     * and any other groupId gives groupCode 1000. Every action's time is then overwritten with the
     * preferred seconds per set, replacing the value from the source data. A null plan is returned
     * as is.
     */
    public static DayPlan prepareWorkout(Context context, DayPlan dayPlan, int groupId) {
        if (dayPlan != null) {
            dayPlan.type = 2;
            dayPlan.level = groupId;
            if (groupId == 2) {
                dayPlan.groupCode = getCurrentPlanType(context);
            } else {
                dayPlan.groupCode = 1000;
            }
            WorkoutVo workoutVo = dayPlan.workout;
            if (workoutVo != null) {
                List<ActionListVo> actionList = workoutVo.getDataList();
                for (int i = 0; i < actionList.size(); i++) {
                    actionList.get(i).time = getInstance().getPlanSecondsPerSet(context);
                }
            }
        }
        return dayPlan;
    }

    /**
     * Clears the six group lists and the cached seconds per set. dayCounts stays loaded, so the
     * table is not re-read.
     */
    public static void reset() {
        getInstance().firstGroupDays.clear();
        getInstance().secondGroupDays.clear();
        getInstance().thirdGroupDays.clear();
        getInstance().fourthGroupDays.clear();
        getInstance().fifthGroupDays.clear();
        getInstance().sixthGroupDays.clear();
        getInstance().baseSecondsPerSet = -1;
    }

    /**
     * 0 and 1 are the cardio and full-body slots, 2 resolves the current part, and larger values
     * are plan types. Unmatched values read as cardio.
     */
    public static String getPlanTitle(Context context, int planType) {
        switch (planType) {
            case 0: {
                return context.getString(R.string.cardio);
            }
            case 1: {
                return context.getString(R.string.thirtyday_subtitle_body);
            }
            case 2: {
                return getCurrentPartTitle(context);
            }
            case 3:
            case 7: {
                return context.getString(R.string.abs);
            }
            case 5: {
                return context.getString(R.string.ass);
            }
            case 6:
            case 9: {
                return context.getString(R.string.leg);
            }
            case 4:
            case 8: {
                return context.getString(R.string.arm);
            }
            case 10: {
                return context.getString(R.string.chest);
            }
            default: {
                return context.getString(R.string.cardio);
            }
        }
    }

    /**
     * Works like getPlanTitle, except that slot 2 takes the part from type instead of from
     * preferences, falling back to arm.
     */
    public static String getPartTitle(Context context, int planIndex, int type) {
        switch (planIndex) {
            case 0: {
                return context.getString(R.string.cardio);
            }
            case 1: {
                return context.getString(R.string.thirtyday_subtitle_body);
            }
            case 2: {
                switch (type) {
                    case 3:
                    case 7: {
                        return context.getString(R.string.abs);
                    }
                    case 5: {
                        return context.getString(R.string.ass);
                    }
                    case 6:
                    case 9: {
                        return context.getString(R.string.leg);
                    }
                    case 4:
                    case 8: {
                        return context.getString(R.string.arm);
                    }
                    case 10: {
                        return context.getString(R.string.chest);
                    }
                    default: {
                        return context.getString(R.string.arm);
                    }
                }
            }
            case 3:
            case 7: {
                return context.getString(R.string.abs);
            }
            case 5: {
                return context.getString(R.string.ass);
            }
            case 6:
            case 9: {
                return context.getString(R.string.leg);
            }
            case 4:
            case 8: {
                return context.getString(R.string.arm);
            }
            case 10: {
                return context.getString(R.string.chest);
            }
            default: {
                return context.getString(R.string.cardio);
            }
        }
    }

    /**
     * Unmatched parts, including 0 to 2, fall back to the abs string.
     */
    public static String getPartName(Context context, int part) {
        switch (part) {
            case 3:
            case 7: {
                return context.getString(R.string.abs);
            }
            case 5: {
                return context.getString(R.string.ass);
            }
            case 6:
            case 9: {
                return context.getString(R.string.leg);
            }
            case 4:
            case 8: {
                return context.getString(R.string.arm);
            }
            case 10: {
                return context.getString(R.string.chest);
            }
            default: {
                return context.getString(R.string.abs);
            }
        }
    }

    /**
     * Missing or empty stored text, or an empty JSON array, returns the default [1, 3, 5]. On a
     * JSON error the trace is printed and the numbers read before the error are returned, which
     * may be none.
     */
    public static ArrayList<Integer> getCompletedDays(Context context) {
        ArrayList<Integer> defaultDays = new ArrayList<>();
        defaultDays.add(1);
        defaultDays.add(3);
        defaultDays.add(5);
        ArrayList<Integer> result = new ArrayList<>();
        String v = UserPrefs.getString3(context, StringDecoder.decode("", ""), "");
        if (!TextUtils.isEmpty(v)) {
            JSONArray array;
            try {
                array = new JSONArray(v);
                if (array.length() == 0) {
                    return defaultDays;
                }
                for (int i = 0; i < array.length(); i++) {
                    result.add(array.getInt(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return defaultDays;
        }
        return result;
    }

    public static int getCompletedDayCount(Context context) {
        ArrayList<Integer> days = getCompletedDays(context);
        if (days != null) {
            return days.size();
        }
        return 0;
    }

    /**
     * Returns true only when every group scheduled that day has a cached plan at level 100. A day
     * whose bounds are all 0 has no groups and counts as completed. An index past the end of the
     * table returns false.
     */
    public static boolean isDayCompleted(Context context, int index) {
        ArrayList<Bounds> dayCounts = loadDayCounts(context);
        if (dayCounts != null && dayCounts.size() > index) {
            boolean completed = true;
            Bounds bounds = dayCounts.get(index);
            ArrayList<Integer> planIndex = new ArrayList<>();
            if (bounds.lower > 0) {
                planIndex.add(0);
            }
            if (bounds.upper > 0) {
                planIndex.add(1);
            }
            if (bounds.step > 0) {
                // The part group is looked up by the current plan type rather than by a fixed id.
                planIndex.add(getCurrentPlanType(context));
            }
            int i = 0;
            while (i < planIndex.size()) {
                int planId = planIndex.get(i);
                Counters workoutPlan = WorkoutPlanUtils.findCachedPlan(context, ExerciseHelper.getLevelPosition(context), index, planId);
                if (workoutPlan == null || workoutPlan.level != 100) {
                    completed = false;
                }
                i++;
            }
            return completed;
        }
        return false;
    }

    /**
     * The first call fixes the value: part 0 gives 30, 1 gives 40 and 2 gives 50 seconds. Later
     * calls return that value whatever part they pass, until reset(). Any other part on the first
     * call leaves -1, which is returned, and the choice is retried on the next call.
     */
    public int getSecondsPerSet(int part) {
        if (baseSecondsPerSet == -1) {
            switch (part) {
                case 0:
                    baseSecondsPerSet = 30;
                    break;
                case 1:
                    baseSecondsPerSet = 40;
                    break;
                case 2:
                    baseSecondsPerSet = 50;
                    break;
            }
        }
        return baseSecondsPerSet;
    }

    /**
     * Reads the preferred part code, defaulting to 1 (40 seconds), and resolves it through the
     * cached getSecondsPerSet.
     */
    public int getPlanSecondsPerSet(Context context) {
        int fangan = UserPrefs.getIntValue(context, StringDecoder.decode("", ""), 1);
        return getSecondsPerSet(fangan);
    }

    /**
     * Makes one WorkoutPlan per table entry. The completed-day count serves as the group size:
     * with a count of 3, days 1–3 get title "1", days 4–6 get title "2", and so on, because
     * weekIndex rises after each day whose number is a multiple of 3.
     */
    public static ArrayList<WorkoutPlan> buildDayList(Context context) {
        ArrayList<WorkoutPlan> days = new ArrayList<>();
        ArrayList<Bounds> dayCountList = loadDayCounts(context);
        int stepDuration = getCompletedDayCount(context);
        int dayCount = dayCountList.size();
        int planType = getCurrentPlanType(context);
        // Holds a day list for each key addPlanGroups may read: 0 for cardio, 1 for full body and
        // 3–10 for part plans. The lists are loaded once per call and shared by all days.
        Map<Integer, List<DayVo>> workViewMap = new HashMap();
        workViewMap.put(4, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 4), false));
        workViewMap.put(3, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 3), false));
        workViewMap.put(5, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 5), false));
        workViewMap.put(6, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 6), false));
        workViewMap.put(1, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 1), false));
        workViewMap.put(0, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 0), false));
        workViewMap.put(8, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 8), false));
        workViewMap.put(7, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 7), false));
        workViewMap.put(10, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 10), false));
        workViewMap.put(9, DayListLoader.loadDays(context, WorkoutPlanUtils.encodeId(1, 9), false));
        // This preferred part code is passed to addPlanGroups as partCode and selects the seconds
        // per set.
        int part = UserPrefs.getIntValue(context, StringDecoder.decode("", ""), 1);
        Map<String, Integer> progressMap = new HashMap<>();
        int weekIndex = 0;
        int currentWeek = 0;
        while (true) {
            if (currentWeek < dayCount) {
                WorkoutPlan plan = new WorkoutPlan();
                plan.title = (weekIndex + 1) + "";
                currentWeek++;
                // description is the 1-based day number; weekIndex below is the 0-based one.
                plan.description = currentWeek + "";
                if (currentWeek % stepDuration == 0) {
                    weekIndex++;
                }
                plan.durationMinutes = stepDuration;
                plan.weekIndex = currentWeek - 1;
                plan.totalSets = 2;
                plan.difficulty = WorkoutPlanUtils.computeProgress(context, 1, currentWeek - 1, 2000);
                addPlanGroups(context, currentWeek - 1, planType, part, dayCountList, workViewMap, plan.exercises);
                // exercise.time holds the source DayPlan's level, as set in createGroup. When a
                // cached plan exists, its level is copied into order.
                for (Exercise exercise : plan.exercises) {
                    Counters cachedPlan = WorkoutPlanUtils.findCachedPlan(context, 1, currentWeek - 1, exercise.time);
                    if (cachedPlan != null) {
                        exercise.order = cachedPlan.level;
                    }
                }
                // progressMap counts, for each title, the days whose progress reached 100.
                if (plan.difficulty >= 100) {
                    int idx;
                    if (progressMap.containsKey(plan.title)) {
                        idx = progressMap.get(plan.title) + 1;
                    } else {
                        idx = 1;
                    }
                    progressMap.put(plan.title, idx);
                }
                days.add(plan);
            } else {
                break;
            }
        }
        // Every day in a group gets that group's count as its status. Days in groups with no count
        // keep the status WorkoutPlan starts with.
        for (WorkoutPlan k : days) {
            if (progressMap.containsKey(k.title)) {
                k.status = progressMap.get(k.title);
            }
        }
        return days;
    }
}
