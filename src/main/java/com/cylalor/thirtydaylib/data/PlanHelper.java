package com.cylalor.thirtydaylib.data;

import android.content.Context;

import com.cylalor.thirtydaylib.utils.WorkoutPrefs;

/** The user's workout plans. */
public class PlanHelper {

    /** Forgets the plans and their progress. */
    public static void clearPlans(Context context) {
        WorkoutPrefs.clear(context);
    }
}
