package model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import entity.DayItem;

/**
 * A recipes day opened in RecipesDayActivity. Its done state is kept in the recipes preferences under
 * the day's plan id.
 */
public class DayInfo {
    private static final String PREFS_NAME = "recipes_prefs";
    private static final String KEY_CHECKED_PREFIX = "day_checked_";

    private final String id;
    private final String title;
    private final List<DayItem> days;

    public DayInfo(String id, String title, List<DayItem> days) {
        this.id = id;
        this.title = title;
        this.days = days;
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String checkedKey() {
        return KEY_CHECKED_PREFIX + (id == null ? "" : id);
    }

    public boolean isChecked(Context context) {
        return getPrefs(context).getBoolean(checkedKey(), false);
    }

    /**
     * Flips the done state and returns the new one.
     */
    public boolean toggleChecked(Context context) {
        boolean checked = !isChecked(context);
        getPrefs(context).edit().putBoolean(checkedKey(), checked).apply();
        return checked;
    }

    public List<DayItem> getDays() {
        return days;
    }
}
