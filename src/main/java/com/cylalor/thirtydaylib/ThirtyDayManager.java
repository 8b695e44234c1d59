package com.cylalor.thirtydaylib;

import android.content.Context;

import com.cylalor.thirtydaylib.model.ActionInfo;

import java.util.ArrayList;
import java.util.HashMap;

/** What the host app hands the 30-day screens: its result screen, a day-finish hook, ads on/off. */
public class ThirtyDayManager {
    private static ThirtyDayManager instance;
    public static boolean startPageVisited;

    private Context context;
    public DayFinishListener dayFinishListener;
    public Class<?> resultClass;
    public boolean adEnabled;
    /** Where the exercise list goes back to (ExerciseListActivity); null: the list just closes. */
    public Class<?> backActivityClass;
    /** Pages of the exercise list; page 0 (ExerciseListActivity.MODE_DEFAULT) lists every exercise of the plan. */
    public ArrayList<Page> pageList = new ArrayList<>();

    public static class Page {
        public String title;
        public ArrayList<ActionInfo> actions = new ArrayList<>();
    }

    public interface DayFinishListener {
        void onDayFinish();
    }

    private ThirtyDayManager(Context context) {
        this.context = context.getApplicationContext();
        Page all = new Page();
        all.title = this.context.getString(R.string.instructions);
        all.actions.addAll(getActionInfoMap().values());
        pageList.add(all);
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
        Page all = pageList.get(0);
        all.actions.clear();
        all.actions.addAll(getActionInfoMap().values());
    }
}
