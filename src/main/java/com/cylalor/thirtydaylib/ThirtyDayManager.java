package com.cylalor.thirtydaylib;

import android.content.Context;

import com.cylalor.thirtydaylib.model.ActionInfo;

import java.util.HashMap;

/** What the host app hands the 30-day screens: its result screen, a day-finish hook, ads on/off. */
public class ThirtyDayManager {
    private static ThirtyDayManager instance;
    public static boolean startPageVisited;

    private Context context;
    public DayFinishListener dayFinishListener;
    public Class<?> resultClass;
    public boolean adEnabled;

    public interface DayFinishListener {
        void onDayFinish();
    }

    private ThirtyDayManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ThirtyDayManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThirtyDayManager(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public HashMap<Integer, ActionInfo> getActionInfoMap() {
        return ThirtyDayData.getInstance(context).actionInfoMap;
    }

    public void reloadData() {
        ThirtyDayData.getInstance(context).reload();
    }
}
