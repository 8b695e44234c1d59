/*
 * Lets the user pick a substitute for one exercise and returns the choice to the caller. start
 * launches it for a result, passing the current action's id, time, unit, type and color as extras.
 * setupViews reads those extras and looks up the current action. It then builds the candidate list
 * from the plan seeds, draws the header with an animated preview, and drops the current action
 * from the candidates. Tapping a row or the header opens a WorkoutActionFragment panel in
 * dialogContainer. An ActionEvent of type 3 ends the screen with RESULT_OK, while back or home
 * returns RESULT_CANCELED.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;

import app.adapters.ActionListAdapter;
import app.rates.WorkoutPlanUtils;
import app.workout3.WorkoutActionFragment;
import event.ActionEvent;
import app.workout4.WorkoutUtils;
import loseweight.weightloss.workout.fitness.R;
import exercise.ActionInfo;
import app.training.ValueRange;
import activityinit.ActivityInitUtil;
import utils.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FrameAnimator;
import utils.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.WorkoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplaceExerciseActivity extends BaseActivity {
    /**
     * Result of looking up currActionId among all exercises for actionType; it may be null, and
     * refreshHeader and loadReplaceList both return early in that case.
     */
    private ActionInfo currAction;
    private int currActionId;
    private int currActionTime;
    private int primaryColor;
    private ArrayList<ActionListVo> actionList;
    private ActionListAdapter adapter;
    private FrameAnimator framePlayer;
    /**
     * True only when actionType is 1; for these, refreshHeader always formats the time as a
     * duration, whatever the unit.
     */
    private boolean isCustom;
    private ListView listView;
    private TextView titleView;
    private TextView timeView;
    private ImageView imageView;
    private View dialogContainer;
    private ConstraintLayout clickLayout;
    public int actionType;
    private String currActionUnit;
    private WorkoutActionFragment infoDialog;

    @Override
    public void setupData() {
        listView = findViewById(R.id.list_view);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_time);
        imageView = findViewById(R.id.im_action);
        clickLayout = findViewById(R.id.ll_content);
        dialogContainer = findViewById(R.id.container_dialog_exercise);
    }

    @Override
    public String getScreenName() {
        return "ReplaceExerciseActivity";
    }

    @Override
    public void setupViews() {
        ActivityInitUtil.init(this);

        // Each missing extra falls back to its default: 0 for the ints and null for the unit.
        currActionId = getIntent().getIntExtra("curr_action_id", 0);
        currActionTime = getIntent().getIntExtra("curr_action_time", 0);
        currActionUnit = getIntent().getStringExtra("curr_action_unit");
        primaryColor = getIntent().getIntExtra("color_primary", -15287941);
        actionType = getIntent().getIntExtra("type", 0);
        isCustom = actionType == 1;

        // This must run before loadReplaceList and refreshHeader, because both read currAction.
        currAction = WorkoutPlanUtils.loadAllExercises(this, actionType).get(currActionId);

        loadReplaceList();

        refreshHeader();

        // This runs after the list is loaded so the current exercise is not offered as its own
        // replacement. The adapter is built afterwards, so it only sees the trimmed list.
        removeCurrentAction();

        adapter = new ActionListAdapter(this, actionType, actionList, isCustom);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight is updated before the panel opens, so the tapped row stays marked
                // behind it.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                showInfoDialog(actionList, position);
            }
        });

        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-item list from the current id, time and unit, so the same panel can
                // show the current exercise at position 0.
                ArrayList<ActionListVo> actionItems = new ArrayList<>();
                ActionListVo item = new ActionListVo();
                item.actionId = currActionId;
                item.time = currActionTime;
                item.unit = currActionUnit;
                actionItems.add(item);

                showInfoDialog(actionItems, 0);
            }
        });
    }

    /**
     * 移除当前action
     */
    private void removeCurrentAction() {
        // Only the first entry with a matching id is removed; any later duplicates stay in the
        // list. Null entries are skipped.
        int replacePosition = -1;
        for (int i = 0; i < actionList.size(); i++) {
            ActionListVo item = actionList.get(i);
            if (item != null && item.actionId == currActionId) {
                replacePosition = i;
                break;
            }
        }

        if (replacePosition != -1) {
            actionList.remove(replacePosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActionEvent actionEvent) {
        // Other event types are ignored.
        if (actionEvent.type != 3) {
            return;
        }
        try {
            // The event's time replaces the stored time. The result carries the event's action id
            // but keeps the current action's unit. Any exception is printed and the screen stays
            // open.
            currActionTime = actionEvent.time;
            refreshHeader();

            ActionListVo result = new ActionListVo();
            result.actionId = actionEvent.actionId;
            result.time = currActionTime;
            result.unit = currActionUnit;
            finishWithResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideInfoDialog() {
        // Clearing infoDialog after removal stops a stale fragment reference from outliving the
        // panel.
        WorkoutActionFragment.removeFragment(getSupportFragmentManager(), dialogContainer, R.id.container_dialog_exercise);
        infoDialog = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Closing the panel on stop means it is not left showing when the screen returns; a
            // failure here is printed and ignored.
            hideInfoDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Activity activity, int id, int time, String unit, int type, int color) {
        Intent intent = new Intent(activity, ReplaceExerciseActivity.class);
        intent.putExtra("curr_action_id", id);
        intent.putExtra("curr_action_time", time);
        intent.putExtra("curr_action_unit", unit);
        intent.putExtra("color_primary", color);
        intent.putExtra("type", type);

        // The caller should match request code 101 when handling the result under the
        // "replalce_id" extra.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into an explicit cancel result instead of the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithCancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupListeners() {
        StatusBarUtils.setStatusBarLightMode(true, this);
        // Push the toolbar below the status bar
        ViewGroup.MarginLayoutParams toolParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // The top margin equals the status bar height, measured at runtime for this device.
        toolParams.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        toolbar.setLayoutParams(toolParams);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.replace);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_exercise;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Item previews in the list are stopped while the header animation is restarted and
        // unpaused.
        if (adapter != null) {
            adapter.stopAll();
        }
        if (framePlayer != null) {
            framePlayer.restart();
            framePlayer.pause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseAll();
        }
        if (framePlayer != null) {
            framePlayer.pause(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Resources are released before super.onDestroy. framePlayer is nulled so the null checks
        // in the lifecycle methods skip it afterwards.
        if (adapter != null) {
            adapter.releaseAll();
        }
        if (framePlayer != null) {
            framePlayer.destroy();
            framePlayer = null;
        }
        super.onDestroy();
    }

    private void finishWithCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void finishWithResult(ActionListVo item) {
        // The click is logged even when item is null, which then yields a cancel result.
        EventLogger.log(this, getScreenName(), "点击保存", "");
        if (item != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("replalce_id", item));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    private void refreshHeader() {
        if (currAction == null) {
            return;
        }
        titleView.setText(currAction.name);

        String timeStr;
        // Timed ("s") or custom actions show a formatted duration; any other unit shows a repeat
        // count, e.g. "x 12".
        if (TextUtils.equals(currActionUnit, "s") || isCustom) {
            timeStr = WorkoutUtils.formatDuration(currActionTime);
        } else {
            timeStr = "x " + currActionTime;
        }
        timeView.setText(timeStr);

        // The previous animator is destroyed before a new one takes the same ImageView. If no
        // frames exist for the id, the new player is left without frames and never started.
        if (framePlayer != null) {
            framePlayer.destroy();
        }
        framePlayer = new FrameAnimator(this, imageView,
                ScreenUtils.dpToPx(this, 30.0f),
                ScreenUtils.dpToPx(this, 30.0f),
                "replaceadapter");
        ActionFrames actionFrames = WorkoutPlanUtils.getFrames(this, currActionId);
        if (actionFrames != null) {
            framePlayer.setFrames(actionFrames);
            framePlayer.restart();
            framePlayer.pause(false);
        }
    }

    /**
     * Rebuilds actionList from scratch. It is left empty when there are no seeds or no current
     * action, and seeds whose action cannot be found are skipped.
     */
    private void loadReplaceList() {
        if (actionList == null) {
            actionList = new ArrayList<>();
        }
        actionList.clear();
        ArrayList<ValueRange> replaceList = WorkoutPlanUtils.loadPlanSeeds(this, actionType);
        if (replaceList == null || replaceList.size() <= 0
                || currAction == null) {
            return;
        }

        String currUnit = currAction.unit;
        for (ValueRange range : replaceList) {
            if (range == null) {
                continue;
            }
            ActionInfo action = WorkoutPlanUtils.loadAllExercises(this, actionType).get(range.value);
            if (action == null) {
                continue;
            }
            ActionListVo item = new ActionListVo();
            item.actionId = range.value;

            String replaceUnit = action.unit;
            int time;
            // True exactly when one unit is "s" and the other is not; a change between timed and
            // counted needs a new default, while same-kind swaps keep currActionTime.
            boolean isFromTimeToTime = (TextUtils.equals(currUnit, "s")
                    || TextUtils.equals(replaceUnit, "s"))
                    && !(TextUtils.equals(currUnit, "s") && TextUtils.equals(replaceUnit, "s"));
            if (isFromTimeToTime) {
                if (!TextUtils.equals(replaceUnit, "s")) {
                    // Midpoint computed from the top down with truncating division. For example,
                    // min 9 and max 20 give 20 + (-11)/2 = 15, which the step below turns into 16.
                    // The result is then clamped to 10..30, so min 4 and max 6 give 5 and become
                    // 10.
                    time = range.maxValue + (range.minValue - range.maxValue) / 2;
                    if (time < 10) {
                        time = 10;
                    }
                    if (time > 30) {
                        time = 30;
                    }
                } else {
                    // Changing from a counted to a timed exercise always defaults to 30.
                    time = 30;
                }
            } else {
                time = currActionTime;
            }
            // Positive odd values are bumped up to the next even number, e.g. a kept time of 25
            // becomes 26.
            if (time % 2 == 1) {
                time++;
            }
            item.time = time;
            actionList.add(item);
        }
    }

    private void showInfoDialog(ArrayList<ActionListVo> items, int position) {
        int dayPos = ExerciseHelper.getDayPosition(this);
        // The workout id is encoded from the saved level and day positions with 1000. A negative
        // day position is passed raw here but replaced by 0 for getWorkout.
        int workoutId = WorkoutPlanUtils.encodePlanId(ExerciseHelper.getLevelPosition(this), dayPos, 1000);
        WorkoutVo workout = WorkoutManager.getInstance().getWorkout(this, workoutId, dayPos < 0 ? 0 : dayPos);
        // The reference is kept so hideInfoDialog can clear it; the panel opens at the given
        // position within items.
        infoDialog = WorkoutActionFragment.newInstance(0, primaryColor, workout, items, position, isCustom, 0, true, 3, null);
        WorkoutActionFragment.showFragment(getSupportFragmentManager(), dialogContainer, R.id.container_dialog_exercise, infoDialog, "DialogExerciseInfo");
    }
}
