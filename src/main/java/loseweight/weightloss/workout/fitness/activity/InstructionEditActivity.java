/*
 * Lets the user edit the exercise list of one day plan. The list is copied from the plan passed in
 * the intent, or restored from saved state, and shown in an editable RecyclerView. Rows change in
 * two ways: an ActionEvent of type 2 sets a new time, and a replacement action comes back from
 * ReplaceExerciseActivity under request code 101. currentPosition, set by the adapter callbacks,
 * tells replaceAction and the action fragment which row is being edited. originalActionList is the
 * baseline taken when the content is built and after each save; hasUnsavedChanges compares against
 * it to decide whether leaving asks for confirmation.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapters.WorkoutAdapter;
import app.rates.WorkoutPlanUtils;
import app.training.DayPlan;
import util.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.MaleCoverUtil;
import app.workout2.PlanManager;
import app.workout2.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.WorkoutManager;
import app.workout3.WorkoutActionFragment;
import app.workout4.AdUnlockManager;
import app.workout4.LogHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.avo.ActionListVo;
import com.cylalor.thirtydaylib.base.BaseActivity;

import click.ClickListener;

import im.StringDecoder;

import java.util.ArrayList;

import event.ActionEvent;

import loseweight.weightloss.workout.fitness.R;

import recycler.AdapterHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sh.GradientFactory;

import startup.StartupHelper;

public class InstructionEditActivity extends BaseActivity {

    /**
     * Key under which a result Intent carries the chosen ActionListVo; onActivityResult reads it
     * to pick the replacement for the row at currentPosition.
     */
    public static final String replacedActionExtra = StringDecoder.decode("", "");
    /**
     * Intent keys written by start() and read back in onCreate (the plan) and setupViews (the
     * position that selects the style).
     */
    public static String workoutDataExtra = StringDecoder.decode("", "");
    public static String positionExtra = StringDecoder.decode("", "");

    private WorkoutAdapter adapter;

    private WorkoutActionFragment dialogFragment;

    private RecyclerView recyclerView;

    /**
     * Index into actionList of the row the user last tapped; it is saved and restored with the
     * list, so a replacement arriving after recreation still lands on the same row.
     */
    private int currentPosition;

    private int themeMode;

    private View rootView;

    private TextView titleView;

    /**
     * Working copy that edits change; it is built from the plan's list in onCreate or restored
     * from the saved bundle.
     */
    private ArrayList<ActionListVo> actionList = new ArrayList();

    /**
     * Baseline for hasUnsavedChanges and for discarding changes; it is a shallow copy, so it
     * shares element objects with actionList until an edit swaps a row for a new object.
     */
    private ArrayList<ActionListVo> originalActionList = new ArrayList();

    private DayPlan workoutData;

    private LinearLayout tipLayout;

    private View fragmentContainer;

    private int selectedActionId = -1;

    private AdapterHelper attachHelper;

    /**
     * Holds the colors and style flag applied in setupViews; its textColor also tints the adapter,
     * the fragment and the tip bar.
     */
    private InstructionActivity.InstructionState styleConfig = new InstructionActivity.InstructionState();

    /**
     * Created while the activity is constructed, so posted runnables run on the main thread.
     */
    private Handler handler = new Handler();


    /**
     * Clearing the reference after removal matters: onKeyDown treats a non-null dialogFragment as
     * an open fragment and would otherwise keep swallowing the back key.
     */
    public void dismissFragment() {
        WorkoutActionFragment.removeFragment(getSupportFragmentManager(), fragmentContainer, R.id.fl_workout_action);
        dialogFragment = null;
    }

    /**
     * Each missing piece makes it return before the adapter or the fade-in is set up.
     */
    private void initContent() {
        if (this.workoutData == null) {
            return;
        }
        if (this.workoutData.workout == null) { // 访问 workout 字段
            return;
        }
        if (this.actionList == null) {
            return;
        }
        // The baseline is taken here, after onCreate has filled actionList, so a list restored
        // from saved state becomes the new baseline.
        this.originalActionList = new ArrayList<>(this.actionList);
        setupAdapter();
        // Posted so the fade-in starts after the current layout pass; alpha is zeroed first so the
        // list fades from invisible to opaque over 300 ms.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    recyclerView.setAlpha(0.0f);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.animate().alpha(1.0f).setDuration(300).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_exercise;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 101 with data is handled; the chosen action id is
        // logged before the row is replaced.
        if (requestCode == 101
                && resultCode == Activity.RESULT_OK
                && data != null
        ) {
            ActionListVo selectedAction = (ActionListVo) data.getSerializableExtra(replacedActionExtra);
            if (selectedAction != null) {
                EventLogger.logEventWithLabel(this, getScreenName(), StringDecoder.decode("", ""), "" + selectedAction.actionId);
                replaceAction(selectedAction);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // actionList and currentPosition are assigned before super.onCreate runs, which later
        // leads through setupViews to initContent, where they are used.
        this.workoutData = (DayPlan) getIntent().getSerializableExtra(workoutDataExtra);

        if (savedInstanceState != null) {
            try {
                // If reading the saved list throws, it falls back to a fresh copy of the plan's
                // list and logs the message.
                this.actionList = (ArrayList<ActionListVo>) savedInstanceState.getSerializable(StringDecoder.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
                // 从 workoutData.workout 获取基础动作列表
                this.actionList = new ArrayList<>(this.workoutData.workout.getDataList());
                LogHelper.log(getScreenName(), e.getMessage());
            }
            // The position is restored whether or not the saved list could be read.
            this.currentPosition = savedInstanceState.getInt(StringDecoder.decode("", ""));
        } else {
            // 从 workoutData.workout 获取基础动作列表
            this.actionList = new ArrayList<>(this.workoutData.workout.getDataList());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        this.recyclerView = null;
        if (this.adapter != null) {
            this.adapter.releaseAll();
        }
        super.onDestroy();
    }

    /**
     * Only type 2 events are handled, and a position at or past the list end is ignored. Example:
     * position 3 with time 45 puts a new row at index 3 that keeps actionId, unit and rest but has
     * time 45, then refreshes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActionEvent event) {
        try {
            if (event.type == 2) {
                if (this.actionList != null && event.position < this.actionList.size()) {
                    // a copy: originalActionList and the workout hold the same items
                    ActionListVo edited = this.actionList.get(event.position);
                    ActionListVo changed = new ActionListVo();
                    changed.actionId = edited.actionId;
                    changed.unit = edited.unit;
                    changed.rest = edited.rest;
                    changed.time = event.time;
                    this.actionList.set(event.position, changed);
                    if (this.adapter != null) {
                        this.adapter.setData(this.actionList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. An open action fragment is closed first; otherwise
        // the exit confirmation runs. The event is consumed in both cases.
        if (keyCode == 4) {
            if (this.dialogFragment != null) {
                dismissFragment();
                return true;
            }
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same confirmation as the back key; the result of
        // super is still returned.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pauses the adapter and the AdUnlockManager instance. Below API 26 the action fragment is
        // removed here; from API 26 on, onStop removes it instead.
        if (this.adapter != null) {
            this.adapter.pauseAll();
        }
        AdUnlockManager.getInstance(this, 0, "").onPause();
        super.onPause();
        if (Build.VERSION.SDK_INT < 26) {
            try {
                dismissFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.adapter != null) {
            this.adapter.resetAll();
        }
        AdUnlockManager.getInstance(this, 0, "").onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the working list and position under the same keys onCreate reads them from.
        super.onSaveInstanceState(outState);
        outState.putSerializable(StringDecoder.decode("", ""), this.actionList);
        outState.putInt(StringDecoder.decode("", ""), this.currentPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                dismissFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupData() {
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_exercise);
        this.rootView = findViewById(R.id.cl_root);
        this.tipLayout = (LinearLayout) findViewById(R.id.ll_tip_bar);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.fragmentContainer = findViewById(R.id.fl_workout_action);
    }

    @Override
    public void setupListeners() {
        try {
            // The status bar is made transparent, so the toolbar gets a top margin equal to the
            // status bar height to sit below it.
            ViewGroup.MarginLayoutParams params = (AppBarLayout.LayoutParams) this.toolbar.getLayoutParams();
            params.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
            this.toolbar.setLayoutParams(params);
            StatusBarUtils.setTransparentStatusBarFlag(true, this);
            this.toolbar.setTitleTextColor(getResources().getColor(R.color.white_80));
            this.toolbar.setNavigationIcon(R.drawable.c_ic_nav_back_white);
            // Without an action bar, the title and up arrow are left unset.
            if (getSupportActionBar() == null) {
                return;
            }
            getSupportActionBar().setTitle(getString(R.string.edit_exercise));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews() {
        // The style is chosen from the position extra (0 if absent) and whether the cover is
        // usable.
        this.styleConfig.applyStyle(getIntent().getIntExtra(positionExtra, 0), MaleCoverUtil.isCoverUsable(this));

        int rawType = ExerciseHelper.getExerciseType(this);
        // A raw type of 2 is resolved to the current plan type; any other value is used as is.
        // Example: getExerciseType returns 2, so themeMode takes getCurrentPlanType's value; if it
        // returns 1, themeMode is 1.
        this.themeMode = rawType == 2 ? PlanManager.getCurrentPlanType(this) : rawType;
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GradientDrawable drawable = GradientFactory.createGradient(this.styleConfig.backgroundColor);
        if (drawable != null) {
            int radius = (int) getResources().getDimension(R.dimen.cl_100);
            // Eight values give x and y radii for each of the four corners, all set to cl_100.
            drawable.setCornerRadii(new float[]{(float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius});
            this.rootView.setBackground(drawable);
        }
        // The title reads "save", and a tap on the root view saves before exiting; saveAndFinish
        // must run first because exitWithResult finishes the activity.
        this.rootView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                saveAndFinish();
                exitWithResult();
            }
        });
        ExerciseHelper.applyGradientText(this.titleView, this.styleConfig.gradientPositions);

        this.titleView.setText(getString(R.string.save));
        // initContent needs the views found in setupData and the styleConfig applied above, so it
        // runs last.
        initContent();
        StartupHelper.onViewsReady(this);
    }

    /**
     * The caller receives this screen's result under request code 101.
     */
    public static void start(Activity activity, int position, DayPlan WD) {
        Intent intent = new Intent(activity, InstructionEditActivity.class);
        intent.putExtra(workoutDataExtra, WD);
        intent.putExtra(positionExtra, position);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Result code 101 is set on every exit path, whether changes were saved or discarded, and then
     * the activity finishes.
     */
    private void exitWithResult() {
        InstructionEditActivity.this.setResult(101);
        finish();
    }

    /**
     * With no changes it exits at once. Otherwise a dialog offers save, which persists then exits,
     * or discard, which restores a copy of the baseline then exits. The dialog theme depends on
     * isActiveStyle. If show throws, the activity stays open.
     */
    private void confirmExit() {
        if (hasUnsavedChanges()) {
            int themeStyle = this.styleConfig.isActiveStyle() ? 2132018340 : 2132018388;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, themeStyle);
            builder.setMessage(getString(R.string.unsaved_changes_exit));
            builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    InstructionEditActivity.this.saveAndFinish();
                    InstructionEditActivity.this.exitWithResult();
                }
            });
            builder.setNegativeButton(R.string.discard_changes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    InstructionEditActivity.this.actionList = new ArrayList<>(InstructionEditActivity.this.originalActionList);
                    if (InstructionEditActivity.this.adapter != null) {
                        InstructionEditActivity.this.adapter.setData(InstructionEditActivity.this.actionList);
                    }
                    InstructionEditActivity.this.exitWithResult();
                }
            });
            try {
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            exitWithResult();
        }
    }

    /**
     * Compares row by row over the baseline's length, checking only actionId and time; rows where
     * either side is null are skipped. Example: baseline (id 5, time 30) against current (id 5,
     * time 45) gives true. Any exception, such as an index past the end of a shorter current list,
     * is logged and gives false.
     */
    private boolean hasUnsavedChanges() {
        try {
            ArrayList<ActionListVo> current = new ArrayList<>(this.actionList);
            ArrayList<ActionListVo> original = new ArrayList<>(this.originalActionList);
            for (int i = 0; i < original.size(); i++) {
                ActionListVo originalAction = original.get(i);
                ActionListVo currentAction = current.get(i);
                if (originalAction != null && currentAction != null
                        && (originalAction.actionId != currentAction.actionId || originalAction.time != currentAction.time)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Needs an adapter and a non-null row at currentPosition. The row is rebuilt as a new object
     * with only actionId and time from the result, so the baseline keeps the old object. The row
     * is then highlighted, and the tip bar's end clears the highlight.
     */
    private void replaceAction(ActionListVo newAction) {
        if (this.adapter !=null&&this.actionList != null && this.actionList.get(currentPosition) != null) {
            this.actionList.remove(currentPosition);
            ActionListVo replaceAction = new ActionListVo();
            replaceAction.actionId = newAction.actionId;
            replaceAction.time = newAction.time;
            this.actionList.add(this.currentPosition, replaceAction);
            this.adapter.setSelectedPosition(currentPosition);
            this.adapter.setData(this.actionList);
            showTipBar();
        }
    }

    /**
     * Moves the baseline to the current list, so hasUnsavedChanges reports false afterward. It
     * then persists the list and clears the WorkoutManager cache; finishing is left to
     * exitWithResult.
     */
    private void saveAndFinish() {
        this.originalActionList = new ArrayList<>(this.actionList);
        WorkoutPlanUtils.saveCurrentActionList(this, actionList);
        WorkoutManager.getInstance().clearCache();
    }

    /**
     * The adapter is wrapped by AdapterHelper, and the wrapped adapter goes to the RecyclerView.
     * attachRecyclerView is called after setAdapter, and edit mode is set before the data.
     */
    private void setupAdapter() {
        this.attachHelper = new AdapterHelper();
        this.adapter = new WorkoutAdapter(this, this.styleConfig.textColor, this.workoutData.workout, new WorkoutAdapter.ActionListener() {
            @Override
            public void onDetailClick(ActionListVo action, int position) {
                if (action != null) {
                    InstructionEditActivity.this.currentPosition = position;
                    InstructionEditActivity.this.selectedActionId = action.actionId;
                    // The refresh check needs both the plan and its workout; its result goes to
                    // the replace screen as 1 or 0, along with the row's id, time, unit and text
                    // color.
                    boolean needsRefresh = InstructionEditActivity.this.workoutData != null
                            && InstructionEditActivity.this.workoutData.workout != null &&
                            WorkoutPlanUtils.needsRefresh((int) InstructionEditActivity.this.workoutData.workout.getWorkoutId(), (int) InstructionEditActivity.this.workoutData.workout.getWorkoutId());
                    ReplaceExerciseActivity.start(InstructionEditActivity.this, action.actionId, action.time, action.unit, needsRefresh ? 1 : 0, InstructionEditActivity.this.styleConfig.textColor);
                }
            }

            @Override
            public void onItemClick(ActionListVo action, int position) {
                // Opens WorkoutActionFragment over fl_workout_action with the live list and tapped
                // position, and keeps the reference so the back key can close it.
                InstructionEditActivity.this.currentPosition = position;
                // 从 workoutData 获取 type
                InstructionEditActivity.this.dialogFragment = WorkoutActionFragment.newInstance(InstructionEditActivity.this.workoutData.type, // 访问 type 字段
                        InstructionEditActivity.this.styleConfig.textColor, InstructionEditActivity.this.workoutData.workout, InstructionEditActivity.this.actionList, InstructionEditActivity.this.currentPosition, false, 1, true, 2, null);
                WorkoutActionFragment.showFragment(InstructionEditActivity.this.getSupportFragmentManager(), InstructionEditActivity.this.fragmentContainer, R.id.fl_workout_action, InstructionEditActivity.this.dialogFragment, StringDecoder.decode("", ""));
            }
        }, false, true);
        RecyclerView.Adapter wrappedAdapter = this.attachHelper.wrapAdapter(this.adapter);
        this.adapter.setEditMode(true);
        this.adapter.setData(this.actionList);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(wrappedAdapter);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.attachHelper.attachRecyclerView(this.recyclerView);
        // extra bottom space below the last item
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the last row gets the extra cl_180 bottom offset. getChildAdapterPosition
                // returns -1 for a view no longer in the adapter, so such a view gets no offset
                // unless the list is empty.
                if (parent.getChildAdapterPosition(view) >= parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = (int) InstructionEditActivity.this.getResources().getDimension(R.dimen.cl_180);
                }
            }
        });
    }

    /**
     * Slides the bar down from 60 dp above its place over 1000 ms, waits 1500 ms, then slides it
     * back over 1000 ms. After that it hides the bar, clears the row highlight and refreshes the
     * list, so the full cycle takes about 3.5 s.
     */
    private void showTipBar() {
        this.tipLayout.setY((float) (-ScreenUtils.dpToPx(this, 60.0f)));
        this.tipLayout.setVisibility(View.VISIBLE);
        if (this.styleConfig != null) {
            this.tipLayout.setBackgroundColor(this.styleConfig.textColor);
        }
        this.tipLayout.animate().translationY(0.0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // A new Handler here is bound to the main thread, because animator callbacks
                    // run there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                InstructionEditActivity.this.tipLayout.animate().translationY((float) (-ScreenUtils.dpToPx(InstructionEditActivity.this, 60.0f))).setDuration(1000).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        try {
                                            InstructionEditActivity.this.tipLayout.setVisibility(View.GONE);
                                            if (InstructionEditActivity.this.adapter != null) {
                                                InstructionEditActivity.this.adapter.setSelectedPosition(-1);
                                                InstructionEditActivity.this.adapter.setData(InstructionEditActivity.this.actionList);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                }).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }
}
