/*
 * Keeps the per-day progress of every 30-day plan in one JSON map, stored as a string through
 * SpUtils and keyed by "type-level-day". The chosen type and level come from WorkoutUtils. Each
 * change reads the whole map, edits it and writes it back whole. getDayTimes turns the map into
 * one finish time per day of a level. restartLevel drops a level's entries together with that
 * level's separate completed-day key.
 */
package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.widget.TextView;

import com.cylalor.thirtydaylib.ThirtyDayData;
import com.cylalor.thirtydaylib.model.DayData;
import com.cylalor.thirtydaylib.model.DayProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** The chosen 30-day plan (workout type and level) and the progress of its days. */
public class ThirtyDayUtils {
    private static final String KEY_DAY_PROGRESS = "day_progress";

    public static void init(Context context) {
        // Only obtains the ThirtyDayData instance, so that it exists before the screens use it.
        ThirtyDayData.getInstance(context);
    }

    public static int getWorkoutType(Context context) {
        return WorkoutUtils.getWorkoutType(context);
    }

    public static int getLevel(Context context) {
        return WorkoutUtils.getLevel(context);
    }

    public static String getDayKey(int type, int level, int day) {
        // For example, type 1, level 2, day 0 gives "1-2-0"; restartLevel matches on the
        // "type-level-" prefix of this form.
        return type + "-" + level + "-" + day;
    }

    public static HashMap<String, DayProgress> getDayProgressMap(Context context) {
        HashMap<String, DayProgress> map = null;
        try {
            // An empty string (nothing stored yet) makes Gson return null, and malformed JSON
            // throws; both cases end in an empty map below.
            map = new Gson().fromJson(SpUtils.getString(context, KEY_DAY_PROGRESS, ""),
                    new TypeToken<HashMap<String, DayProgress>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers get a mutable map that they may edit and pass to saveDayProgressMap.
        return map != null ? map : new HashMap<String, DayProgress>();
    }

    public static void saveDayProgressMap(Context context, HashMap<String, DayProgress> map) {
        SpUtils.putString(context, KEY_DAY_PROGRESS, new Gson().toJson(map));
    }

    /** When each day of the level was done, 0 for a day not done yet. */
    public static ArrayList<Long> getDayTimes(Context context, int type, int level) {
        HashMap<String, DayProgress> map = getDayProgressMap(context);
        ArrayList<Long> times = new ArrayList<>();
        DayData[][][] levelDays = ThirtyDayData.getInstance(context).levelDays;
        // A type or level outside the plan data gives an empty list instead of an index error.
        int count = type < levelDays.length && level < levelDays[type].length ? levelDays[type][level].length : 0;
        for (int day = 0; day < count; day++) {
            DayProgress p = map.get(getDayKey(type, level, day));
            // A day counts as done only at progress 100 or more; for example, an entry with
            // progress 60 still gives 0.
            times.add(p != null && p.progress >= 100 ? p.time : 0L);
        }
        return times;
    }

    /** The current level starts again from day 1: its days' progress and its completed day go. */
    public static void restartLevel(Context context) {
        int type = getWorkoutType(context);
        int level = getLevel(context);
        HashMap<String, DayProgress> map = getDayProgressMap(context);
        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            // A prefix match: type 0, level 1 removes "0-1-0" up to "0-1-29" but not "0-10-3",
            // because the dash follows the level.
            if (keys.next().startsWith(type + "-" + level + "-")) {
                keys.remove();
            }
        }
        saveDayProgressMap(context, map);
        // Also forgets the level's last completed day, which is stored under its own
        // per-type-and-level key.
        SpUtils.remove(context, WorkoutUtils.getDayProgressKey(context));
    }

    public static void setText(TextView view, String text) {
        WorkoutUtils.setText(view, text);
    }
}
