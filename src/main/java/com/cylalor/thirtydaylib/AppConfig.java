package com.cylalor.thirtydaylib;

import android.content.Context;

import com.cylalor.thirtydaylib.utils.SpUtils;

import java.util.HashMap;

/** The 30-day library's settings and caches, as the settings screen uses them. */
public class AppConfig {
    private static AppConfig instance;
    private final Context context;
    /** Off while the settings screen switches the engine itself. */
    public boolean autoInitTts = true;
    public HashMap<String, Object> workoutCache = new HashMap<>();

    private AppConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context);
        }
        return instance;
    }

    public void setCountdownVoice(boolean on) {
        SpUtils.putBoolean(context, "countdown_voice", on);
    }

    /** The plans read again (ThirtyDayData). */
    public void reloadWorkouts() {
        ThirtyDayManager.getInstance(context).reloadData();
    }

    /** The exercise names come with the plans: read again with them. */
    public void reloadExercises() {
        ThirtyDayManager.getInstance(context).reloadData();
    }
}
