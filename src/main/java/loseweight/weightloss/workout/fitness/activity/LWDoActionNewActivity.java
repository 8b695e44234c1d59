/*
 * Runs a single guided workout session. It reads the chosen plan type, day and level from
 * ExerciseHelper, builds a DayPlan and an ActionProgress session from them, and switches among a
 * countdown fragment, an action fragment and a rest fragment as those fragments report back
 * through onProgress. currentState tracks the phase (0 finished, 1 rest, 2 action, 3 paused
 * label), and the lifecycle methods read it to pause, resume and describe the session.
 * finishAction moves the session index forward or back and saves progress. When the index reaches
 * the end of the action list, onProgress saves the calorie record once and sends the user to a
 * result screen, a completion dialog or the next plan of the day. Across recreation, the session,
 * the dialog flags and the visible fragment tag are carried through the saved Bundle and
 * ActivityResultHolder.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.thirtydaylib.activity.ExitActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ads.InterstitialScheduler;
import adgate.AdGate;
import analytics.Analytics;
import collector.AppCollector;
import config.CalorieConfig;
import app.picker.CompleteDialogFragment;
import event.ActionBackEvent;
import event.FinishEvent;
import events.LevelChangeEvent;
import event.ProPlanDialogEvent;
import exerciseinfo.ExerciseInfoDialog;
import app.workout.ui.BaseActionFragment;
import app.workout.ui.CountdownActionFragment;
import app.workout.ui.DoActionFragment;
import app.workout.ui.WorkoutActionFragment;
import app.workout4.DebugLog;
import helper.DisplayUtils2;
import app.workout4.ModeSwitcher;
import app.workout4.ReviewPrompter;
import app.workout4.ToastHelper;
import loseweight.weightloss.workout.fitness.R;
import app.thirtyday.ThirtyDayManager;
import app.training.ActionList;
import app.training.Bounds;
import app.training.Counters;
import app.training.DayPlan;
import app.training.SessionStats;
import pagestate.AppStateTracker;
import app.rates.AppConfig;
import app.rates.HistoryDao;
import app.rates.WorkoutPlanUtils;
import app.workout.ActionProgress;
import app.workout.ExerciseInfo;
import provider.ActionDataProvider;
import init.ActivityInit;
import app.recipes.EdgeToEdgeHelper;
import tracker.ActivityTracker;
import utils.ActionRecorder;
import app.workout2.ActivityResultHolder;
import app.workout2.AppLog;
import app.workout2.CalorieUtil;
import app.workout2.CodeLabels;
import app.workout2.CrashLogger;
import app.workout2.DateUtils;
import utils.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.MaleCoverUtil;
import app.workout2.PlanManager;
import app.workout2.SoundOptionsLauncher;
import app.workout2.ScreenUtils;
import app.workout2.SettingsStore;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;
import app.workout2.WorkoutListLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LWDoActionNewActivity extends BaseActivity implements BaseActionFragment.ProgressListener {

    /**
     * Intent extra keys and a request code shared with other screens. IS_DEBUG_KEY turns on
     * debugMode, which skips saving calories and skips every onward screen after finishing.
     */
    public static String IS_DEBUG_KEY = "isDebug";
    public static String TAG_BACK_VO_KEY = "TAG_BACK_VO";
    /**
     * Passed to ExitActivity.start in onBackPressed and matched in onActivityResult. A non-zero
     * result code records a quit, and zero returns to the action fragment if it was showing.
     */
    public static int REQUEST_CODE_EXIT = 101;
    /**
     * The value stored under this key comes from getTotalDuration and is in milliseconds.
     */
    public static String TAG_TOTAL_EXERCISE_TIME_KEY = "TAG_TOTAL_EXERCISE_TIME";//传输总共运动的时间

    /**
     * Comes from ExerciseHelper.getExerciseType in setupViews. The value 2 is replaced there by
     * PlanManager.getCurrentPlanType before it is used.
     */
    private int level;
    /**
     * Read from the launching intent and may be null. It is forwarded to the exit screen and to
     * the interceptor, and ProPlanDialogEvent CLOSE checks the type of its last item.
     */
    private ActionList backVo = null;
    /**
     * workoutType comes from the saved level position and dayIndex from the saved day position. A
     * negative dayIndex is treated as a special id when logging quits and saving stretch state.
     */
    private int workoutType;
    private int dayIndex;

    private FrameLayout fragmentContainer;
    /**
     * The running session: action list, current index, current action and info, rep counts and
     * calories. It is built in initWorkout, and onCreate can take it from ActivityResultHolder
     * when a saved state exists.
     */
    public ActionProgress workoutPlayer;

    /**
     * Always the fragment last handed to replaceFragment. Pause and resume are forwarded to it,
     * and instanceof checks on it decide whether rep counts and activity results go to the action
     * fragment.
     */
    private BaseActionFragment currentFragment;
    private WorkoutActionFragment restFragment;
    private CountdownActionFragment readyFragment;
    private DoActionFragment actionFragment;

    /**
     * Second offset handed to seekToSecond in showActionFragment. It is reset to 0 each time
     * onProgress starts the action fragment, so a fresh action starts at zero.
     */
    public int actionIndex;

    /**
     * 0 means the workout has ended, which makes back presses and the session callback do nothing.
     * 1 is rest and 2 is action. Nothing in this class assigns 3, but onPause maps it to the pause
     * label.
     */
    public int currentState;

    /**
     * While false, back opens the exit confirmation screen. When true, back goes straight to
     * handleExit.
     */
    private boolean exitRequested = false;
    private boolean isStretch;
    private DayPlan workoutInfo;
    /**
     * finishWorkoutResult clears this just before finish so that onStop leaves the speaking flag
     * and the toast alone. onStop sets it back to true after every stop.
     */
    private boolean shouldPauseFragment = true;
    private SoundOptionsLauncher rewardHelper;
    /**
     * finish and the final onProgress step both call saveCalories. This flag makes sure only the
     * first call writes a history record and adds to the running totals.
     */
    private boolean caloriesSaved;
    /**
     * The style is picked in applyInstructionLevel, and its textColor is passed to the exercise
     * info dialog.
     */
    private InstructionActivity.InstructionState instructionState = new InstructionActivity.InstructionState();

    /**
     * Non-null only while the info dialog is showing. During that time onResume does not resume
     * the fragment, and the back key closes the dialog instead of leaving.
     */
    private ExerciseInfoDialog exerciseInfoDialog;
    private View dialogContainer;
    private View overlayView;
    private boolean useAdFlag;
    /**
     * When set, the next onResume calls finishWorkoutResult, which clears the flag again.
     */
    public boolean finishOnResume = false;
    /**
     * Set when the last action ends and written to the saved Bundle. A recreated activity then
     * goes straight to the result flow in onCreate.
     */
    private boolean actionFinished = false;
    /**
     * Chosen in setupViews and reported to AppStateTracker when the page is entered and left.
     */
    private String pageTag = "";

    /**
     * These flags are written in onSaveInstanceState and read back in onCreate. currFragmentTag
     * picks the fragment in setupViews: it defaults to the countdown for a fresh start, and
     * onProgress sets it to "".
     */
    public boolean showCompleteDialog = false;
    public boolean showPauseDialog = false;
    public boolean showExitDialog = false;
    public String currFragmentTag = "ReadyFragment";
    private int unusedCounter = 0; //废弃字段
    private boolean debugMode = false; //调试模式
    /**
     * Percentage handed to the session through the provider's getProgress. It comes from the saved
     * plan level and is 0 when there is no plan or the plan is already at 100 or more.
     */
    private int progress;
    /**
     * Set in onPause so that onResume resumes the current fragment only once per pause.
     */
    private boolean isPaused2 = false;
    private boolean fromNotification;
    /**
     * Screen-bright wake lock acquired in onResume and released in onPause. Because it is not
     * reference counted, a single release undoes any number of acquires.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Reuses fragments the FragmentManager kept across recreation, looked up by the same tags
     * replaceFragment uses, so no second copy is created. The listener is set again in both cases
     * because a restored fragment must report to this new activity's onProgress.
     */
    private void initFragments() {
        if (getSupportFragmentManager().findFragmentByTag("ActionFragment") == null) {
            actionFragment = new DoActionFragment();
        } else {
            actionFragment = (DoActionFragment) getSupportFragmentManager().findFragmentByTag("ActionFragment");
        }

        if (getSupportFragmentManager().findFragmentByTag("RestFragment") == null) {
            restFragment = new WorkoutActionFragment();
        } else {
            restFragment = (WorkoutActionFragment) getSupportFragmentManager().findFragmentByTag("RestFragment");
        }

        if (getSupportFragmentManager().findFragmentByTag("ReadyFragment") == null) {
            readyFragment = new CountdownActionFragment();
        } else {
            readyFragment = (CountdownActionFragment) getSupportFragmentManager().findFragmentByTag("ReadyFragment");
        }

        actionFragment.setListener(this);
        restFragment.setListener(this);
        readyFragment.setListener(this);
    }


    /**
     * Sends the current index to DisplayUtils2, together with an encoded plan/level id and a day
     * number. The last argument is true only when the index is the last action in the list.
     */
    private void reportProgress() {
        ActionProgress session = workoutPlayer;
        if (session == null || session.actionList == null) return;

        int levelId = WorkoutPlanUtils.encodeId(workoutType, level);

        int dayNum = dayIndex;
        // For plan type 1, a positive dayIndex is turned into a plan day through
        // PlanManager.getDayIndex. Zero or a negative dayIndex is reported as day 0.
        if (workoutType == 1) {
            dayNum = dayIndex > 0 ? PlanManager.getDayIndex(this, dayNum, level) : 0;
        }

        DisplayUtils2.reportDayProgress(this, workoutType, levelId, dayNum,
                session.getIndex(), session.getIndex() == session.actionList.size() - 1);
    }

    /**
     * Builds the "next:" label for the session callback. Rest passes offset 0 because the upcoming
     * action is already at the current index, and action and pause pass 1. Example: with 5
     * actions, index 4 and offset 1 gives 5, which is at least the size, so the label says
     * finished.
     */
    private String getNextActionLabel(int offset) {
        try {
            int nextIndex = workoutPlayer.getIndex() + offset;
            if (nextIndex >= workoutPlayer.actionList.size()) {
                // 当前是最后一个进度
                return getString(R.string.td_next) + ":" + getResources().getString(R.string.td_finished).toUpperCase();
            }

            ActionListVo action = workoutPlayer.actionList.get(nextIndex);
            ExerciseInfo exercise = workoutPlayer.infoMap.get(action.actionId);
            String name = exercise.name;
            return getString(R.string.td_next) + ":" + name;
        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.td_next) + ":" + getResources().getString(R.string.td_finished).toUpperCase();
        }

    }

    /**
     * Calculate total time of the workout.
     */
    private long getTotalDuration() {
        // Returns milliseconds, or 0 when there is no session or the list is empty. Example: not
        // stretch, two actions with time 10 whose info thumbUrl is not "s", first rest 0. That
        // gives 40 + 40 for the actions, 30 for the default rest, and 10 extra, so 120 × 1000 =
        // 120000.
        long totalTime = 0;
        try {
            if (workoutPlayer != null && workoutPlayer.actionList != null
                    && workoutPlayer.actionList.size() > 0) {
                for (ActionListVo actionListVo : workoutPlayer.actionList) {
                    ExerciseInfo exerciseVo = workoutPlayer.infoMap.get(actionListVo.actionId);
                    // Stretch sessions always count time as is. Otherwise an action counts four
                    // units per time unit unless its info's thumbUrl equals "s".
                    totalTime += isStretch ? actionListVo.time
                            : (TextUtils.equals("s", exerciseVo.thumbUrl) ? actionListVo.time : actionListVo.time * 4);
                }

                // Stops one short of the end because no rest follows the last action. A rest of 0
                // means the default of 10 for stretch or 30 otherwise.
                for (int index = 0; index < workoutPlayer.actionList.size() - 1; ++index) {
                    ActionListVo actionListVo = workoutPlayer.actionList.get(index);
                    if (actionListVo != null) {
                        if (actionListVo.rest == 0) {
                            totalTime += isStretch ? 10 : 30;
                        } else {
                            totalTime += actionListVo.rest;
                        }
                    }
                }

                totalTime += 10;
                totalTime *= 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalTime;
    }

    /**
     * True only when the plan has a workout whose data list holds at least one item.
     */
    private boolean hasWorkoutData(DayPlan workoutInfo) {
        return workoutInfo != null
                && workoutInfo.workout != null
                && workoutInfo.workout.getDataList() != null
                && workoutInfo.workout.getDataList().size() != 0;
    }

    /**
     * Finishes this screen and asks the startCallback to open the chosen plan. Plan type 1 and
     * zone index are saved first, and the callback gets type 1, this dayIndex and the chosen
     * plan's level. A null entry does nothing.
     */
    private void startWorkoutAt(ArrayList<DayPlan> workoutInfos, int index) {
        DayPlan info = workoutInfos.get(index);
        if (info == null) {
            return;
        }
        if (index > workoutInfos.size() - 1) {
            return;
        }

        ExerciseHelper.saveLevelPosition(this, 1);
        ExerciseHelper.saveZonePosition(this, index);

        finish();

        if (ThirtyDayManager.getInstance(this).startCallback != null) {
            ThirtyDayManager.getInstance(this).startCallback.onStartAction(this, 1, dayIndex, info.level, 4, false);
        }
    }

    /**
     * Saves how far the session got, then reports it through reportProgress. It stops early when
     * the session has no current action or info.
     */
    private void saveWorkoutState() {
        if (!isSessionReady()) return; // if data corrupted, ignore.

        if (WorkoutPlanUtils.isBodyType(workoutType) && dayIndex >= 0) {
            // Body-type plans with a non-negative day store the current day position under the key
            // from ExerciseHelper.getDayKey.
            UserPrefs.putInt2(this, ExerciseHelper.getDayKey(this), ExerciseHelper.getDayPosition(this));
        }

        UserPrefs.putLong2(this, "last_exercise_time", System.currentTimeMillis());

        int category = ExerciseHelper.getDayPosition(this);
        int source = ExerciseHelper.getLevelPosition(this);
        int stage = ExerciseHelper.getZonePosition(this);

        // A user plan id saved as the level position is replaced by the source and category of the
        // plan it maps to, and both are written back.
        if (WorkoutPlanUtils.isUserPlanId(source)) {
            SessionStats userPlan = WorkoutPlanUtils.createUserPlan(source);
            if (userPlan != null) {
                source = userPlan.getSource();
                category = userPlan.getCategory();

            }
            ExerciseHelper.saveLevelPosition(this, source);
            ExerciseHelper.saveDayPosition(this, category);
        }

        if (workoutPlayer.actionList != null && source != -1 && category != -1 &&
                workoutPlayer.actionList.size() > 0 && workoutPlayer.getIndex() <= workoutPlayer.actionList.size()) {
            int totalActions = workoutPlayer.actionList.size();
            // Integer percentage of actions passed. Example: index 3 of 8 gives 300 / 8 = 37.
            int progress = workoutPlayer.getIndex() * 100 / totalActions;

            int displayLevel = workoutInfo.level;

            // When the source is not 1, or needsRefresh is true, the activity's own level is
            // stored. Otherwise the plan's level is used, with 2 replaced by the current plan
            // type.
            if (!(source == 1 && !WorkoutPlanUtils.needsRefresh(source, category))) {
                displayLevel = this.level;
            } else {
                if (displayLevel == 2) {
                    displayLevel = PlanManager.getCurrentPlanType(this);
                }
            }


            int currentPlanType = ExerciseHelper.getExerciseType(this);

            // Progress is skipped only for source 1 with a non-negative category when the stored
            // exercise type is neither 0, 1 nor the current plan type.
            if (source != 1 || category < 0 || currentPlanType == 0 || currentPlanType == 1 || currentPlanType == PlanManager.getCurrentPlanType(this)) {
                ExerciseHelper.saveExerciseProgress(this, source, category, displayLevel, progress);
            }

        }

        reportProgress();
    }

    /**
     * Writes one SessionStats history record and adds to the running totals. It returns without
     * doing anything when the session, its list or its workout is missing, or when a record was
     * already written.
     */
    private void saveCalories() {
        if (workoutPlayer == null || workoutPlayer.actionList == null || workoutPlayer.workout == null) {
            return;
        }

        if (caloriesSaved) {
            return;
        }

        caloriesSaved = true;


        // The day start is taken from the system clock and the current time from DateUtils.
        long dayStartMillis = DateUtils.truncateToDayMillis(System.currentTimeMillis());  // 当天0时0分0秒的long值
        long currentTimeMillis = DateUtils.currentTimeMillis();  // 当前时间的long值
        int actionCount = 0;
        if (workoutPlayer.actionList != null) {
            actionCount = workoutPlayer.actionList.size();
        }

        // Duration in milliseconds, built from the session's total count plus its startTime, times
        // 1000.
        long estimatedDuration = 1000L * (workoutPlayer.getTotalCount() + workoutPlayer.startTime);

        int exactTime = 0;
        for (ActionListVo action : workoutPlayer.actionList) {
            int time = action.time;
            // When shouldReload holds for this plan and day, each action time is divided by 4 with
            // integer division. Example: 30 becomes 7.
            if (WorkoutPlanUtils.shouldReload(workoutType, dayIndex)) {
                time = time / 4;
            }
            exactTime += time;
        }

        // Cached verdict: -1 unknown, 0 existing user, 1 new user. The first time, it is decided
        // by whether any history records exist, and later sessions keep that first answer.
        int isNewCaloriesUser = UserPrefs.getIntValue(this, "is_new_calories_user", -1);
        boolean isNewUser = false;
        if(isNewCaloriesUser==-1){
            List<SessionStats> finishInfoList = HistoryDao.loadRecords(this, false);
            if (finishInfoList != null && finishInfoList.size() != 0){
                isNewUser = false;
                UserPrefs.putInt2(this, "is_new_calories_user", 0);
            }else{
                isNewUser = true;
                UserPrefs.putInt2(this, "is_new_calories_user", 1);
            }
        }else if(isNewCaloriesUser == 1){
            isNewUser = true;
        }

        double cal = CalorieUtil.estimateCalories(this, estimatedDuration, exactTime);

        double cal2 = workoutPlayer.getCalories();

        // Moves the old estimate toward the session's own figure by factor/6 of the gap. Example:
        // with cal 60, cal2 40 and factor 3, the result is 60 − 20 × 3 / 6 = 50.
        double realCal = cal - (cal - cal2) * CalorieConfig.factor / 6;
        CrashLogger.saveCrashAsync(this, "cal--新用户=" + isNewUser);
        CrashLogger.saveCrashAsync(this, "cal--新算法实验=" + true);
        CrashLogger.saveCrashAsync(this, "cal--老卡路里=" + cal);
        CrashLogger.saveCrashAsync(this, "cal--新卡路里=" + cal2);
        CrashLogger.saveCrashAsync(this, "cal--削减后的卡路里=" + realCal);
        // Workout id 31 and new users skip the blend and use the session's calories directly.
        if (workoutPlayer.workout.getWorkoutId() == 31 || isNewUser) {
            realCal = cal2;
        }
        CrashLogger.saveCrashAsync(this, "cal--最终取值=" + realCal);
        //卡路里的值保留一位小数
        BigDecimal bigDecimal = new BigDecimal(realCal);
        // Half-even rounding to one decimal: 12.25 becomes 12.2 and 12.75 becomes 12.8.
        BigDecimal bigDecimal1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_EVEN);

        realCal = bigDecimal1.doubleValue();

        AppLog.logError("--cal--save--", estimatedDuration + "--" + exactTime + "--" + realCal);
        CrashLogger.saveCrashAsync(this, "--cal--save--" + estimatedDuration + "--" + exactTime + "--" + realCal);

        CrashLogger.saveCrashAsync(this, "cal = " + CalorieUtil.estimateCalories(this, estimatedDuration, exactTime) + "|" + workoutPlayer.getCalories());
        // The record holds the day start, end time, duration, saved plan/level/day positions, the
        // plan's level and group code, the index reached, the action count, the summed exact time
        // as text, and the calories.
        SessionStats finishInfo = new SessionStats(dayStartMillis, currentTimeMillis,
                estimatedDuration,
                ExerciseHelper.getPlanIndex(this),
                ExerciseHelper.getLevelPosition(this),
                ExerciseHelper.getDayPosition(this),
                workoutInfo.level,
                workoutInfo.groupCode,
                workoutPlayer.getIndex(),
                actionCount,
                "" + exactTime,
                realCal);
        HistoryDao.saveRecord(this, finishInfo);

        // Running totals get the same duration and exact time that went into the record.
        UserPrefs.addTotalTimes(this, estimatedDuration);
        UserPrefs.incrementTotalWorkouts(this);
        UserPrefs.addTotalExerciseCount(this, exactTime);
    }

    /**
     * Chooses the instruction style. Plan type 0 uses day -2 or -3 for style 2, otherwise groups
     * of four levels for styles 0, 3, 4 and 5. Type 1 uses 1, and every other type uses 2. A type
     * 0 level outside the listed cases leaves the style unchanged.
     */
    private void applyInstructionLevel() {
        if (workoutType == 0) {
            if (dayIndex == -2 || dayIndex == -3) {
                instructionState.applyStyle(2, useAdFlag);
            } else {
                switch (level) {
                    case 1000:
                    case 1010:
                    case 1100:
                    case 1110:
                        instructionState.applyStyle(0, useAdFlag);
                        break;
                    case 1200:
                    case 1210:
                    case 1300:
                    case 1310:
                        instructionState.applyStyle(3, useAdFlag);
                        break;
                    case 1400:
                    case 1410:
                    case 1500:
                    case 1510:
                        instructionState.applyStyle(4, useAdFlag);
                        break;
                    case 1600:
                    case 1610:
                    case 1700:
                    case 1710:
                        instructionState.applyStyle(5, useAdFlag);
                        break;
                }
            }
        } else {
            if (workoutType == 1) {
                instructionState.applyStyle(1, useAdFlag);
            } else {
                instructionState.applyStyle(2, useAdFlag);
            }
        }
    }

    /**
     * Applies the mode through ModeSwitcher, then reports the current progress.
     */
    private void prepareWorkout() {
        ModeSwitcher.INSTANCE.applyMode(this);
        reportProgress();
    }

    /**
     * Picks which plan of the same day to open next. Up to three candidates are collected, with a
     * matching completion flag where level 100 counts as complete. The search starts after the
     * saved zone and wraps. Example: flags [false,true,true] with zone 1 start at 2, find nothing
     * incomplete, see flag 0 is false, and open candidate 0.
     */
    private void goToNextWorkout() {
        if (workoutInfo == null) {
            return;
        }

        int level = ExerciseHelper.getExerciseType(this);

        // Only when the stored exercise type is 0, 1 or the current plan type. Any other type goes
        // to the feedback screen instead.
        if (level == 0 || level == 1 || level == PlanManager.getCurrentPlanType(this)) {
            Bounds bounds = PlanManager.loadDayCounts(this).get(workoutInfo.dayIndex);
            if (bounds == null) {
                return;
            }

            // workoutInfos and results are appended together, so the same index refers to the same
            // candidate in both lists.
            ArrayList<DayPlan> workoutInfos = new ArrayList<>();
            int dayIndex = workoutInfo.dayIndex;

            ArrayList<Boolean> results = new ArrayList<>();

            if (bounds.lower > 0) {
                DayPlan proInfo = PlanManager.createSecondWorkout(this, dayIndex);
                if (hasWorkoutData(proInfo)) {
                    workoutInfos.add(proInfo);

                    Counters progress = WorkoutPlanUtils.findPlanFor(this, 0);
                    if (progress != null) {
                        if (progress.level == 100) {
                            results.add(true);
                        } else {
                            results.add(false);
                        }
                    } else {
                        results.add(false);
                    }

                }
            }

            if (bounds.upper > 0) {
                DayPlan starterInfo = PlanManager.createFirstWorkout(this, dayIndex);
                if (hasWorkoutData(starterInfo)) {
                    workoutInfos.add(starterInfo);

                    Counters progress = WorkoutPlanUtils.findPlanFor(this, 1);
                    if (progress != null) {
                        if (progress.level == 100) {
                            results.add(true);
                        } else {
                            results.add(false);
                        }
                    } else {
                        results.add(false);
                    }

                }
            }

            if (bounds.step > 0) {
                DayPlan expertInfo = PlanManager.createProWorkout(this, dayIndex);
                if (hasWorkoutData(expertInfo)) {
                    workoutInfos.add(expertInfo);

                    Counters progress = WorkoutPlanUtils.findPlanFor(this, PlanManager.getCurrentPlanType(this));
                    if (progress != null) {
                        if (progress.level == 100) {
                            results.add(true);
                        } else {
                            results.add(false);
                        }
                    } else {
                        results.add(false);
                    }

                }
            }

            int index = ExerciseHelper.getZonePosition(this);
            index++;
            if (index >= workoutInfos.size()) {
                index = 0;
            }

            // Find the first incomplete workout (go forward).
            int firstUncompleted = -1;
            for (int i = index; i < results.size(); i++) {
                if (results.get(i) == false) {
                    firstUncompleted = i;
                    break;
                }
            }

            // When no incomplete plan lies ahead and the first candidate is complete, the share
            // screen opens on tab 0 instead of a new plan.
            if (firstUncompleted == -1) {
                if (results.get(0) == true) {
                    Intent intent = new Intent(this, ThirtyDayManager.getInstance(this).shareClass);
                    intent.putExtra("TAG_TAB", 0);
                    startActivity(intent);
                    finish();
                    return;
                }
                index = 0;
            } else {
                index = firstUncompleted;
            }
            // Start selected workout.
            startWorkoutAt(workoutInfos, index);

        } else {
            startActivity(new Intent(this, ThirtyDayManager.getInstance(this).feedbackClass));
            finish();
        }
    }

    @Override
    public void setupListeners() {

    }

    /**
     * commitAllowingStateLoss lets the swap go through even after the state has been saved, such
     * as from a delayed callback. Any exception from the transaction is only printed.
     */
    public void replaceFragment(Fragment fragment, String TAG) {
        try {
            FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.fragment_container, fragment, TAG);
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * In debug mode the screen just closes. Otherwise it is handed to startNextWorkout, which
     * finishes only when an interceptor is registered.
     */
    public void handleExit() {
        if (debugMode) {
            DebugLog.log(getScreenName(), "isDebug");
            finish();
        } else {
            startNextWorkout();
        }
    }

    /**
     * Checked before any progress is saved or the index is moved, so a session with missing data
     * is left untouched.
     */
    protected boolean isSessionReady() {
        return workoutPlayer != null
                && workoutPlayer.actionList != null
                && workoutPlayer.getCurrentAction() != null
                && workoutPlayer.getCurrentInfo() != null;
    }

    /**
     * Removes the info dialog from the overlay and clears the field. Passing true calls onResume
     * directly to restart the fragment and reacquire the wake lock, since showExerciseInfo called
     * onPause.
     */
    public void dismissExerciseInfo(boolean resume) {
        ExerciseInfoDialog.removeFragment(getSupportFragmentManager(), dialogContainer, R.id.dialog_overlay);
        exerciseInfoDialog = null;
        if (resume) {
            onResume();
        }
    }

    /**
     * Called when an action or rest ends. isBack counts one second fewer, so elapsedSeconds 25
     * adds 24 reps. onlyDecreaseIndex steps back instead of forward. Reaching the list size marks
     * the workout finished, and progress is saved in every case that passes the readiness check.
     */
    public void finishAction(boolean isBack, boolean onlyDecreaseIndex) {
        DebugLog.log(getScreenName(), "finishAction");
        if (!isSessionReady()) return;
        // The first finished action ever sets both has_do_exercise and first_exercise.
        boolean isFirstExercise = !UserPrefs.getBoolean2(this, "has_do_exercise", false);
        if (isFirstExercise) {
            UserPrefs.putBoolean2(this, "has_do_exercise", true);
            UserPrefs.putBoolean2(this, "first_exercise", true);
        }

        // add rep count
        if (workoutPlayer.actionList.size() == 0) {
            return;
        }
        if (currentFragment instanceof DoActionFragment) {
            if (isBack) {
                workoutPlayer.addRepCount(actionFragment.elapsedSeconds - 1);
            } else {
                workoutPlayer.addRepCount(actionFragment.elapsedSeconds);
            }
        }
        // startTime is cleared before the index moves so the next item starts from zero.
        workoutPlayer.startTime = 0;
        if (onlyDecreaseIndex) {
            workoutPlayer.decrementIndex();
        } else {
            workoutPlayer.incrementIndex();
            // Clamps a negative index to 0 after the forward step.
            if (workoutPlayer.getIndex() < 0) {
                workoutPlayer.setIndex(0);
            }
        }
        workoutPlayer.reset(this);
        // The index equals the size only after the last action, which triggers the end-of-workout
        // logging, progress migration and setAllReady.
        if (workoutPlayer.getIndex() == workoutPlayer.actionList.size()) {
            CodeLabels.logAndTrack(this, "finishworkout");
            UserPrefs.putInt2(this, "tag_category_last_pos", ExerciseHelper.getPlanIndex(this));
            UserPrefs.putInt2(this, "tag_level_last_pos", ExerciseHelper.getLevelPosition(this));
            UserPrefs.putLong2(this, "last_exercise_time", System.currentTimeMillis());

            EventLogger.logEventWithLabel(this, "DoActions页面", "运动结束", "");
            EventLogger.logEventWithLabel(this, ExerciseHelper.getPlanIndex(this) + "", ExerciseHelper.getLevelPosition(this) + "", ExerciseHelper.getSavedDayProgress(this) + 1 + "");

            ExerciseHelper.migrateProgress(this);

            ThirtyDayManager.getInstance(this).setAllReady();
            ToastHelper.INSTANCE.show(this,"",true);
        }
        saveWorkoutState();
    }

    /**
     * Routes to the end of the workout. A type-2 plan whose needsRefresh is false shows the
     * completion dialog if the day is not yet completed; its buttons come back as
     * ProPlanDialogEvent. Everything else finishes and, outside debug mode, opens the exit screen
     * with the total milliseconds, the plan and backVo.
     */
    public void finishWorkoutResult() {
        finishOnResume = false;
        DayPlan workoutInfo = this.workoutInfo;
        if (workoutInfo != null) {
            if (workoutInfo.type == 2 && !WorkoutPlanUtils.needsRefresh(workoutType, workoutInfo.dayIndex)) {
                if (PlanManager.isDayCompleted(this, this.workoutInfo.dayIndex)) {
                    // Cleared before finish so that the following onStop leaves the fragment's
                    // speaking state and the toast alone.
                    shouldPauseFragment = false;
                    finish();
                    DebugLog.log("LWDoActionNewActivity：", "finish");
                    if (!debugMode) {
                        Intent intent = new Intent(this, ThirtyDayManager.getInstance(this).exitClass);
                        intent.putExtra(TAG_TOTAL_EXERCISE_TIME_KEY, getTotalDuration());
                        intent.putExtra("data", this.workoutInfo);
                        intent.putExtra(TAG_BACK_VO_KEY, backVo);
                        startActivity(intent);
                    }
                } else {
                    try {
                        DebugLog.log("LWDoActionNewActivity：", "show complete dialog");
                        showCompleteDialog = true;
                        CompleteDialogFragment.newInstance(this.workoutInfo.dayIndex).show(getSupportFragmentManager(), "DialogProPlanComplete");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                shouldPauseFragment = false;
                finish();
                DebugLog.log("LWDoActionNewActivity：", "finish");
                if (!debugMode) {
                    Intent intent = new Intent(this, ThirtyDayManager.getInstance(this).exitClass);
                    intent.putExtra(TAG_TOTAL_EXERCISE_TIME_KEY, getTotalDuration());
                    intent.putExtra("data", this.workoutInfo);
                    intent.putExtra(TAG_BACK_VO_KEY, backVo);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Does nothing when there is no plan or no interceptor. Otherwise it finishes first and then
     * lets the interceptor decide the next screen with backVo.
     */
    private void startNextWorkout() {
        if (workoutInfo != null && ThirtyDayManager.getInstance(this).interceptor != null) {
            finish();
            ThirtyDayManager.getInstance(this).interceptor.intercept(this, backVo);
        }
    }

    /**
     * Calls onPause first so the current fragment stops and the wake lock is released while the
     * dialog is up. The dialog gets the plan, the action list, the current index and the stretch
     * flag as its dark theme.
     */
    public void showExerciseInfo(boolean fullscreen) {
        onPause();

        int instructionType = workoutInfo.type;
        int textColor = instructionState.textColor;
        WorkoutVo workoutVo = workoutInfo.workout;
        ArrayList<ActionListVo> actions = workoutPlayer.actionList;
        int actionIndex = workoutPlayer.getIndex();
        boolean darkTheme = isStretch;

        exerciseInfoDialog = ExerciseInfoDialog.newInstanceWithOptions(
                instructionType, textColor, workoutVo, actions, actionIndex,
                darkTheme, 2, false, false, fullscreen, 0, null);

        ExerciseInfoDialog.showFragment(getSupportFragmentManager(),
                dialogContainer, R.id.dialog_overlay, exerciseInfoDialog, "DialogExerciseInfo");
    }

    /**
     * Builds the plan, then the session. progress is set before ActionProgress.create because the
     * provider's getProgress reads the field. Saved progress is used for notification launches and
     * for non-stretch sessions of plan type 0 or 1.
     */
    public void initWorkout() {
        workoutInfo = DayPlan.create(this, workoutType, dayIndex, level, true);

        if (fromNotification || (!isStretch && (workoutType == 0 || workoutType == 1))) {
            // Resume from the saved progress of this plan.
            Counters plan = WorkoutPlanUtils.findPlanFor(this, workoutInfo.level);
            if (plan != null) {
                if (plan.level >= 100) {
                    // already finished
                    progress = 0;
                } else {
                    progress = plan.level;
                }
            } else {
                // no plan
                progress = 0;
            }
        }

        workoutPlayer = ActionProgress.create(this, new ActionDataProvider() {
            @Override
            public Bitmap loadBitmap(Context context, String url) {
                return ExerciseHelper.loadDecodedBitmap(context, url);
            }

            @Override
            public int getProgress() {
                return progress;
            }

            // Reloads the actions from the plan's workout and exercise map, and falls back to the
            // previous list when the reload returns nothing.
            @Override
            public ArrayList<ActionListVo> getActionList(ArrayList<ActionListVo> lastActionList) {
                ArrayList<ActionListVo> currentActionList = WorkoutPlanUtils.loadWorkoutActions
                        (LWDoActionNewActivity.this, workoutInfo.workout,
                                workoutInfo
                                        .workout.getExerciseVoMap());
                if (currentActionList != null && currentActionList.size() > 0) {
                    return currentActionList;
                }

                return lastActionList;
            }

            @Override
            public WorkoutVo getWorkoutVo() {
                if (workoutInfo == null) {
                    return null;
                }
                return workoutInfo.workout;
            }

            @Override
            public boolean isPlanMode() {
                return true;
            }
        });
    }

    /**
     * Saves calories unless in debug mode, so every path that closes the screen records the
     * session once. The logging after that is wrapped so that a missing plan or progress entry
     * cannot stop super.finish.
     */
    @Override
    public void finish() {
        if (!debugMode) {
            saveCalories();
        }
        try {
            DebugLog.log(getScreenName(), "start workoutId = " + workoutInfo.workout.getWorkoutId());
            DebugLog.log(getScreenName(), "start progress = " + ExerciseHelper.getProgressMap(this).get(workoutType + "-" + dayIndex + "-" + level).level + "%");
            DebugLog.log(getScreenName(), "start which day = " + workoutInfo.dayIndex + "1");
            DebugLog.log(getScreenName(), "start level = " + workoutInfo.type);
        } catch (Exception e) {
            DebugLog.log(getScreenName(), "log error");
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Fragment callback. Codes 0 and 2 start the action fragment, and code 2 also clears the
     * added-rest flag. Code 1 follows a finished action: past the last one it ends the workout,
     * otherwise it shows rest. Codes 0 and 2 share the same status bar and fragment steps.
     */
    @Override
    public void onProgress(int action) {
        // The result overlay is hidden on every step and shown only when the workout ends,
        // blocking touches during the result flow.
        overlayView.setVisibility( View.GONE);
        if (workoutInfo != null && workoutInfo.type == 2) {
            AppCollector.getInstance().setCurrent(this);
        }
        currFragmentTag = "";
        switch (action) {
            case 0:
                ToastHelper.INSTANCE.showWithRecover(this, " ", true, null, true);

                actionIndex = 0;

                currentFragment = actionFragment;

                StatusBarUtils.setStatusBarColorAndIcons(this, getResources().getColor(2131100804), false);
                StatusBarUtils.setStatusBarLightMode(true, this);

                replaceFragment(actionFragment, "ActionFragment");
                DebugLog.log("LWDoActionNewActivity：", "action");
                currentState = 2;
                break;
            case 1:
                // Index equal to the size means finishAction has already stepped past the last
                // action.
                if (workoutPlayer.getIndex() == workoutPlayer.actionList.size()) {
                    currentState = 0;
                    saveCalories();
                    //保存运动数据
                    overlayView.setVisibility( View.VISIBLE);

                    actionFinished = true;

                    if (SettingsStore.INSTANCE.isFirstEndPending(this)) {
                        CodeLabels.logAndTrack(this, "first_end");
                        SettingsStore.INSTANCE.setFirstEndPending(this, false);
                    }

                    // When maybeShowReview returns true, finishWorkoutResult is not called from
                    // here.
                    if (!ReviewPrompter.maybeShowReview(this,
                            ExerciseResultActivity.correctDuration(workoutInfo.workout.getWorkoutId()))) {
                        finishWorkoutResult();
                    }

                    EventBus.getDefault().post(new LevelChangeEvent(this.level));
                } else {
                    ToastHelper.INSTANCE.showWithRecover(this, " ", true, null, true);
                    StatusBarUtils.setStatusBarColorAndIcons(this, -14012873, false);
                    StatusBarUtils.setStatusBarLightMode(false, this);

                    currentState = 1;
                    currentFragment = restFragment;
                    workoutPlayer.reportProgressNow();
                    replaceFragment(restFragment, "RestFragment");
                    DebugLog.log("LWDoActionNewActivity：", "rest");
                }

                // Asks for an interstitial when the index mod 3 is 2, that is at indices 2, 5, 8
                // and so on.
                if (workoutPlayer.getIndex() % 3 == 2) {
                    InterstitialScheduler.getInstance().show(this);
                }
                break;
            case 2:
                EdgeToEdgeHelper.setLightStatusBar(getWindow(), false);
                ToastHelper.INSTANCE.showWithRecover(this, " ", true, null, true);

                actionIndex = 0;

                currentFragment = actionFragment;

                StatusBarUtils.setStatusBarColorAndIcons(this, getResources().getColor(2131100804), false);
                StatusBarUtils.setStatusBarLightMode(true, this);

                replaceFragment(actionFragment, "ActionFragment");
                DebugLog.log("LWDoActionNewActivity：", "action");
                currentState = 2;
                UserPrefs.putBoolean2(this, "has_add_rest_time_curr_exercise", false);
                break;
        }
    }

    /**
     * Code 9980 goes to the action fragment when it is showing. The reward helper sees every
     * result next and consumes the ones it handles before the exit code is checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.log(getScreenName(), "LWDoActionNewActivity: onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);

        if (currentFragment instanceof DoActionFragment) {
            if (requestCode == 9980) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (rewardHelper != null && rewardHelper.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (requestCode == REQUEST_CODE_EXIT) {
            if (resultCode != 0) {
                recordQuit();
            } else {
                if (currentFragment instanceof DoActionFragment) {
                    showActionFragment();
                }
            }
        }
    }

    /**
     * Ignored once the workout has ended. Otherwise the action fragment's progress is stopped
     * after 500 ms and the exit confirmation opens for REQUEST_CODE_EXIT, with its choice handled
     * in onActivityResult.
     */
    @Override
    public void onBackPressed() {
        if (currentState == 0) {
            return;
        }
        if (!exitRequested) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (currentFragment instanceof DoActionFragment) {
                            ((DoActionFragment) currentFragment).actionProgress.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

            CodeLabels.logAndNotify(this, "exe_class_quitreason", "展示_" + CodeLabels.getCodeLabel(this, level));

            int planId = WorkoutPlanUtils.toBasePlanId(workoutType);
            if (planId > 0) {
                CodeLabels.logAndNotify(this, "dis_workout", "弹窗展示_" + planId);
            }

            ExitActivity.start(this, planId, REQUEST_CODE_EXIT);
        } else {
            handleExit();
        }
    }

    /**
     * The wake lock is created first so that any later onResume can acquire it. All notifications
     * are cleared on open.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Exercise");
        wakeLock.setReferenceCounted(false);

        currentState = 1;

        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flags and the held session are read before super.onCreate runs. After setup, a saved
        // finished state goes straight to the result flow and the flag is cleared.
        if (savedInstanceState != null) {
            showCompleteDialog = savedInstanceState.getBoolean("isShowDialog", showCompleteDialog);
            showPauseDialog = savedInstanceState.getBoolean("isShowPause", showPauseDialog);
            showExitDialog = savedInstanceState.getBoolean("isShowExit", showExitDialog);
            currFragmentTag = savedInstanceState.getString("currFragmentTag", currFragmentTag);

            if (ActivityResultHolder.INSTANCE.getPendingResult() != null) {
                workoutPlayer = ActivityResultHolder.INSTANCE.getPendingResult();
            }
        }

        super.onCreate(savedInstanceState);
        ActivityInit.init(this);
        ActivityInit.init(this);
        prepareWorkout();

        if (savedInstanceState != null) {
            actionFinished = savedInstanceState.getBoolean("restore_action_finish", actionFinished);
            if (actionFinished) {
                // finished status, show result screen.
                finishWorkoutResult();
                actionFinished = false;
            }
        }
    }

    /**
     * Turns off keep-screen-on, releases the session, clears Glide's memory cache and cancels
     * scheduled interstitials.
     */
    @Override
    protected void onDestroy() {
        ScreenUtils.setKeepScreenOn(this, false);
        if (workoutPlayer != null) {
            workoutPlayer.release();
        }
        Glide.get(this).clearMemory();
        InterstitialScheduler.getInstance().cancel(this);
        super.onDestroy();
    }

    /**
     * Any posted FinishEvent closes this screen through finish, so calories are still saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishEvent event) {
        finish();
    }

    /**
     * With the info dialog open, back closes it and resumes instead of reaching onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && exerciseInfoDialog != null) {
            dismissExerciseInfo(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the new intent so later getIntent calls see its extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * The toolbar home button acts like back, so it also goes through the exit confirmation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Releases the wake lock, pauses the fragment and marks it as paused. The session callback
     * gets a title and a next label for rest, action or pause. Nothing is sent while currentState
     * is 0.
     */
    @Override
    protected void onPause() {
        AppConfig.getInstance().isForeground = false;
        try {
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isPaused2 = true;
        if (currentFragment != null) {
            currentFragment.pause();
        }
        if (workoutPlayer != null && ThirtyDayManager.getInstance(this).sessionCallback != null) {
            String component1 = "";
            String component2 = "";
            switch (currentState) {
                case 1:
                    component1 = getResources().getString(R.string.td_have_a_rest);
                    component2 = getNextActionLabel(0);
                    break;
                case 2:
                    component1 = workoutPlayer.currentInfo.name;
                    component2 = getNextActionLabel(1);
                    break;
                case 3:
                    component1 = getString(R.string.rp_pause_low);
                    component2 = getNextActionLabel(1);
                    break;
            }

            if (currentState != 0) {
                ThirtyDayManager.getInstance(this).sessionCallback.onResult(component1, component2);
            }
        }
        super.onPause();
        AppStateTracker.tracker.getInstance().pageLeft(pageTag);
    }

    /**
     * Reacquires the wake lock and resumes the fragment only after a pause and with no info dialog
     * open. It also runs the finish-on-resume result flow when it is pending.
     */
    @Override
    protected void onResume() {

        AppConfig.getInstance().isForeground = true;

        ThirtyDayManager.getInstance(this).runCleanup();
        wakeLock.acquire();
        if (currentFragment != null && isPaused2 && exerciseInfoDialog == null) {
            isPaused2 = false;
            currentFragment.resume();
        }
        // While the field is null, any dialog fragment still in the overlay is removed. Errors
        // from that are printed and ignored.
        if (exerciseInfoDialog==null){
            try {
                dismissExerciseInfo(false);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        if (ThirtyDayManager.getInstance(this).sessionCallback != null) {
            ThirtyDayManager.getInstance(this).sessionCallback.onResume();
        }


        if (finishOnResume) {
            finishWorkoutResult();
        }
        super.onResume();
        AppStateTracker.tracker.getInstance().pageEntered(pageTag);
    }

    /**
     * Saves the finished flag, the dialog flags and the visible fragment tag. The session is kept
     * in ActivityResultHolder so onCreate can take it back. When the action fragment shows the
     * complete dialog, the session already held there is kept.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("restore_action_finish", actionFinished);
            outState.putBoolean("isShowDialog", showCompleteDialog);
            outState.putBoolean("isShowPause", ActivityResultHolder.INSTANCE.isResultReceived());
            outState.putBoolean("isShowExit", ActivityResultHolder.INSTANCE.isResultHandled());

            if (currentFragment != null && currentFragment.getTag() != null) {
                outState.putString("currFragmentTag", currentFragment.getTag());
                if (currentFragment instanceof DoActionFragment && showCompleteDialog && ActivityResultHolder.INSTANCE.getPendingResult() !=
                        null) {
                    ActivityResultHolder.INSTANCE.setPendingResult(ActivityResultHolder.INSTANCE.getPendingResult());
                } else {
                    ActivityResultHolder.INSTANCE.setPendingResult(workoutPlayer);
                }
            }
        }
    }

    /**
     * Unless finishWorkoutResult asked otherwise, stopping turns off the fragment's speaking flag
     * and cancels the toast. The flag is then set back to true for the next stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (shouldPauseFragment) {
                currentFragment.speaking = false;

                ToastHelper.INSTANCE.cancel(this);
            }
            shouldPauseFragment = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result overlay starts hidden, and its empty click listener makes it consume taps while
     * shown.
     */
    @Override
    public void setupData() {
        useAdFlag = MaleCoverUtil.isCoverUsable(this);
        fragmentContainer = findViewById(R.id.fragment_container);
        dialogContainer = findViewById(R.id.dialog_overlay);

        overlayView = findViewById(R.id.result_overlay);
        overlayView.setVisibility(View.GONE);
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // no action
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131558934;
    }

    @Override
    public String getScreenName() {
        return "LWDoActionActivity";
    }

    /**
     * Reads the saved positions, sets up the plan and session, and shows the fragment named by
     * currFragmentTag, with the countdown as the fallback. It also starts the interstitial
     * schedule and resets the per-session rest and flag values.
     */
    @Override
    public void setupViews() {
        StatusBarUtils.setStatusBarColorAndIcons(this, getResources().getColor(2131100804), false);
        StatusBarUtils.setStatusBarLightMode(true, this);

        workoutType = ExerciseHelper.getLevelPosition(this);
        dayIndex = ExerciseHelper.getDayPosition(this);
        level = ExerciseHelper.getExerciseType(this);

        // Plans with a positive base plan id use the "_dis" page tag, and all others use "_plan".
        if (WorkoutPlanUtils.toBasePlanId(workoutType) > 0) {
            pageTag = "LWDoActionNewActivity_dis";
        } else {
            pageTag = "LWDoActionNewActivity_plan";
        }

        applyInstructionLevel();

        // This replacement comes after applyInstructionLevel, so the style is chosen from the
        // unreplaced level.
        if (this.level == 2) {
            this.level = PlanManager.getCurrentPlanType(this);
        }

        backVo = (ActionList) getIntent().getSerializableExtra(TAG_BACK_VO_KEY);

        UserPrefs.putBoolean2(this, "has_do_exercise", true);
        AppConfig.getInstance().adShown = false;
        AppConfig.getInstance().rateShown = false;
        WorkoutListLoader.loadExerciseList(this);
        UserPrefs.putBoolean2(this, "has_add_rest_time_curr_exercise", false);
        UserPrefs.putInt2(this, "cache_add_rest_time_count", 0);

        //是否开启调试模式
        debugMode = getIntent().getBooleanExtra(IS_DEBUG_KEY, false);

        fromNotification = getIntent().getBooleanExtra("from_notification", false);
        if (fromNotification) {
            ThirtyDayManager.getInstance(this).runCleanup();
        }

        // isStretch must be set before initWorkout, which uses it to decide whether saved progress
        // applies.
        isStretch = WorkoutPlanUtils.needsRefresh(workoutType, dayIndex);
        initWorkout();
        // A stretch session with a negative day stores that day and the current time.
        if (isStretch && dayIndex < 0) {
            UserPrefs.putInt2(this, "last_stretch", dayIndex);

            UserPrefs.putLong2(this, "last_stretch_lmt", System.currentTimeMillis());
        }
        initFragments();
        switch (currFragmentTag) {
            case "RestFragment":
                StatusBarUtils.setStatusBarColorAndIcons(this, -14012873, false);
                // When restoring straight into rest, the session's isDone is cleared first.
                if (workoutPlayer != null) {
                    workoutPlayer.isDone = false;
                }
                currentFragment = restFragment;
                replaceFragment(restFragment, "RestFragment");
                break;
            case "ActionFragment":
                currentFragment = actionFragment;
                replaceFragment(actionFragment, "ActionFragment");
                break;
            case "ReadyFragment":
                currentFragment = readyFragment;
                replaceFragment(readyFragment, "ReadyFragment");
                break;
            default:
                currentFragment = readyFragment;
                replaceFragment(readyFragment, "ReadyFragment");
                break;
        }

        InterstitialScheduler.getInstance().start(this);
        // Posted so the AdGate check runs after the current setup has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!AdGate.getInstance().isAllowed(LWDoActionNewActivity.this)) {
                    ActivityTracker.getInstance().track(LWDoActionNewActivity.this, null);
                }
            }
        });

        UserPrefs.putBoolean2(this, "has_show_watch_video_back_full", false);
        // The first_start event is logged once, then marked as no longer pending.
        if (SettingsStore.INSTANCE.isFirstStartPending(this) && !SettingsStore.INSTANCE.isFirstStartLogged(this)) {
            CodeLabels.logAndTrack(this, "first_start");
            SettingsStore.INSTANCE.setFirstStartPending(this, false);
        }
    }

    /**
     * Buttons of the completion dialog. NEXT opens the next plan of the day. CLOSE opens the
     * feedback screen only for an off-plan exercise type whose backVo ends with type 5, and the
     * share screen otherwise. Any exception is printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProPlanDialogEvent event) {
        try {
            switch (event.action) {
                case NEXT:
                    DebugLog.log(getScreenName(), "dialogProPlan next");
                    goToNextWorkout();
                    break;
                case CLOSE:
                    DebugLog.log(getScreenName(), "dialogProPlan close");
                    int type = ExerciseHelper.getExerciseType(this);
                    if (!(type == 0 || type == 1 || type == PlanManager.getCurrentPlanType(this)) &&
                            backVo != null && backVo.hasItems() && backVo.last().type == 5) {
                        startActivity(new Intent(this, ThirtyDayManager.getInstance(this).feedbackClass));
                        finish();
                    } else {
                        Intent intent = new Intent(this, ThirtyDayManager.getInstance(this).shareClass);
                        intent.putExtra("TAG_TAB", 0);
                        startActivity(intent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers from the back window. SNOOZE logs the quit point, calls the ready callback, shows a
     * reminder toast, stores the four snooze positions and leaves through handleExit. EXIT goes
     * through recordQuit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActionBackEvent event) {
        switch (event.action) {
            case SNOOZE:
                try {
                    ActionRecorder.record(this, ExerciseHelper.getDayPosition(this) + 1, workoutPlayer.getIndex() + 1, workoutPlayer.currentAction.actionId);
                    CodeLabels.logAndNotify(this, "action_back_window_snooze",
                            ExerciseHelper.getDayPosition(this) + 1 + "-" + (workoutPlayer.getIndex() + 1) + "-" +
                                    workoutPlayer.currentAction.actionId);
                    int baseId = WorkoutPlanUtils.toBasePlanId(workoutType);
                    // A negative dayIndex is mapped to its own analytics code, otherwise the base
                    // plan id is used.
                    int analyticsId = dayIndex < 0 ? WorkoutPlanUtils.mapSpecialIdToCode(dayIndex) : baseId;
                    Analytics.logQuit(this, analyticsId, workoutPlayer.getIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ThirtyDayManager.getInstance(this).getReadyCallback() != null) {
                    ThirtyDayManager.getInstance(this).getReadyCallback().onReady();
                }
                Toast.makeText(this, getString(R.string.snooze_reminder), Toast.LENGTH_LONG).show();
                UserPrefs.putInt2(this, "snooze_level", ExerciseHelper.getLevelPosition(this));
                UserPrefs.putInt2(this, "snooze_day", ExerciseHelper.getDayPosition(this));
                UserPrefs.putInt2(this, "snooze_zone", ExerciseHelper.getZonePosition(this));
                UserPrefs.putInt2(this, "snooze_exercise_type", ExerciseHelper.getExerciseType(this));
                EventLogger.logEventWithLabel(this, "运动统计退出", "snooze", "");
                handleExit();
                break;
            case EXIT:
                recordQuit();
                break;
            default:
                break;
        }
    }

    /**
     * Logs where the user quit, using 1-based action numbers, and sets force_sync_data. A failure
     * while logging, such as a missing current action, is printed and still reaches handleExit.
     */
    public void recordQuit() {
        try {
            CodeLabels.logAndNotify(this, "exe_class_quit", CodeLabels.getCodeLabel(this, level) +
                    "_" + (workoutPlayer.getIndex() + 1) + "_" + workoutPlayer.currentAction.actionId);

            ActionRecorder.record(this, ExerciseHelper.getDayPosition(this) + 1, workoutPlayer.getIndex() + 1, workoutPlayer.currentAction.actionId);
            CodeLabels.logAndNotify(this, "action_back_window", ExerciseHelper.getDayPosition(this) + 1 + "-" + (workoutPlayer.getIndex() + 1) + "-" +
                    workoutPlayer.currentAction.actionId);

            int planId = WorkoutPlanUtils.toBasePlanId(workoutType);
            if (planId > 0) {
                CodeLabels.logAndNotify(this, "dis_workout", "中途退出_" + planId + "_" +
                        (workoutPlayer.getIndex() + 1) + "_" + workoutPlayer.currentAction.actionId);
                DebugLog.log(getScreenName(), "exe class quit");
            }
            int analyticsId = dayIndex < 0 ? WorkoutPlanUtils.mapSpecialIdToCode(dayIndex) : planId;
            Analytics.logQuit(this, analyticsId, workoutPlayer.getIndex());
            UserPrefs.putBoolean2(this, "force_sync_data", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleExit();
    }

    /**
     * Returns to the action fragment at the second stored in actionIndex and sets the action
     * state.
     */
    public void showActionFragment() {
        StatusBarUtils.setStatusBarColorAndIcons(this, getResources().getColor(2131100804), false);
        StatusBarUtils.setStatusBarLightMode(true, this);
        currentState = 2;
        actionFragment.seekToSecond(actionIndex);
        currentFragment = actionFragment;
        replaceFragment(actionFragment, "ActionFragment");
    }

    /**
     * The helper is created once and reused, so onActivityResult can route results to it. Sound is
     * on only for non-stretch sessions of plan type 0.
     */
    public void requestReward(SoundOptionsLauncher.OptionsCallback listener) {
        if (rewardHelper == null) {
            rewardHelper = new SoundOptionsLauncher();
        }
        rewardHelper.setSoundOn(workoutType == 0 && !isStretch);
        rewardHelper.launch(this, listener);
    }
}
