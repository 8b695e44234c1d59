/*
 * Shows the current day's pro plan as a list of up to three workout cards (cardio, body, and a
 * part plan chosen by PlanManager), each with its workout count, estimated duration and completion
 * state. setupViews reads the day position, builds the shared planItems list through loadPlans and
 * createPlanItem, then binds it in setupList. onResume copies stored progress into those items and
 * redraws them. A card tap or the next button goes through startWorkout, which may first open
 * PrepareDataActivity (request 3003) and retry the remembered position on RESULT_OK. The back key
 * and back button both go through showExitDialog.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.PaintCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalor.thirtydaylib.activity.PrepareDataActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.config.DebugConfig;
import com.cylalor.thirtydaylib.view.adapter.CommonAdapter;
import com.cylalor.thirtydaylib.view.adapter.ViewHolder;
import com.cylalor.thirtydaylib.data.ExerciseState;
import app.rates.WorkoutPlanUtils;
import data.AppCollector;
import app.training.Bounds;
import app.training.DayPlan;
import com.cylalor.thirtydaylib.model.PlanItem;
import app.training.Counters;
import app.workout2.PlanManager;
import app.workout2.ExerciseHelper;
import com.cylalor.thirtydaylib.views.ExitDialog;

import java.util.ArrayList;
import java.util.Random;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.utils.reminder.ReminderScheduler;
import loseweight.weightloss.workout.fitness.views.RoundProgressBar;

/**
 * pro plan page
 */
