/*
 * Builds the workout history list shown to the user and opens the entry the user picks. loadItems
 * reads the saved session records on a new background thread and turns each into a WorkoutItem.
 * The item's type, title, subtitle, date label, colours and image depend on the record's source
 * and category. Duplicates and some days are dropped, and the list goes to a callback.
 * durationText and dateLabel format the subtitles and dates. openItem later reads an item's type,
 * ids, day and level to either start a purchase screen or launch the workout.
 */
package app.workout4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.avo.module.WorkoutData;
import com.cylalor.thirtydaylib.activity.GoProActivity;

import im.StringDecoder;

import app.rates.HistoryDao;
import app.rates.WorkoutPlanUtils;
import app.training.SessionStats;
import app.workout2.AccountStore;
import app.workout2.DateUtils;
import app.workout2.ExerciseHelper;
import app.workout2.IntentHelper;
import app.workout2.MaleCoverUtil;
import app.workout2.PlanManager;
import app.workout2.UserPrefs;

import g8.LocaleManager;
import lh.WorkoutDataMerger;
import sh.DrawableLoader;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.IapActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;

public class WorkoutItemHelper {

    /**
     * Receives the finished list on the loader's background thread, not on the thread that called
     * loadItems.
     */
    public interface ItemsCallback {
        void onItemsLoaded(List<WorkoutItem> items);
    }

    /**
     * One history row. type is 2 for a refreshed body plan, 3 for the mixed plan, 1 for plan 0 and
     * 5 for the other plans; openItem relies on type 3 to decide whether the paid flow applies.
     */
    public static class WorkoutItem {
        public int workoutId;
        /**
         * Copied from the record's heart-rate getter; openItem passes it as the level unless it
         * equals 2.
         */
        private int sourceId;
        public int day;
        public int type;
        /**
         * Level passed by openItem when sourceId is 2; the mixed plan's subtitle also uses it
         * together with sourceId.
         */
        private int sourceLevel;
        public String title;
        public String subtitle;
        public String timeText;
        /**
         * Colour triple for the icon background; it stays null when a branch does not set it, as
         * in the 30-day custom plan.
         */
        public int[] colors;
        /**
         * Absolute path of a cover file, a loaded drawable or a module image; it is an empty
         * string when iconRes is meant to be shown.
         */
        public String imagePath;
        public int iconRes;
    }

    /**
     * Created lazily by dateLabel and reused by every later call, including calls from loader
     * threads; it keeps the locale that was in force when it was created.
     */
    private static SimpleDateFormat dateFormat;

    /**
     * Rounds seconds to whole minutes, half-up: 150 s gives 2.5, which becomes 3, and 240 s gives
     * exactly 4. The number is followed by a space and a string resource, then by a decoded
     * separator and levelText when levelText is non-empty.
     */
    static String durationText(Context ctx, int seconds, String levelText) {
        String result = new BigDecimal(seconds / 60.0f).setScale(0, RoundingMode.HALF_UP).intValue() + " " + ctx.getString(R.string.abc_workout_tab_intermediate);
        if (!TextUtils.isEmpty(levelText)) {
            result = (result + StringDecoder.decode("", "")) + levelText;
        }
        return result;
    }

