/*
 * Tracks the position within one workout's action list and supplies what the current action needs:
 * its ExerciseInfo, frame URLs, bitmaps and coaching lines. create copies the workout, progress
 * percent and mode from an ActionDataProvider; initState then builds the tip and info maps, turns
 * the percent into a start index and picks the first lines with refreshCurrent. The load methods
 * cache the current action, info and frame URLs lazily. After the index changes, reset reloads
 * them in dependency order and refreshCurrent picks new lines. Rep and skip counts add up to
 * totals and calories, and release recycles the cached bitmaps.
 */
package app.workout;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.avo.ActionFrame;
import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import exercise.ActionInfo;
import app.exercise.CoachTip;

import im.StringDecoder;

import provider.ActionDataProvider;
import app.action.ActionDefaults;
import app.action.ActionState;
import app.util.RandomHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionProgress {

    /**
     * updateExerciseLists rebuilds these two lists for the current action: availableExercises gets
     * the tips that CoachTip.isActionTip accepts, and skippedNames gets the text of the others.
     */
    public ArrayList<String> skippedNames = new ArrayList<>();
    public ArrayList<CoachTip> availableExercises = new ArrayList<>();
    public ArrayList<ActionListVo> actionList = new ArrayList<>();

    /**
     * setIndex, incrementIndex and decrementIndex change this value without reloading anything, so
     * callers must then call reset and refreshCurrent for the cached current data to follow.
     */
    private int index;

    private int startIndex;

    public String currentName = "";
    public CoachTip currentExercise;
    public String currentTip = "";

    public Map<Integer, List<CoachTip>> exerciseMap = new HashMap<>();;

    /**
     * Tips already used, keyed by id, so that refreshCurrent does not show them again.
     */
    public HashMap<Integer, CoachTip> doneMap = new HashMap<>();;

    public HashMap<Integer, ExerciseInfo> infoMap = new HashMap<>();;

    public ArrayList<String> frameUrls = new ArrayList<>();;

    /**
     * Bitmaps keyed by frame URL; they are reached through the synchronized getBitmap and release.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();;

    public ActionDataProvider workoutParams;

    public int progressPercent;

    public WorkoutVo workout;

    /**
     * When true, refreshCurrent picks an exercise tip even if isWorkoutDone returns true.
     */
    public boolean isFinished;;

    private int totalCount;

    private int repCount;

    private int skipCount;

    private double calories;

    /**
     * initState sets this when the start index is non-zero, and reset clears it.
     */
    public boolean isDone = false;

    public long startTime = 0;

    /**
     * For workout id 31 only, calories becomes repCount times 0.28, which replaces the met-based
     * sum built by addRepCount.
     */
    private void updateCalories() {
        if (actionList != null && actionList.size() > 0 && workout.getWorkoutId() == 31) {
            calories = repCount * 0.28;
        }
    }

    /**
     * Both lists are cleared first so repeated calls do not pile up entries; exceptions are
     * printed, not thrown.
     */
    private void updateExerciseLists(){
        try {
            skippedNames.clear();
            availableExercises.clear();
            ActionListVo action = getCurrentAction();
            if (hasExerciseMap()) {
                List<CoachTip> options = exerciseMap.get(action.actionId);
                if (options != null) {
                    for (CoachTip audio : options) {
                        if (CoachTip.isActionTip(audio.getId())) {
                            availableExercises.add(audio);
                        } else {
                            skippedNames.add(audio.getText());
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 首次初始化
     */
    private void initState(Context context) {
        // The maps must exist before refreshCurrent runs, because it reads exerciseMap, doneMap
        // and the current action.
        exerciseMap = buildExerciseMap();
        actionList = workoutParams.getActionList(
                (ArrayList<ActionListVo>) workout.getDataList());
        if (actionList == null) {
            actionList = new ArrayList<>();
        }
        infoMap = buildInfoMap();
        // Turns the percent into a rounded start index and clamps it to the last action. For
        // example, 12 actions at 50% give 6, and at 100% give 12, which is clamped to 11.
        index = (int) Math.rint((double) actionList.size() * progressPercent / 100.0);
        if(index > actionList.size() - 1){
            index = actionList.size() - 1;
        }
        startIndex = index;
        // A non-zero start sets isDone, which stops refreshCurrent from picking an exercise tip
        // unless isFinished is set.
        if(startIndex != 0){
            isDone = true;
        }else {
            isDone = false;
        }
        refreshCurrent();
    }

    /**
     * Returns null when params or its WorkoutVo is null. The fields are set before initState
     * because it reads workout, workoutParams and progressPercent.
     */
    public static ActionProgress create(Context context,  ActionDataProvider params){
        if(params == null || params.getWorkoutVo() == null){
            return null;
        }
        ActionProgress state =  new ActionProgress();
        state.workoutParams = params;
        state.workout = params.getWorkoutVo();
        state.progressPercent = params.getProgress();
        state.isFinished = params.isPlanMode();
        state.initState(context);
        return state;
    }

    public void saveDoneExercise(){
        if (currentExercise != null) {
            doneMap.put(currentExercise.getId(), currentExercise);
        }
    }
    

    /**
     * True at the first action, or once isDone is set.
     */
    public boolean isWorkoutDone(){
        return index == 0 || isDone;
    }

    public boolean hasExerciseMap(){
        return exerciseMap != null && exerciseMap.size() != 0;
    }

    public boolean isSameLevel(){
        return TextUtils.equals(StringDecoder.decode("",""), getCurrentInfo().thumbUrl);
    }


    public void decrementIndex() {
        this.index--;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The current lines are cleared first, so a pick that does not happen leaves them empty. An
     * exercise tip is drawn at random only when the workout is not done or isFinished is set. If
     * the drawn tip is already in doneMap, nothing is shown and there is no second draw.
     */
    public void refreshCurrent(){
        updateExerciseLists();
        currentName = "";
        currentExercise = null;
        currentTip = "";
        if(availableExercises == null || doneMap == null || skippedNames == null){
            return;
        }
        if (!isWorkoutDone() || isFinished) {
            if (availableExercises.size() > 0) {
                int randomIndex = RandomHelper.nextIndex(availableExercises.size());
                CoachTip audio = availableExercises.get(randomIndex);
                if (audio != null && doneMap.get(audio.getId()) == null) {
                    currentName = audio.getText();
                    currentExercise = audio;
                }
            }
        }
        // A coaching line is picked whenever skippedNames is non-empty, whatever the exercise
        // check above decided.
        if(skippedNames.size() > 0) {
            currentTip = pickTip();
        }
    }

    public void incrementIndex() {
        index ++;
    }

    /**
     * Reps add to both repCount and totalCount and add met-based calories for the current info.
     * Skips in addSkipCount add to totalCount but not to calories.
     */
    public void addRepCount(int counter) {
        repCount += counter;
        totalCount += counter;
        if (currentInfo != null) {
            calories += calcCalories(counter);
        }
    }

    public void addSkipCount(int counter) {
        skipCount += counter;
        totalCount += counter;
    }

    /**
     * Lists and maps get new containers, but their elements are shared. The copied bitmapCache
     * holds the same Bitmap objects, so release on either object recycles them for both, and
     * getBitmap then loads them again.
     */
    public ActionProgress copy(){
        ActionProgress progress = new ActionProgress();
        progress.skippedNames = new ArrayList<>(skippedNames);
        progress.availableExercises = new ArrayList<>(availableExercises);
        progress.actionList = new ArrayList<>(actionList);
        progress.currentAction = currentAction;
        progress.currentInfo = currentInfo;
        progress.progressPercent = progressPercent;
        progress.index = index;
        progress.startIndex = startIndex;
        progress.currentExercise = currentExercise;
        progress.currentName = currentName;
        progress.currentTip = currentTip;
        progress.exerciseMap = new HashMap<>(exerciseMap);
        progress.doneMap = new HashMap<>(doneMap);
        progress.infoMap = new HashMap<>(infoMap);
        progress.frameUrls = new ArrayList<>(frameUrls);
        progress.bitmapCache = new HashMap<>(bitmapCache);
        progress.totalCount = totalCount;
        progress.repCount = repCount;
        progress.skipCount = skipCount;
        progress.calories = calories;
        progress.isDone = isDone;
        progress.startTime = startTime;
        progress.workout = workout;
        progress.isFinished = isFinished;
        progress.workoutParams = workoutParams;
        return progress;
    }

    /**
     * Recycles every cached bitmap and drops workoutParams. After this, getBitmap can only return
     * a bitmap that is already cached and not recycled, since loading goes through workoutParams.
     */
    public synchronized void release() {
        try {
            workoutParams = null;
            Set<String> keySet = bitmapCache.keySet();
            for (String key : keySet) {
                Bitmap b = bitmapCache.get(key);
                if (b != null) {
                    b.recycle();
                }
            }
            bitmapCache.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call after changing the index. The action is reloaded first because the info and the frame
     * URLs are looked up by its actionId.
     */
    public void reset(Context context) {
        isDone = false;
        loadCurrentAction(true);
        loadCurrentInfo(true);
        loadFrameUrls(true);
        updateCalories();
    }

    public ActionFrames getActionFrames(int actionId){
        if(workout == null){
            return null;
        }
        Map<Integer, ActionFrames> frames = workout.getActionFramesMap();
        return frames != null ? frames.get(actionId) : null;
    }

    /**
     * Keeps only actions with a non-empty coachTips list and stores that same list object. workout
     * must be non-null.
     */
    public Map<Integer, List<CoachTip>> buildExerciseMap(){
        Map<Integer, ActionInfo> infoMap = workout.getExerciseVoMap();
        Map<Integer, List<CoachTip>> map = new HashMap<>();
        Set<Integer> keys = infoMap.keySet();
        for (Integer key : keys) {
            ActionInfo value = infoMap.get(key);
            if (value != null && value.coachTips != null && value.coachTips.size() > 0) {
                map.put(key, value.coachTips);
            }
        }
        return map;
    }

    /**
     * n must be a valid index into frameUrls. Bitmaps are cached by URL and loaded again through
     * workoutParams when missing or recycled.
     */
    public synchronized Bitmap getBitmap(Context context, int n) {
        String url = frameUrls.get(n);
        Bitmap bitmap = bitmapCache.get(url);
        if(bitmap == null || bitmap.isRecycled()){
            bitmap = workoutParams.loadBitmap(context, url);
            bitmapCache.put(url, bitmap);
        }
        return bitmap;
    }

    /**
     * @return 动作卡路里 * 重复次数
     */
    public double calcCalories(int repCount) {
        // Rounds met times reps to three decimals with half-even rounding; for example, met 0.1234
        // with 3 reps gives 0.370. Returns 0 when there is no current info.
        if (currentInfo != null) {
            try {
                double kcal =  currentInfo.met * repCount;
                BigDecimal bd = new BigDecimal(kcal);
                BigDecimal newBd = bd.setScale(3, BigDecimal.ROUND_HALF_EVEN);
                return newBd.doubleValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0d;
    }

    public  ActionListVo currentAction;

    public ActionListVo getCurrentAction(){
        return loadCurrentAction(false);
    }

    /**
     * Replaces the cached action only when reload is set or nothing is cached. If the index is at
     * or past the end, a reload keeps the previous action. When there is no action at all, an
     * empty ActionListVo is used instead.
     */
    public  ActionListVo loadCurrentAction(boolean reload){
        try {
            if(currentAction == null || reload){
                if(actionList != null && index <  actionList.size()){
                    currentAction = actionList.get(index);
                }
                if(currentAction == null){
                    currentAction = new ActionListVo();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return currentAction;
    }

    public  ExerciseInfo currentInfo;

    public ExerciseInfo getCurrentInfo(){
        return loadCurrentInfo(false);
    }

    /**
     * Looks up the info by the current actionId in infoMap. A missing entry gives a default
     * ExerciseInfo, so the result is never null.
     */
    public ExerciseInfo loadCurrentInfo(boolean reload){
        if(infoMap != null && getCurrentAction() != null) {
            if(currentInfo == null || reload){
                currentInfo = infoMap.get(getCurrentAction().actionId);
            }
        }
        if(currentInfo == null){
            currentInfo = new ExerciseInfo();
        }
        return currentInfo;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Integer percent, rounded down; for example, index 5 of 12 actions gives 41, and an empty
     * list gives 0.
     */
    public void reportProgressNow() {
        progressPercent = actionList == null || actionList.size() == 0 ? 0 : index * 100 / actionList.size();
    }

    /**
     * Reads the currentAction field directly, so it returns null until the action has been loaded.
     */
    public ActionFrames getCurrentFrames() {
        if(currentAction == null){
            return null;
        }
        return getActionFrames(currentAction.actionId);
    }

    /**
     * A null ActionInfo still gets a default ExerciseInfo under its key, and a defaultTime of 0 is
     * replaced with ActionDefaults.DEFAULT_DURATION.
     */
    public HashMap<Integer, ExerciseInfo> buildInfoMap(){
        Map<Integer, ActionInfo> rawMap = new HashMap<>();
        if(workout != null){
            rawMap = workout.getExerciseVoMap();
        }
        HashMap<Integer, ExerciseInfo> newMap = new HashMap<>();
        if(rawMap != null) {
            Set<Integer> keySet = rawMap.keySet();
            for (Integer key : keySet) {
                ExerciseInfo tempData = new ExerciseInfo();
                ActionInfo vo = rawMap.get(key);
                if (vo != null) {
                  tempData.exerciseId = vo.id;
                  tempData.isPremium = vo.alternation;
                  tempData.tips = vo.description;
                  tempData.name = vo.name;
                  tempData.subtitle = vo.instructions;
                  tempData.thumbUrl = vo.unit;
                  tempData.met = vo.calories;
                  tempData.duration = vo.defaultTime;
                  if (tempData.duration == 0) {
                    tempData.duration = ActionDefaults.DEFAULT_DURATION;
                  }
                }
                newMap.put(key, tempData);
            }
        }
        return newMap;
    }

    public ArrayList<String> getFrameUrls(){
        return loadFrameUrls(false);
    }

    /**
     * An empty cached list also triggers extraction, so an action with no frames is extracted
     * again on every call.
     */
    public ArrayList<String> loadFrameUrls(boolean reload){
        if(workout == null){
            return new ArrayList<>();
        }
        if(reload || frameUrls == null || frameUrls.size() == 0) {
            frameUrls = extractFrameUrls(workout,
                    getCurrentAction().actionId);
        }
        return frameUrls;
    }

    /**
     * Collects frame URLs in stored order and skips null frames; a missing map or missing frames
     * give an empty list.
     */
    public ArrayList<String> extractFrameUrls(WorkoutVo vo, int actionId){
        if(vo == null){
            return new ArrayList<>();
        }
        ArrayList<String> frameUrls = new ArrayList<>();
        Map<Integer, ActionFrames> frameMap = vo.getActionFramesMap();
        if(frameMap != null) {
            ActionFrames wrapper = frameMap.get(actionId);
            if(wrapper != null) {
                List<ActionFrame> actionFrames = wrapper.mActionFrames;
                if (actionFrames != null && actionFrames != null) {
                    for (ActionFrame frame : actionFrames) {
                        if (frame != null) {
                            frameUrls.add(frame.getUrl());
                        }
                    }
                }
            }
        }
        return frameUrls;
    }

    /**
     * Rotates coaching lines per action index through the shared ActionState indexMap. The first
     * visit to an index picks a line at random, and later visits take the next line and wrap
     * around; for example, with 3 lines a stored 2 becomes 0. Any error returns an empty string.
     */
    public String pickTip(){
        try {
            int pickedIndex = 0;
            if(ActionState.getInstance().indexMap.containsKey(index)) {
                pickedIndex = ActionState.getInstance().indexMap.get(index) + 1;
                if (pickedIndex >= skippedNames.size()) {
                    pickedIndex = 0;
                }
            }else {
                pickedIndex = RandomHelper.nextIndex(skippedNames.size());
            }
            ActionState.getInstance().indexMap.put(index, pickedIndex);
            return skippedNames.get(pickedIndex).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public double getCalories() {
        return calories;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getCurrentName(Context context) {
        return getExerciseName(context, getCurrentAction().actionId);
    }

    /**
     * Reads the name from the workout's ActionInfo map and returns an empty string for an unknown
     * id; workout must be non-null.
     */
    public String getExerciseName(Context context, int exerciseId){
        String name = "";
        Map<Integer, ActionInfo> rawMap = workout.getExerciseVoMap();
        if(rawMap != null) {
            ActionInfo vo = rawMap.get(exerciseId);
            if (vo != null) {
                name = vo.name;
            }
        }
        return name;
    }
}
