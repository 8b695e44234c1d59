/*
 * Shows one exercise-detail fragment, opened for a result by a caller through start, which packs
 * the workout, auto-start flag, current action and timing flag into intent extras. setupViews
 * reads those extras back, derives the timing flag from the action when it is absent, and places
 * the fragment in the content container. The back key, a posted FinishEvent and direct calls all
 * close the screen through finish, which stops the fragment's exercise first.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.data.ActionDataUtils;
import com.cylalor.thirtydaylib.e.ExerciseInfoFragment;
import com.cylalor.faqlib.utils.StatusBarUtils;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import org.greenrobot.eventbus.ThreadMode;

import event.FinishEvent;

public class ExerciseInfoActivity extends BaseActivity {

    private boolean autoStart;
    private WorkoutVo workoutVo;
    private boolean isTimeAction;
    private ActionListVo actionListVo;
    private ExerciseInfoFragment fragment;

    /**
     * The extra keys here must match the ones setupViews reads, and requestCode comes back to the
     * caller's onActivityResult.
     */
    public static void start(int requestCode, Activity activity, WorkoutVo workoutVo, boolean autoStart, boolean isTimeAction, ActionListVo actionListVo) {
        Intent intent = new Intent(activity, ExerciseInfoActivity.class);
        intent.putExtra("tag_workout_vo", workoutVo);
        intent.putExtra("tag_auto_start", autoStart);
        intent.putExtra("tag_current_actionlistvo", actionListVo);
        intent.putExtra("tag_is_timeaction", isTimeAction);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        // Errors from stopExercise are caught and printed so that super.finish still runs and the
        // screen always closes.
        try {
            if (fragment != null) {
                fragment.stopExercise();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_info;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishEvent event) {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key skips the default handling, so finish still stops the exercise
        // first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截操作
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupData() {

    }

    @Override
    public String getScreenName() {
        return "ExerciseInfoActivity";
    }

    @Override
    public void setupViews() {
        StatusBarUtils.setStatusBarColor(this, 0xff30384d, true);
        workoutVo = (WorkoutVo) getIntent().getSerializableExtra("tag_workout_vo");
        autoStart = getIntent().getBooleanExtra("tag_auto_start", false);
        actionListVo = (ActionListVo) getIntent().getSerializableExtra("tag_current_actionlistvo");
        // hasExtra is needed because getBooleanExtra cannot tell a missing extra from false;
        // intents built by start always carry it.
        if(getIntent().hasExtra("tag_is_timeaction")){
            isTimeAction = getIntent().getBooleanExtra("tag_is_timeaction", false);
        }else {
            isTimeAction = ActionDataUtils.isTimeAction(actionListVo);
        }
        if (workoutVo == null && actionListVo != null) {
            return;
        }
        fragment = new ExerciseInfoFragment();
        fragment.setData(autoStart, isTimeAction, workoutVo, actionListVo);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_content, fragment);
        transaction.commit();
    }
}