    static String dateLabel(Context ctx, long timestamp) {
        Date today = new Date();
        Date date   = new Date(timestamp);
        // Whole days between the record and now, as DateUtils computes them; today and yesterday
        // get fixed strings before the week check runs.
        int daysAgo = DateUtils.daysBetween(date, today);
        if (daysAgo == 0) {
            return ctx.getString(R.string.workack_mydetail_today);
        } else if (daysAgo == 1) {
            return ctx.getString(R.string.workack_mydetail_yesterday);
        } else if (DateUtils.isSameWeek(today, date)) {
            return DateUtils.formatDate(ctx, date);
        } else if (dateFormat != null) {
            return dateFormat.format(date);
        } else {
            // The pattern comes from StringDecoder and the locale from LocaleManager at first use;
            // later locale changes do not reach this cached format.
            dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), LocaleManager.LocaleConfig.getLocale());
            return dateFormat.format(date);
        }
    }

    public static void loadItems(final Context ctx, final ItemsCallback callback) {
        // All database and file work runs on a fresh thread for each call; nothing here waits for
        // that thread or cancels it.
        new Thread(new Runnable() {
            public void run() {
                // A null context returns before the callback, so the caller is never notified.
                if (ctx == null) {
                    return;
                }

                try {
                    List<WorkoutItem> items = new ArrayList<>();
                    // The order HistoryDao returns decides which duplicate is kept, because the
                    // first record to produce a key wins.
                    List<SessionStats> historyList = HistoryDao.loadRecords(ctx, false);

                    Map<Long, WorkoutData> dataMap = WorkoutDataFactory.createWorkoutMap(ctx);
                    Map<Long, WorkoutData> allWorkoutData = WorkoutDataMerger.merge(ctx, dataMap);

                    // Keys already added; a later record that produces the same key is dropped, so
                    // each key appears once in the list.
                    Set<String> processedKeys = new HashSet<>();

                    for (int i = 0; i < historyList.size(); i++) {
                        SessionStats stats = historyList.get(i);
                        if (stats == null) {
                            continue;
                        }

                        WorkoutItem item = new WorkoutItem();
                        // category becomes the day number and source the plan id; the heart-rate
                        // value picks the variant within plan 0.
                        int workoutId = stats.getCategory();
                        int rawId = stats.getSource();
                        int heartRate = stats.getHeartRate();
                        // Set for plans 0 and 1 so that their key leaves out the day, which
                        // collapses all days of one plan into a single row.
                        boolean useId = false;

                        item.sourceId = stats.getHeartRate();
                        item.sourceLevel = stats.getLevel();

                        if (WorkoutPlanUtils.isBodyType(rawId)) {
                            // Refreshed body plans take their name, duration, colours and icon
                            // from the template built for this category.
                            if (WorkoutPlanUtils.needsRefresh(rawId, workoutId)) {
                                WorkoutDataFactory.WorkoutTemplate wd = WorkoutDataFactory.createTemplate(ctx, workoutId);
                                item.type = 2;
                                item.workoutId = rawId;
                                item.title = wd.name;
                                item.day = workoutId;
                                // Template times are in seconds, and integer division drops the
                                // remainder, so 450 s shows as 7 minutes.
                                item.subtitle = ctx.getString(R.string.workout_durationfit, (wd.times / 60) + "");
                                item.timeText = dateLabel(ctx, stats.getStartTime());
                                item.colors = wd.iconbgColor;
                                item.iconRes = wd.modImage;
                                item.imagePath = "";
                            } else if (rawId == 1) {
                                item.type = 3;
                                item.workoutId = rawId;
                                item.title = ctx.getString(R.string.tips_mix);
                                item.day = workoutId;
                                item.subtitle = ExerciseHelper.getDayLabel(ctx, rawId, workoutId) + StringDecoder.decode("", "") + PlanManager.getPartTitle(ctx, item.sourceId, item.sourceLevel);
                                item.timeText = dateLabel(ctx, stats.getStartTime());
                                // The mixed plan uses a fixed colour set and icon; its subtitle
                                // joins the day label and the part title for this sourceId and
                                // level.
                                item.colors = new int[]{1, -14079952, -14079952};
                                item.iconRes = R.drawable.icon_mixed_down;
                                item.imagePath = "";
                                useId = true;
                            } else if (rawId == 0) {
                                item.type = 1;
                                item.workoutId = rawId;
                                // Each base value has a partner value ten higher. The partner uses
                                // a cover file from MaleCoverUtil's folder when that file exists
                                // and falls back to the base icon and colours when it does not.
                                // Any other value leaves the title, icon and colours unset.
                                switch (heartRate) {
                                    case 1000:
                                        item.title = ctx.getString(R.string.tips_easy);
                                        item.iconRes = R.drawable.icon_easy_down;
                                        item.colors = new int[]{1, -10206511, -10206511};
                                        break;
                                    case 1010:
                                        File easyFile = new File(MaleCoverUtil.getCoverFolder(ctx) + StringDecoder.decode("", ""));
                                        item.title = ctx.getString(R.string.tips_easy);
                                        if (easyFile.exists()) {
                                            item.imagePath = easyFile.getAbsolutePath();
                                            item.colors = new int[]{1, -16777216, -16777216};
                                        } else {
                                            item.imagePath = "";
                                            item.iconRes = R.drawable.icon_easy_down;
                                            item.colors = new int[]{1, -10206511, -10206511};
                                        }
                                        break;
                                    case 1200:
                                        // These titles come from fixed indexes of the
                                        // problem_labels array, which must therefore hold at least
                                        // five items.
                                        item.title = ctx.getResources().getStringArray(R.array.problem_labels)[1];
                                        item.iconRes = R.drawable.icon_sleep_down;
                                        item.colors = new int[]{1, -30889, -214170};
                                        break;
                                    case 1210:
                                        item.title = ctx.getResources().getStringArray(R.array.problem_labels)[1];
                                        File effectiveFile = new File(MaleCoverUtil.getCoverFolder(ctx) + StringDecoder.decode("", ""));
                                        if (effectiveFile.exists()) {
                                            item.imagePath = effectiveFile.getAbsolutePath();
                                            item.colors = new int[]{1, -16777216, -16777216};
                                        } else {
                                            item.imagePath = "";
                                            item.iconRes = R.drawable.icon_sleep_down;
                                            item.colors = new int[]{1, -30889, -214170};
                                        }
                                        break;
                                    case 1400:
                                        item.title = ctx.getResources().getStringArray(R.array.problem_labels)[4];
                                        item.iconRes = R.drawable.icon_hiit_down;
                                        item.colors = new int[]{1, -16743969, -13196562};
                                        break;
                                    case 1410:
                                        File hiitFile = new File(MaleCoverUtil.getCoverFolder(ctx) + StringDecoder.decode("", ""));
                                        item.title = ctx.getResources().getStringArray(R.array.problem_labels)[4];
                                        if (hiitFile.exists()) {
                                            item.imagePath = hiitFile.getAbsolutePath();
                                            item.colors = new int[]{1, -16777216, -16777216};
                                        } else {
                                            item.imagePath = "";
                                            item.iconRes = R.drawable.icon_hiit_down;
                                            item.colors = new int[]{1, -16743969, -13196562};
                                        }
                                        break;
                                    case 1600:
                                        item.title = ctx.getResources().getStringArray(R.array.problem_labels)[2];
                                        item.iconRes = R.drawable.icon_reduce_down;
                                        item.colors = new int[]{1, -176262, -32148};
                                        break;
                                    case 1610:
                                        File coverFile = new File(MaleCoverUtil.getCoverFolder(ctx) + StringDecoder.decode("", ""));
                                        // Unlike its base value, this variant takes its title from
                                        // the home_hiit string instead of problem_labels.
                                        item.title = ctx.getString(R.string.home_hiit);
                                        if (coverFile.exists()) {
                                            item.imagePath = coverFile.getAbsolutePath();
                                            item.colors = new int[]{1, -16777216, -16777216};
                                        } else {
                                            item.imagePath = "";
                                            item.iconRes = R.drawable.icon_reduce_down;
                                            item.colors = new int[]{1, -176262, -32148};
                                        }
                                        break;
                                }
                                item.day = workoutId;
                                item.subtitle = ExerciseHelper.getDayLabel(ctx, rawId, workoutId);
                                item.timeText = dateLabel(ctx, stats.getStartTime());
                                // When isFourthDay is true for a positive day, the item is built
                                // but never added.
                                if (ExerciseHelper.isFourthDay(item.day) && item.day > 0) {
                                    continue;
                                }
                                useId = true;
                            }
                        } else {
                            // Other sources are reduced to a base plan id. Plan 30 is handled
                            // here; any other plan must be found in the merged data, or the record
                            // is skipped.
                            int planId = WorkoutPlanUtils.toBasePlanId(rawId);
                            if (planId == 30) {
                                item.type = 5;
                                item.workoutId = rawId;
                                item.title = ctx.getString(R.string.custom_plan_30);
                                item.day = -1;
                                // A fixed 240 seconds gives a subtitle that starts with 4.
                                item.subtitle = durationText(ctx, 240, ctx.getString(R.string.abc_dialog_material_background_light));
                                item.timeText = dateLabel(ctx, stats.getStartTime());
                                item.imagePath = DrawableLoader.loadDrawable(ctx, R.drawable.photo_30);
                            } else if (allWorkoutData != null && allWorkoutData.containsKey(new Long(planId))) {
                                WorkoutData yogaData2 = allWorkoutData.get(new Long(planId));
                                // containsKey can return true for a key mapped to null, so the
                                // value is checked again before use.
                                if (yogaData2 == null) {
                                    continue;
                                }
                                item.type = 5;
                                item.workoutId = rawId;
                                item.title = yogaData2.getName();
                                item.day = -1;
                                item.subtitle = durationText(ctx, yogaData2.getTimes(), yogaData2.getLevelString());
                                item.timeText = dateLabel(ctx, stats.getStartTime());
                                item.colors = yogaData2.getIconbgColor();
                                item.imagePath = yogaData2.getModImage();
                            } else {
                                continue;
                            }
                        }

                        // The default key joins plan id, day and title with decoded separators, so
                        // different days of one plan stay separate rows.
                        String entryKey = item.workoutId + StringDecoder.decode("", "") + item.day + StringDecoder.decode("", "") + item.title;
                        if (useId) {
                            entryKey = item.workoutId + StringDecoder.decode("", "") + item.title;
                        }
                        if (!processedKeys.contains(entryKey)) {
                            processedKeys.add(entryKey);
                            items.add(item);
                        }
                    }
                    // With a null callback the work still runs, and the list is discarded.
                    if (callback != null) {
                        callback.onItemsLoaded(items);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Mixed-plan items need pro. Without it the user goes to a purchase screen, or nothing happens
     * when IntentHelper's availability check fails. Every other item, and the mixed plan once
     * bought, launches the workout screen.
     */
    public static void openItem(Activity caller, int callState, WorkoutItem item) {
        if (item.type == 3 && !UserPrefs.hasBoughtPro(caller)) {
            if (IntentHelper.getInstance().isGooglePlayServicesAvailable(caller)) {
                // The stored account is compared with a decoded value to choose which purchase
                // screen opens; both screens receive code 8 and a cover flag of 1 or 0.
                if (AccountStore.getAccount(caller).equals(StringDecoder.decode("", ""))) {
                    GoProActivity.launch(caller, 8, false, MaleCoverUtil.isCoverUsable(caller) ? 1 : 0, StringDecoder.decode("", ""));
                } else {
                    IapActivity.companion.start(caller, 8, false, MaleCoverUtil.isCoverUsable(caller) ? 1 : 0, StringDecoder.decode("", ""), IapActivity.Companion.HISTORY);
                }
            }
        } else {
            int sourceId = item.sourceId;
            // When sourceId is 2 the stored level is used; otherwise sourceId itself fills the
            // level slot, so a heart-rate value of 1000 passes 1000.
            int level = sourceId == 2 ? item.sourceLevel : sourceId;
            InstructionActivity.launchWorkout(caller, item.workoutId, item.day, level, callState);
        }
    }
}
