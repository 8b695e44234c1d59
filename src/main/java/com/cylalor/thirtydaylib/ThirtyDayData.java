/*
 * Reads the plan asset with Gson into the workout list and an exercise map keyed by id, copies
 * each level's days into levelDays[type][level], and marks a level completed only when every one
 * of its days has stored progress of at least 100. The single instance runs reload when it is
 * first built. Each getInstance call replaces its context with the caller's application context.
 * Calling reload again replaces all three tables.
 */
package com.cylalor.thirtydaylib;

import android.app.Activity;
import android.content.Context;

import com.cylalor.thirtydaylib.model.ActionInfo;
import com.cylalor.thirtydaylib.model.DayData;
import com.cylalor.thirtydaylib.model.DayProgress;
import com.cylalor.thirtydaylib.utils.ThirtyDayUtils;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The 30-day plans: for each workout type its levels, for each level its days (asset
 * thirtyday.json), and the exercise names; each level knows whether all its days are done.
 */
public class ThirtyDayData {
    private static final String ASSET = "thirtyday.json";
    private static ThirtyDayData instance;
    public static Activity currentActivity;

    private Context context;
    public boolean testMode;
    public ArrayList<Workout> workouts = new ArrayList<>();
    public DayData[][][] levelDays = new DayData[0][][];
    public HashMap<Integer, ActionInfo> actionInfoMap = new HashMap<>();

    public static class Workout {
        public ArrayList<Level> levels = new ArrayList<>();
    }

    public static class Level {
        public ArrayList<DayData> days = new ArrayList<>();
        public boolean completed;
    }

    /**
     * Gson fills these fields from the JSON keys of the same names; a key missing from the asset
     * leaves its field null, which reload checks for.
     */
    private static class PlanFile {
        List<ActionInfo> actions;
        ArrayList<Workout> workouts;
    }

    private ThirtyDayData(Context context) {
        this.context = context.getApplicationContext();
        reload();
    }

    public static synchronized ThirtyDayData getInstance(Context context) {
        if (instance == null) {
            instance = new ThirtyDayData(context);
        }
        // The context is replaced on every call, so a later reload reads assets and progress
        // through the newest caller's application context.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** Reads the plans again and works out, from the stored progress, which levels are done. */
    public void reload() {
        PlanFile plan = null;
        // A missing asset or bad JSON is printed and leaves plan null, so the tables come out
        // empty instead of throwing; the reader is closed either way.
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), "UTF-8")) {
            plan = new Gson().fromJson(reader, PlanFile.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        workouts = plan != null && plan.workouts != null ? plan.workouts : new ArrayList<Workout>();
        actionInfoMap = new HashMap<>();
        if (plan != null && plan.actions != null) {
            for (ActionInfo info : plan.actions) {
                // A repeated id keeps only the last entry read.
                actionInfoMap.put(info.id, info);
            }
        }
        HashMap<String, DayProgress> progress = ThirtyDayUtils.getDayProgressMap(context);
        levelDays = new DayData[workouts.size()][][];
        for (int type = 0; type < workouts.size(); type++) {
            ArrayList<Level> levels = workouts.get(type).levels;
            levelDays[type] = new DayData[levels.size()][];
            for (int level = 0; level < levels.size(); level++) {
                ArrayList<DayData> days = levels.get(level).days;
                // toArray copies references only, so levelDays and the Level lists share the same
                // DayData objects.
                levelDays[type][level] = days.toArray(new DayData[0]);
                // An empty level is never completed; otherwise any day without progress or below
                // 100 clears the flag, e.g. 30 days with day 29 at 80 gives false.
                boolean completed = !days.isEmpty();
                for (int day = 0; day < days.size(); day++) {
                    DayProgress p = progress.get(ThirtyDayUtils.getDayKey(type, level, day));
                    if (p == null || p.progress < 100) {
                        completed = false;
                    }
                }
                levels.get(level).completed = completed;
            }
        }
    }

    /** A new list of the given days, so that callers may keep or change it. */
    public ArrayList<DayData> getDays(DayData[] days) {
        // Arrays.asList alone would be fixed-size; wrapping it lets callers add or remove, though
        // the DayData elements stay shared.
        return new ArrayList<>(Arrays.asList(days));
    }
}
