package com.google.gson.avo.module;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.ui.DisSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import search.ConfigGroup;
import search.WorkoutItem;

/**
 * What an app plugs into the search screen: the tag groups, the tag views, what a click opens and
 * how the screen closes. Searching runs over the workouts and lists handed to the screen.
 */
public abstract class DisSearchConfigAdapter {

    protected DisSearchActivity mActivity;
    private final Map<Long, WorkoutData> workouts = new HashMap<>();
    private final Map<Long, WorkoutListData> workoutLists = new HashMap<>();

    public DisSearchConfigAdapter(DisSearchActivity activity) {
        this.mActivity = activity;
    }

    /** The view of one tag, added to the group's flow layout. */
    public abstract View addFlowItemView(Context context, ViewGroup flowLayout, WorkoutItem item);

    /** The tag groups shown while the search box is empty. */
    public abstract ArrayList<ConfigGroup> getConfigGroupList(Context context);

    public void clickWorkout(Context context, WorkoutData data) {
    }

    public void clickWorkoutList(Context context, WorkoutListData data) {
    }

    /** Closes the search screen. */
    public void back(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /** The workouts and lists searched, set by the loader. */
    public void setSearchData(Map<Long, WorkoutData> workoutDataMap, Map<Long, WorkoutListData> listDataMap) {
        workouts.clear();
        workoutLists.clear();
        if (workoutDataMap != null) workouts.putAll(workoutDataMap);
        if (listDataMap != null) workoutLists.putAll(listDataMap);
    }

    /**
     * Workouts, then workout lists, whose name holds the query (ignoring case); the matched text
     * is drawn in the given color.
     */
    public List<SearchResultVo> search(int selectColor, String query) {
        List<SearchResultVo> results = new ArrayList<>();
        if (TextUtils.isEmpty(query)) return results;
        String needle = query.trim().toLowerCase(Locale.getDefault());
        if (needle.isEmpty()) return results;
        for (WorkoutData data : workouts.values()) {
            if (data == null) continue;
            CharSequence title = highlight(data.getName(), needle, selectColor);
            if (title != null) results.add(new SearchResultVo(title, data));
        }
        for (WorkoutListData data : workoutLists.values()) {
            if (data == null) continue;
            CharSequence title = highlight(data.name, needle, selectColor);
            if (title != null) results.add(new SearchResultVo(title, data));
        }
        return results;
    }

    private static CharSequence highlight(String name, String needle, int color) {
        if (TextUtils.isEmpty(name)) return null;
        int start = name.toLowerCase(Locale.getDefault()).indexOf(needle);
        if (start < 0) return null;
        SpannableString text = new SpannableString(name);
        int end = Math.min(name.length(), start + needle.length());
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** One search result row: its title and the WorkoutData or WorkoutListData it opens. */
    public static class SearchResultVo {
        public CharSequence titleString;
        public Object item;

        public SearchResultVo(CharSequence titleString, Object item) {
            this.titleString = titleString;
            this.item = item;
        }
    }
}
