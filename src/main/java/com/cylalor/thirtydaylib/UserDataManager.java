package com.cylalor.thirtydaylib;

import android.content.Context;

import com.cylalor.thirtydaylib.model.UserProgress;

import app.workout2.UserPrefs;

/** Reads what the user has done so far from the totals the workout player saves. */
public class UserDataManager {
    private final Context context;

    private UserDataManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserDataManager getInstance(Context context) {
        return new UserDataManager(context);
    }

    public UserProgress getUserProgress() {
        return new UserProgress(UserPrefs.getTotalWorkouts(context), UserPrefs.getTotalTimes(context),
                UserPrefs.getTotalExerciseCount(context));
    }
}