public class ProPlanActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private TextView tipView;
    private TextView titleView;
    /**
     * Day position from ExerciseHelper; -1 makes setupViews stop before anything is built.
     */
    private int planLevel;
    /**
     * Each of the three plans stays null when its count in the day's Bounds is zero.
     */
    private DayPlan cardioPlan;
    private DayPlan bodyPlan;
    private DayPlan corePlan;
    private CommonAdapter<PlanItem> planAdapter;
    /**
     * Filled once by loadPlans and shared by the adapter, refreshProgress, findNextIndex and
     * startWorkout, so a card's list position is its index everywhere.
     */
    private ArrayList<PlanItem> planItems = new ArrayList<>();
    private LinearLayout nextButton;
    private ImageView backButton;
    /**
     * Starts true and is only ever cleared by refreshProgress, never set back to true here.
     */
    private boolean allCompleted = true;
    /**
     * Remembered so onActivityResult can retry the same card after data preparation.
     */
    private int selectedPosition = 0;

    @Override
    public void setupData() {
        listView = (ListView) findViewById(R.id.listview);
        backButton = (ImageView) findViewById(R.id.iv_back);
        nextButton = (LinearLayout) findViewById(R.id.btn_next);
        tipView = (TextView) findViewById(R.id.tv_tip);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    private void setupList() {
        // The adapter holds the planItems list itself, so onResume only needs notifyDataSetChanged
        // after progress changes.
        planAdapter = new CommonAdapter<PlanItem>(this, planItems, R.layout.item_pro_plan) {

            @Override
            public void bindView(ViewHolder holder, PlanItem data, int pos) {
                TextView nameTv = (TextView) holder.getView(R.id.tv_name);
                TextView countTv = (TextView) holder.getView(R.id.tv_count);
                TextView timeTv = (TextView) holder.getView(R.id.tv_time);
                ImageView coverImg = (ImageView) holder.getView(R.id.iv_cover);
                ImageView checkIv = (ImageView) holder.getView(R.id.iv_check);
                RoundProgressBar progressBar = (RoundProgressBar) holder.getView(R.id.progressbar);
                try {
                    coverImg.setImageResource(data.iconRes);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                nameTv.setText(data.name);
                countTv.setText(data.workoutCount + " " + getString(R.string.workouts));
                // totalSeconds is turned into milliseconds; 175 seconds becomes 175000 ms before
                // formatting.
                timeTv.setText(ExerciseHelper.formatDurationMinutes(ProPlanActivity.this, (long) (data.totalSeconds * 1000)));
                int lightIcon = R.drawable.ic_light_gray;
                int timeIcon = R.drawable.ic_time_gray;
                // A progress of 0 shows the empty check and 100 shows the tick with orange icons.
                // Any value in between shows the ring bar instead of the check.
                if (data.progress == 0) {
                    progressBar.setVisibility(View.GONE);
                    // uncomplete
                    checkIv.setVisibility(View.VISIBLE);
                    checkIv.setImageResource(R.drawable.ic_pro_plan_uncheck);
                } else if (data.progress == 100) {
                    // complete
                    progressBar.setVisibility(View.GONE);
                    checkIv.setVisibility(View.VISIBLE);
                    checkIv.setImageResource(R.drawable.ic_pro_plan_check);
                    lightIcon = R.drawable.ic_light_orange;
                    timeIcon = R.drawable.ic_time_orange;
                } else {
                    // in progress
                    progressBar.setVisibility(View.VISIBLE);
                    checkIv.setVisibility(View.GONE);
                    checkIv.setImageResource(R.drawable.ic_pro_plan_uncheck);
                    progressBar.setProgress(data.progress);
                }

                Drawable imgLightIcon = ContextCompat.getDrawable(ProPlanActivity.this, lightIcon);
                Drawable imgTimeIcon = ContextCompat.getDrawable(ProPlanActivity.this, timeIcon);
                countTv.setCompoundDrawablesWithIntrinsicBounds(imgLightIcon, null, null, null);
                timeTv.setCompoundDrawablesWithIntrinsicBounds(imgTimeIcon, null, null, null);
            }
        };
        // Adds a 75 dp blank footer so the last card can scroll clear. A tap on it passes index
        // planItems.size(), which startWorkout rejects.
        View footer = new View(this);
        footer.setLayoutParams(new AbsListView.LayoutParams(1, ExerciseHelper.dpToPx(this, 75f)));
        listView.addFooterView(footer);
        listView.setAdapter(planAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startWorkout(i);
            }
        });
    }

    private void startWorkout(int index) {
        // Stored before validation, so even a rejected index is what a later retry would use.
        selectedPosition = index;
        // check data
        if (planItems == null || planItems.size() == 0) {
            return;
        }
        if (index < 0 || index >= planItems.size()) {
            return;
        }
        PlanItem item = planItems.get(index);
        if (item == null) {
            return;
        }
        if (item.exerciseData == null) {
            return;
        }
        // prepare the data first when it is not available yet
        if (item.exerciseData.type != 0 && !AppCollector.isAvailable(this)) {
            startActivityForResult(new Intent(this, PrepareDataActivity.class), 3003);
            return;
        }
        // Level position is fixed at 1 and the zone position is the card index, both saved before
        // the instruction screen opens.
        ExerciseHelper.saveLevelPosition(this, 1);
        ExerciseHelper.saveZonePosition(this, index);
        int dayIndex = item.workoutId;
        // Workout id 2 is replaced by PlanManager's current plan type before launch.
        if (dayIndex == 2) {
            dayIndex = PlanManager.getCurrentPlanType(this);
        }
        InstructionActivity.start(this, 1, dayIndex, ExerciseHelper.getDayPosition(this), 4, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 3003 is handled; a cancelled preparation leaves the user on this page.
        if (requestCode == 3003) {
            if (resultCode == RESULT_OK) {
                startWorkout(selectedPosition);
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs even when planItems is empty, and it may clear allCompleted before the back key is
        // pressed.
        refreshProgress();
        // planAdapter stays null when setupViews returned early for level -1.
        if (planAdapter != null) {
            planAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    @Override
    public void setupViews() {
        // Reminders are scheduled before the -1 check, so this happens even when there is no plan.
        new ReminderScheduler(this).schedule();

        planLevel = ExerciseHelper.getDayPosition(this);
        // Returning here leaves the list unbuilt and both buttons without listeners.
        if (planLevel == -1) {
            return;
        }
        loadPlans();
        setupList();
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // check emoji
        String emoji = new String(Character.toChars(0x1F603));
        // If the tip's font has no glyph for it, the emoji is dropped so no empty box is shown.
        boolean isShowEmoji = PaintCompat.hasGlyph(tipView.getPaint(), emoji);
        if (!isShowEmoji) {
            emoji = "";
        }

        // random a tip
        final String[] tips = new String[]{
                getString(R.string.tip_pro_plan_2),
                getString(R.string.tip_pro_plan_3),
                getString(R.string.tip_pro_plan_4)
        };
        // Picks one of the three tips with equal chance.
        int index = new Random().nextInt(tips.length);
        tipView.setText(tips[index] + " " + emoji);

        // plan name as title
        titleView.setText(ExerciseHelper.getDayLabel(this, ExerciseHelper.getLevelPosition(this), planLevel));
        // Debug mode replaces the random tip with the first one, and each tap cycles 0, 1, 2, 0.
        // The one-element array lets the anonymous listener change the index.
        if (DebugConfig.debugMode) {
            final int[] indexHolder = new int[]{0};
            tipView.setText(tips[indexHolder[0]] + " " + emoji);
            final String emojiText = emoji;
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    indexHolder[0]++;
                    if (indexHolder[0] > tips.length - 1) {
                        indexHolder[0] = 0;
                    }
                    tipView.setText(tips[indexHolder[0]] + " " + emojiText);
                    tipView.setTag(indexHolder);
                }
            });
        }
    }

    private void loadPlans() {
        // The day's Bounds supplies three counts: lower gates cardio, upper gates body and step
        // gates the part plan.
        Bounds dayInfo = PlanManager.loadDayCounts(this).get(planLevel);
        if (dayInfo == null) {
            return;
        }
        if (dayInfo.lower > 0) {
            cardioPlan = DayPlan.create(this, 1, planLevel, 0, true);
        }
        if (dayInfo.upper > 0) {
            bodyPlan = DayPlan.create(this, 1, planLevel, 1, true);
        }
        if (dayInfo.step > 0) {
            int day = PlanManager.getCurrentPlanType(this);
            corePlan = DayPlan.create(this, 1, planLevel, day, true);
        }
        // Cards are added in the order cardio, body, part, and only when their workout list is
        // non-empty. A missing plan therefore shifts the later cards' indexes.
        if (hasWorkouts(cardioPlan)) {
            planItems.add(createPlanItem(cardioPlan, getString(R.string.cardio), R.drawable.pic_cardio_white_bg));
        }
        if (hasWorkouts(bodyPlan)) {
            planItems.add(
                    createPlanItem(bodyPlan,
                            getString(R.string.thirtyday_subtitle_body),
                            R.drawable.pic_body_white_bg));
        }
        if (hasWorkouts(corePlan)) {
            planItems.add(
                    createPlanItem(corePlan,
                            PlanManager.getCurrentPartTitle(this),
                            PlanManager.getPlanCover(this)));
        }
    }

    /**
     * True only when the plan, its workout and a non-empty data list all exist.
     */
    private boolean hasWorkouts(DayPlan data) {
        if (data == null) {
            return false;
        }
        if (data.workout == null) {
            return false;
        }
        if (data.workout.getDataList() == null) {
            return false;
        }
        return data.workout.getDataList().size() != 0;
    }

    /**
     * Copies each stored level into the item's progress. A missing record or any level other than
     * 100 marks the plan as not all completed.
     */
    private void refreshProgress() {
        for (int i = 0; i < planItems.size(); i++) {
            PlanItem data = planItems.get(i);
            Counters progress = WorkoutPlanUtils.findPlanFor(this, data.workoutId);
            if (progress != null) {
                data.progress = progress.level;
                if (progress.level != 100) {
                    allCompleted = false;
                }
            } else {
                allCompleted = false;
            }
        }
    }

    /**
     * data must be non-null because its level is read unconditionally. loadPlans only passes plans
     * that passed hasWorkouts.
     */
    private PlanItem createPlanItem(DayPlan data, String name, int iconRes) {
        PlanItem item = new PlanItem();
        item.exerciseData = data;
        item.name = name;
        if (item.exerciseData != null && item.exerciseData.workout != null
                && item.exerciseData.workout.getDataList() != null) {
            item.workoutCount = item.exerciseData.workout.getDataList().size();
            item.exerciseData.dayIndex = planLevel;
        }
        item.workoutId = data.level;
        item.iconRes = iconRes;
        // Time per set times workouts, plus 15 s rest between consecutive workouts, plus 10 s.
        // With 30 s sets and 4 workouts this is 120 + 45 + 10 = 175 s.
        item.totalSeconds = (PlanManager.getInstance().getPlanSecondsPerSet(this) * item.workoutCount
                + (item.workoutCount - 1) * 15 + 10);
        // Same as totalSeconds but without the rests and the extra 10 s.
        item.exerciseSeconds = PlanManager.getInstance().getPlanSecondsPerSet(this) * item.workoutCount;
        return item;
    }

    @Override
    public String getScreenName() {
        return "ProPlanActivity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_plan;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so the page only closes through
        // showExitDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // Leaves at once when every plan is at 100 or ExerciseState asks for a direct exit. The
        // flag is reset on either path so it applies once.
        if (allCompleted || ExerciseState.getInstance().exitDirectly) {
            // exit directly when all completed, reset the flag
            ExerciseState.getInstance().exitDirectly = false;
            goToMain();
        } else {
            try {
                // Only confirming leaves; cancel and dismiss keep the page open. A failure to show
                // the dialog is printed and the page stays.
                new ExitDialog(new ExitDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        goToMain();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).showDialog(getSupportFragmentManager(), "DialogProPlanExit");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void goToMain() {
        // If MainActivity is already running, finishing returns to it. Otherwise it is started on
        // tab 0 first.
        if (MainActivity.isRunning) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("TAG_TAB", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            showExitDialog();
        } else if (view.getId() == R.id.btn_next) {
            startWorkout(findNextIndex());
        }
    }

    /**
     * Returns the last in-progress card, else the first not-started card, else 0. Progress [0, 50,
     * 0] gives 1, [100, 0, 40] gives 2, and all complete gives 0.
     */
    private int findNextIndex() {
        int defaultIndex = 0;
        int index = -1;
        for (int i = 0; i < planItems.size(); i++) {
            PlanItem item = planItems.get(i);
            if (item == null) {
                continue;
            }
            // found the first incomplete workouts
            // not started, pick it
            if (item.progress == 0 && index == -1) {
                index = i;
            } else if (item.progress > 0 && item.progress < 100) {
                // processing, pick it
                index = i;
            }
        }
        if (index != -1) {
            return index;
        }
        return defaultIndex;
    }
}
