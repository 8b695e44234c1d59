/*
 * Shows one workout day's exercises and starts the player on them. The three static starters put
 * their values in the intent's extras. setupViews reads the workout type, day and level from the
 * ActionList's last item, the workout-id extras or the plan-type extras, and builds a one-item
 * ActionList when none came. It then stores the positions the player reads, builds the DayPlan and
 * fills the title, count and list. A row opens WorkoutActionFragment inside dialogContainer, and
 * dismissDialog removes it. The Start button hands actionList to LWDoActionNewActivity. setupViews
 * and setupListeners use the views found in setupData, so they must run after it.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.google.gson.avo.ActionListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.rates.WorkoutPlanUtils;
import app.training.ActionList;
import app.training.DayPlan;
import app.workout2.ExerciseHelper;
import app.workout2.StatusBarUtils;
import util.ProRouter;
import exercise.ActionInfo;
import app.workout3.WorkoutActionFragment;
import loseweight.weightloss.workout.fitness.R;

/**
 * The instruction screen of a workout, opened from the plan and explore pages with what to show
 * (an ActionList) or with a workout's id, day and level: the day's exercises, and the button that
 * starts the player on them.
 */
public class InstructionActivity extends BaseActivity {

    /**
     * Intent keys. launch writes action_list; launchWorkout writes workout_id, day, level and
     * from; start writes workout_type, level, day and from. setupViews tells the ways apart by
     * which keys are present.
     */
    private static final String EXTRA_ACTION_LIST = "action_list";
    private static final String EXTRA_WORKOUT_ID = "workout_id";
    private static final String EXTRA_DAY = "day";
    private static final String EXTRA_LEVEL = "level";
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_WORKOUT_TYPE = "workout_type";

    /** The color style of a workout's screens, chosen by its plan: style 0..5. */
    public static class InstructionState {
        /**
         * One colour per style, indexed by style, so valid styles are 0 through 5 (six entries).
         */
        private static final int[] TEXT_COLORS = {-7574273, -30889, -16743969, -176262, -16777216, -16777216};

        public int style;
        public int textColor = TEXT_COLORS[0];
        /** The style's colour as the gradients of the edit screen's background and title. */
        public int[] backgroundColor = {TEXT_COLORS[0], TEXT_COLORS[0]};
        /**
         * Points to the same array object as backgroundColor, so changing an element through
         * either field changes both.
         */
        public int[] gradientPositions = backgroundColor;
        private boolean active;

        /**
         * A style outside 0..5 returns at once and leaves every field as it was, active included.
         * For example applyStyle(2, true) sets textColor to TEXT_COLORS[2], fills both
         * backgroundColor entries with that colour and marks the state active.
         */
        public void applyStyle(int style, boolean active) {
            if (style < 0 || style >= TEXT_COLORS.length) {
                return;
            }
            this.style = style;
            this.textColor = TEXT_COLORS[style];
            this.backgroundColor = new int[]{textColor, textColor};
            this.gradientPositions = backgroundColor;
            this.active = active;
        }

        public boolean isActiveStyle() {
            return active;
        }
    }

