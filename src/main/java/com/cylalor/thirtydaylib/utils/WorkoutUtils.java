package com.cylalor.thirtydaylib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cylalor.thirtydaylib.ThirtyDayManager;
import com.cylalor.thirtydaylib.model.DayProgress;

import java.util.HashMap;

import loseweight.weightloss.workout.fitness.R;

/** The day, workout type and level the 30-day screens are on, and what a finished day writes. */
public class WorkoutUtils {
    public static final String KEY_DAY_POS = "tag_day_pos";
    public static final String KEY_CATEGORY_POS = "tag_category_pos";
    public static final String KEY_LEVEL_POS = "tag_level_pos";

    public static int getDayIndex(Context context) {
        return SpUtils.getInt(context, KEY_DAY_POS, 0);
    }

    public static int getCategory(Context context) {
        return SpUtils.getInt(context, KEY_CATEGORY_POS, 0);
    }

    public static int getWorkoutType(Context context) {
        return getCategory(context);
    }

    public static int getLevel(Context context) {
        return SpUtils.getInt(context, KEY_LEVEL_POS, 0);
    }

    /** Key of the last completed day index of the current workout type and level. */
    public static String getDayProgressKey(Context context) {
        return "day_progress_" + getWorkoutType(context) + "_" + getLevel(context);
    }

    /** The current day is a rest day: it counts as done (progress 100) now. */
    public static void updateRestDay(Context context) {
        int level = getLevel(context);
        HashMap<String, DayProgress> map = ThirtyDayUtils.getDayProgressMap(context);
        DayProgress progress = new DayProgress();
        progress.level = level;
        progress.progress = 100;
        progress.time = System.currentTimeMillis();
        map.put(ThirtyDayUtils.getDayKey(getWorkoutType(context), level, getDayIndex(context)), progress);
        ThirtyDayUtils.saveDayProgressMap(context, map);
    }

    /** Opens the app's day-result screen (set on ThirtyDayManager) for the given day. */
    public static void showDayResult(Activity activity, int type, int day, int requestCode) {
        Class<?> resultClass = ThirtyDayManager.getInstance(activity).resultClass;
        if (resultClass == null) {
            return;
        }
        Intent intent = new Intent(activity, resultClass);
        intent.putExtra("type", type);
        intent.putExtra("day", day);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getDayTitle(Context context, int day) {
        return context.getString(R.string.day) + " " + (day + 1);
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
