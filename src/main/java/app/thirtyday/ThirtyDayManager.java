/*
 * Holds shared state for the workout plans in one lazily created instance. init stores the
 * context, the launch classes and the notification flag, saves them in an AppInstanceVo and builds
 * the category list from string-array resources. Other code registers callbacks and reads or
 * writes the public fields directly, so most state is shared and mutable through that one
 * instance. getDayList builds DayPlan rows for a plan, share builds a share message from the saved
 * level and day, and hasWorkoutData checks stored history. init must run before getConfig or
 * initCategories, because both use the context that init stores.
 */
package app.thirtyday;

import android.app.Activity;
import android.content.Context;

import com.google.gson.avo.DayVo;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.vo.AppInstanceVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.workout2.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.ExerciseUnitCache;
import app.workout2.UserPrefs;

import app.training.ActionList;
import app.training.Choice;
import app.training.DayPlan;
import app.training.SessionStats;
import app.training.WorkoutRecord;

import app.rates.HistoryDao;
import app.rates.WorkoutPlanUtils;

import app.config.CalorieConfig;
import app.exercise.CoachTip;
import app.data.ActionRepository;
import app.data.DayListLoader;

public class ThirtyDayManager {

    /**
     * The context argument is ignored, and only init sets the stored context; synchronized so that
     * concurrent first calls create a single instance.
     */
    public static synchronized ThirtyDayManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThirtyDayManager();
        }
        return instance;
    }
    private static ThirtyDayManager instance;

    /**
     * Writes out the ExerciseUnitCache with saveCache before reading history, then returns true
     * when ActionRepository holds at least one history entry; it is static and uses only its own
     * argument, so it works before init.
     */
    public static boolean hasWorkoutData(Context context) {
        ExerciseUnitCache manager = ExerciseUnitCache.getInstance(context);
        manager.saveCache();
        List<?> safeHistory = ActionRepository.getInstance(context)
                .getHistory();
        return safeHistory.size() != 0;
    }

    /**
     * Reads the latest stored SessionStats through HistoryDao with the context saved by init.
     */
    public SessionStats getConfig() {
        return HistoryDao.loadLatestRecord(context);
    }

    public interface CleanupCallback {
        void onCleanup();
    }

    public interface ReadyCallback {
        void onReady();
    }

    public interface RefreshCallback {
        void onRefresh();
    }

    public interface SessionCallback {
        void onResume();

        void onResult(String title, String description);
    }

    public interface ActionInterceptor {
        boolean intercept(Activity activity, ActionList data);
    }

    public interface StartCallback {
        void onStartAction(Activity activity, int type, int count, int timeSpent, int bodyPart, boolean active);
    }

    public boolean initialized = false;
    public boolean loaded = false;
    public boolean updated = false;
    public int level = 0;
    public boolean locked = false;

    private Context context;

    public boolean notificationsEnabled = true;

    public Map<Integer, Integer> dayStatusMap = new HashMap<>();
    public boolean dirty = false;

    /**
     * Sets the loaded, initialized and updated flags on the shared instance.
     */
    public void setAllReady() {
        instance.loaded = true;
        instance.initialized = true;
        instance.updated = true;
    }

    /**
     * Emptying categories makes the next initCategories call rebuild the list, because that method
     * returns early only when categories is non-empty.
     */
    public void clearCache() {
        cache.clear();
        categories.clear();
    }

    /**
     * Builds one DayPlan per day: 30 days when scenario is 0 and 60 otherwise. When the DayVo
     * loaded for that position has a dayList, extra is set to its size. The days are loaded under
     * the id from WorkoutPlanUtils.encodeId(0, planIndex). If creating any day throws, the loop
     * stops and the list keeps only the earlier days; for example, an exception at day index 12
     * returns 12 plans.
     */
    public ArrayList<DayPlan> getDayList(Context context, int scenario, int planIndex) {
        List<DayVo> requestedDays = DayListLoader.loadDays(context,
                WorkoutPlanUtils.encodeId(0, planIndex), false);
        ArrayList<DayPlan> items = new ArrayList<>();
        int totalDays = scenario == 0 ? 30 : 60;
        int dayIndex = 0;
        while (dayIndex < totalDays) {
            try {
                DayPlan dayInfo = DayPlan.create(context, scenario, dayIndex, planIndex, false);
                if (requestedDays != null && requestedDays.size() > dayIndex
                        && requestedDays.get(dayIndex).dayList != null) {
                    dayInfo.extra = requestedDays.get(dayIndex).dayList.size();
                }
                items.add(dayInfo);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            dayIndex++;
        }
        return items;
    }

    public ReadyCallback getReadyCallback() {
        return readyCallback;
    }

    /**
     * Saves the locale under td_locale, copies the main class and notification flag into a saved
     * AppInstanceVo, then builds the categories, which need the context stored here.
     */
    public void init(Context context, String localeCode, Class mainActivity,
                     Class exitActivity, boolean useNotifications) {
        this.context = context;
        UserPrefs.putString2(context, "td_locale", localeCode);
        this.mainClass = mainActivity;
        this.exitClass = exitActivity;
        this.notificationsEnabled = useNotifications;
        AppInstanceVo info = new AppInstanceVo();
        info.mainClass = mainActivity;
        info.notificationsEnabled = useNotifications;
        info.save(context);
        initCategories();
    }

    public void initCategories() {
        try {
            String[] categoryNames = context.getResources().getStringArray(R.array.td_category_name);
            String[] levelLabels = context.getResources().getStringArray(R.array.td_level_name);
            String[] shortLabels = context.getResources().getStringArray(R.array.td_short_level_name);
            String[] planLabels = context.getResources().getStringArray(R.array.td_short_level_name_plan);
            // The list is built once, and later calls keep the existing categories until
            // clearCache empties them; the resource arrays are still read before this check.
            if (categories != null && categories.size() != 0) {
                return;
            }
            categories = new ArrayList<>();
            // Category i takes its count from CalorieConfig.categoryCounts[i], so that array needs
            // at least as many entries as td_category_name. An index error is caught and logged,
            // and the categories added before it remain, which makes later calls return early.
            for (int i = 0; i < categoryNames.length; i++) {
                WorkoutRecord item = new WorkoutRecord();
                item.title = categoryNames[i];
                item.count = CalorieConfig.categoryCounts[i];
                item.type = i;
                ArrayList<Choice> choiceList = new ArrayList<>();
                // Each level string is split on underscores into choices. Positions 0–1, 2–3 and
                // 4–5 get short label and plan label 0, 1 and 2, so choice 3 gets index 1.
                // Positions beyond 5 keep only what the Choice constructor set.
                String[] parts = levelLabels[i].split("_");
                for (int j = 0; j < parts.length; j++) {
                    Choice choice = new Choice(parts[j], false);
                    if (j == 0 || j == 1) {
                        choice.title = shortLabels[0];
                        choice.subtitle = planLabels[0];
                    }
                    if (j == 2 || j == 3) {
                        choice.title = shortLabels[1];
                        choice.subtitle = planLabels[1];
                    }
                    if (j == 4 || j == 5) {
                        choice.title = shortLabels[2];
                        choice.subtitle = planLabels[2];
                    }
                    choiceList.add(choice);
                }
                item.items = choiceList;
                categories.add(item);
            }
        } catch (Exception e) {
            EventLogger.logError(context, "App-initData", e, false);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no cleanup callback is registered.
     */
    public void runCleanup() {
        if (cleanupCallback != null) {
            cleanupCallback.onCleanup();
        }
    }

    public void setInterceptor(ActionInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setSessionCallback(SessionCallback callback) {
        this.sessionCallback = callback;
    }

    public void setStartCallback(StartCallback callback) {
        this.startCallback = callback;
    }

    public void setExerciseMap(Map<Integer, List<CoachTip>> map) {
        exerciseMap = map;
    }

    public void setCleanupCallback(CleanupCallback callback) {
        this.cleanupCallback = callback;
    }

    public void setReadyCallback(ReadyCallback callback) {
        this.readyCallback = callback;
    }

    public void setRefreshCallback(RefreshCallback callback) {
        this.refreshCallback = callback;
    }

    /**
     * Other code reads these callback fields directly. Each field holds one listener, so a second
     * setter call replaces the first.
     */
    public ActionInterceptor interceptor;

    public SessionCallback sessionCallback;

    public StartCallback startCallback;

    private CleanupCallback cleanupCallback;

    private ReadyCallback readyCallback;

    public RefreshCallback refreshCallback;

    public Class mainClass;

    public Class exitClass;

    public Class feedbackClass;

    public Class rateClass;

    public Class shareClass;

    public Class dayClass;

    public Class actionClass;

    /**
     * Arrays.asList gives fixed-size lists, so add or remove on supportedLocales or allLocales
     * throws UnsupportedOperationException; downloadedLocales and pendingLocales can grow.
     */
    public List<String> supportedLocales = Arrays.asList("de", "en", "fr", "pt", "ru");

    public  List<String> downloadedLocales = new ArrayList<>();

    public List<String> allLocales = Arrays.asList(
            "de", "en", "es", "fr", "it", "nl", "pt", "ru", "sv");

    public List<String> pendingLocales = new ArrayList<>();

    public Map<Integer, String> dayTitles = new HashMap<>();

    public Map<Integer, String> dayDescriptions = new HashMap<>();

    public String[][] freeBodyPaths = {
            {"free/body"}
    };

    public String[][] freeAssetPaths = {
            {"free/morning", "free/sleep"}
    };

    public ArrayList<WorkoutRecord> categories = new ArrayList<>();

    /**
     * clearCache empties this map together with categories.
     */
    public HashMap<Integer, Object> cache = new HashMap<>();

    public Map<Integer, List<CoachTip>> exerciseMap = new HashMap<>();

    /**
     * Uses the level and day saved through ExerciseHelper. For level 0 or 1 with a non-negative
     * day, it fills the td_share_content entry chosen by the plan index with the one-based day,
     * the action name and the app name; for example, day index 4 becomes "5". The plan index must
     * be within td_share_content. Any other case uses td_share_text.
     */
    public void share(Context activity, String actionName) {
        int level = ExerciseHelper.getLevelPosition(activity);
        int dayIndex = ExerciseHelper.getDayPosition(activity);
        String shareMessage = "";
        if (dayIndex >= 0 && (level == 1 || level == 0)) {
            String[] shareContent = activity.getResources().getStringArray(R.array.td_share_content);
            shareMessage = String.format(shareContent[ExerciseHelper.getPlanIndex(activity)],
                    dayIndex + 1 + "", actionName,
                    activity.getResources().getString(R.string.app_name));
        } else {
            shareMessage = activity.getString(R.string.td_share_text,
                    activity.getString(R.string.app_name), "https://goo.gl/HnTgNG");
        }
        // Both branches use the same title: td_share_title filled with the app name.
        String title = String.format(activity.getString(R.string.td_share_title), activity.getString(R.string.app_name));
        ExerciseHelper.shareText(activity, title, shareMessage);
    }
}
