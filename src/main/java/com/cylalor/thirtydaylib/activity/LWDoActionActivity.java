package com.cylalor.thirtydaylib.activity;

import android.os.Bundle;

import com.cylalor.thirtydaylib.ThirtyDayManager;
import com.cylalor.thirtydaylib.model.ActionInfo;
import com.cylalor.thirtydaylib.model.ActionItem;
import com.cylalor.thirtydaylib.utils.WorkoutUtils;
import com.google.gson.avo.ActionListVo;

import java.util.ArrayList;
import java.util.HashMap;

import app.workout2.ExerciseHelper;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

/**
 * The older player: it is started with the day's exercises (EXTRA_ACTION_LIST) and plays them
 * through the full player, from the first one, as the day the 30-day screens are on.
 */
public class LWDoActionActivity extends LWDoActionNewActivity {
    public static final String EXTRA_ACTION_LIST = "action_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The player reads the workout to play from these positions.
        ExerciseHelper.saveLevelPosition(this, WorkoutUtils.getWorkoutType(this));
        ExerciseHelper.saveDayPosition(this, WorkoutUtils.getDayIndex(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWorkout() {
        super.initWorkout();
        ArrayList<ActionItem> list = (ArrayList<ActionItem>) getIntent().getSerializableExtra(EXTRA_ACTION_LIST);
        if (workoutPlayer == null || list == null || list.isEmpty()) {
            return;
        }
        HashMap<Integer, ActionInfo> infoMap = ThirtyDayManager.getInstance(this).getActionInfoMap();
        ArrayList<ActionListVo> actions = new ArrayList<>();
        for (ActionItem item : list) {
            ActionListVo action = new ActionListVo();
            action.actionId = item.actionId;
            action.time = item.count;
            if (infoMap.get(item.actionId) != null) {
                action.unit = infoMap.get(item.actionId).unit;
            }
            actions.add(action);
        }
        workoutPlayer.actionList = actions;
        workoutPlayer.setIndex(0);
        workoutPlayer.reset(this);
    }
}