    /**
     * Does nothing on a null activity. The list is read back in setupViews with
     * getSerializableExtra and cast to ActionList.
     */
    public static void launch(Activity activity, ActionList actionList) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InstructionActivity.class);
        intent.putExtra(EXTRA_ACTION_LIST, actionList);
        activity.startActivity(intent);
    }

    /**
     * The long workout id is later narrowed to int and used as the workout type.
     */
    public static void launchWorkout(Activity activity, long workoutId, int day, int level, int from) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InstructionActivity.class);
        intent.putExtra(EXTRA_WORKOUT_ID, workoutId);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_LEVEL, level);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    /** Opens a plan day: the plan type (0 a 30-day plan, 1 the plans page), its level and day. */
    public static void start(Activity activity, int workoutType, int level, int day, int from, boolean finishCaller) {
        // With finishCaller set, the caller is finished right after the new screen is started, so
        // it is no longer on the back stack.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InstructionActivity.class);
        intent.putExtra(EXTRA_WORKOUT_TYPE, workoutType);
        intent.putExtra(EXTRA_LEVEL, level);
        intent.putExtra(EXTRA_DAY, day);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
        if (finishCaller) {
            activity.finish();
        }
    }

    private TextView titleView;
    private TextView countView;
    private RecyclerView recyclerView;
    private View startButton;
    /**
     * The list the Start button hands to the player. After setupViews it is never null and its
     * last item holds the workout type, day and level.
     */
    private ActionList actionList;
    private int workoutType;
    private int day;
    private int level;
    private DayPlan dayPlan;
    private View dialogContainer;

    @Override
    public int getLayoutId() {
        return R.layout.lw_activity_instruction;
    }

    @Override
    public String getScreenName() {
        // Also passed to the purchase page in showPaywall as the screen it was opened from.
        return "InstructionActivity";
    }

    @Override
    public void setupData() {
        titleView = findViewById(R.id.tv_title);
        countView = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.recycler_view);
        startButton = findViewById(R.id.btn_start);
        dialogContainer = findViewById(R.id.container_dialog_exercise);
    }

    /** Closes the exercise detail sheet opened from a row. */
    public void dismissDialog() {
        WorkoutActionFragment.removeFragment(getSupportFragmentManager(), dialogContainer, R.id.container_dialog_exercise);
    }

    /**
     * What to open: the last item of the ActionList (sets = workout type or id, reps = day,
     * restMillis = level), or the workout id, day and level of the other two starts.
     */
    @Override
    public void setupViews() {
        Intent intent = getIntent();
        actionList = (ActionList) intent.getSerializableExtra(EXTRA_ACTION_LIST);
        // The intent's ActionList wins whenever it has a last item. Otherwise an intent carrying
        // workout_id is read as launchWorkout's, and anything else as start's.
        if (actionList != null && actionList.last() != null) {
            ActionList.ActionItem item = actionList.last();
            workoutType = item.sets;
            day = item.reps;
            level = item.restMillis;
        } else if (intent.hasExtra(EXTRA_WORKOUT_ID)) {
            // The id is cast to int and becomes the workout type.
            workoutType = (int) intent.getLongExtra(EXTRA_WORKOUT_ID, 0);
            day = intent.getIntExtra(EXTRA_DAY, 0);
            level = intent.getIntExtra(EXTRA_LEVEL, 0);
        } else {
            // Any missing extra defaults to 0.
            workoutType = intent.getIntExtra(EXTRA_WORKOUT_TYPE, 0);
            day = intent.getIntExtra(EXTRA_DAY, 0);
            level = intent.getIntExtra(EXTRA_LEVEL, 0);
        }
        // A launch without a list gets a one-item list holding the same three values in the same
        // fields (sets, reps, restMillis). The player therefore receives the same shape of data
        // however this screen was opened.
        if (actionList == null) {
            ActionList.ActionItem item = new ActionList.ActionItem(1);
            item.sets = workoutType;
            item.reps = day;
            item.restMillis = level;
            actionList = new ActionList(item);
        }

        // The player reads the workout to play from these positions.
        ExerciseHelper.saveLevelPosition(this, workoutType);
        ExerciseHelper.saveDayPosition(this, day);
        ExerciseHelper.saveExerciseType(this, level);

        // The DayPlan supplies the actions listed below and the workout handed to the detail
        // sheet.
        dayPlan = DayPlan.create(this, workoutType, day, level, true);
        ActionList.ActionItem item = actionList.last();
        // Explore items carry their collection; the workout opened is the one at the item's offset.
        if (item.workoutData != null && item.workoutData.workoutDataList != null
                && item.offset >= 0 && item.offset < item.workoutData.workoutDataList.size()
                && item.workoutData.workoutDataList.get(item.offset) != null) {
            titleView.setText(item.workoutData.workoutDataList.get(item.offset).getName());
        } else if (item.workoutData != null && !TextUtils.isEmpty(item.workoutData.getName())) {
            titleView.setText(item.workoutData.getName());
        } else if (day < 0) {
            titleView.setText(WorkoutPlanUtils.getSpecialTitle(this, day));
        } else {
            titleView.setText(ExerciseHelper.getDayLabel(this, workoutType, day));
        }

        final ArrayList<ActionListVo> actions = dayPlan.getActions();
        // Without a workout the map is empty, so every row shows its numeric action id as the
        // name.
        final Map<Integer, ActionInfo> infoMap = dayPlan.workout != null
                ? dayPlan.workout.getExerciseVoMap() : new HashMap<Integer, ActionInfo>();
        // For example, a day of 12 actions reads "12 " followed by the exercises string.
        countView.setText(actions.size() + " " + getString(R.string.exercises));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lw_item_instruction, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ActionListVo action = actions.get(position);
                ActionInfo info = infoMap.get(action.actionId);
                ((TextView) holder.itemView.findViewById(R.id.tv_action_name))
                        .setText(info != null ? info.name : String.valueOf(action.actionId));
                // "s" counts seconds, any other unit repetitions.
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(TextUtils.equals("s", action.unit)
                        ? ExerciseHelper.formatTime(Locale.getDefault(), action.time, false) : "x" + action.time);
                // A row opens the exercise's detail sheet (mode 2: view only, with previous/next and close).
                final int index = position;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole action list and the row's index are passed, so the sheet
                        // starts at the tapped exercise. It is shown in dialogContainer under the
                        // tag "DialogExerciseInfo", and dismissDialog removes it.
                        WorkoutActionFragment.showFragment(getSupportFragmentManager(), dialogContainer,
                                R.id.container_dialog_exercise, WorkoutActionFragment.newInstance(0, -10403628,
                                        dayPlan.workout, actions, index, false, 2, false, 0, null), "DialogExerciseInfo");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return actions.size();
            }
        });
        // An empty day leaves Start disabled, so this button never opens the player on zero
        // actions.
        startButton.setEnabled(actions.size() > 0);
    }

    /** Opens the subscription page (the instruction banner's "create plan now"). */
    public void showPaywall() {
        ProRouter.INSTANCE.openPurchase(this, getScreenName());
    }

    /** Gives the status bar back to the page once the instruction banner is hidden. */
    public void applyStatusBarColor() {
        StatusBarUtils.setTransparentStatusBar(this, false);
    }

    @Override
    public void setupListeners() {
        // The player receives actionList under its TAG_BACK_VO_KEY. Finishing here takes this
        // screen off the back stack, so leaving the player does not come back to it.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstructionActivity.this, LWDoActionNewActivity.class);
                intent.putExtra(LWDoActionNewActivity.TAG_BACK_VO_KEY, actionList);
                startActivity(intent);
                finish();
            }
        });
    }
}
