package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.training.ActionList;

/**
 * The instruction screen of a workout, opened from the plan and explore pages with what to show
 * (an ActionList) or with a workout's id, day and level.
 */
public class InstructionActivity extends AppCompatActivity {

    private static final String EXTRA_ACTION_LIST = "action_list";
    private static final String EXTRA_WORKOUT_ID = "workout_id";
    private static final String EXTRA_DAY = "day";
    private static final String EXTRA_LEVEL = "level";
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_WORKOUT_TYPE = "workout_type";

    /** The color style of a workout's screens, chosen by its plan: style 0..5. */
    public static class InstructionState {
        private static final int[] TEXT_COLORS = {-7574273, -30889, -16743969, -176262, -16777216, -16777216};

        public int style;
        public int textColor = TEXT_COLORS[0];
        private boolean active;

        public void applyStyle(int style, boolean active) {
            if (style < 0 || style >= TEXT_COLORS.length) {
                return;
            }
            this.style = style;
            this.textColor = TEXT_COLORS[style];
            this.active = active;
        }

        public boolean isActiveStyle() {
            return active;
        }
    }

    public static void launch(Activity activity, ActionList actionList) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InstructionActivity.class);
        intent.putExtra(EXTRA_ACTION_LIST, actionList);
        activity.startActivity(intent);
    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        ActionList actionList = (ActionList) getIntent().getSerializableExtra(EXTRA_ACTION_LIST);
        if (actionList != null && actionList.last() != null) {
            ActionList.ActionItem item = actionList.last();
            title.setText(item.workoutData != null ? item.workoutData.getName() : item.label);
        } else {
            title.setText(String.valueOf(getIntent().getLongExtra(EXTRA_WORKOUT_ID, 0)));
        }
        setContentView(title);
    }
}
