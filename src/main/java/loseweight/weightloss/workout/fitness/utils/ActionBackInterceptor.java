package loseweight.weightloss.workout.fitness.utils;

import android.app.Activity;

import app.thirtyday.ThirtyDayManager;
import app.training.ActionList;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;

/**
 * What the player does once it is left before the end (quit, snooze): it has finished, and the page
 * it was started from, the last of the pages it was handed, opens again.
 */
public class ActionBackInterceptor implements ThirtyDayManager.ActionInterceptor {

    @Override
    public boolean intercept(Activity activity, ActionList data) {
        if (data == null || !data.hasItems()) {
            return false;
        }
        InstructionActivity.launch(activity, data);
        return true;
    }
}
