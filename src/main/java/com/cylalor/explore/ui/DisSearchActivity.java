/*
 * Searches workouts and workout lists. start packs the data maps, an initial query and a
 * SearchAdapter class into an intent; onCreate builds that adapter by reflection, binds views, and
 * has WorkoutLoader supply the groups shown as chips. While the query is empty the group list is
 * visible; typing switches to the result list filled by searchAdapter.search, and clearing
 * switches back. Result clicks go to the SearchAdapter and ExploreTracker, and leaving by cancel,
 * back or the close button reports the last keyword. searchText is shared between the query
 * listener, the exit reporting and the post-load query restore.
 */
package com.cylalor.explore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.cylalor.explore.R;
import com.cylalor.explore.adapter.SearchAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import helpers.ExploreTracker;
import helpers.LocaleManager;
import helpers.StatusBarUtil;
import helpers.WorkoutLoader;

import locale.LocaleHelper;

import models.SearchGroup;
import models.SearchItem;
import models.WorkoutData;
import models.WorkoutListData;

/**
 * The unchecked warnings come from the raw Map and Class values read back from intent extras.
 */
@SuppressWarnings("unchecked")
public class DisSearchActivity extends AppCompatActivity implements View.OnClickListener {

    private SearchView searchView;
    private TextView cancelTv;
    private RecyclerView groupRv;
    private RecyclerView listRv;
    private TextView noResultTv;
    /**
     * Built in createSearchAdapter from the class in the intent; if it stays null, onCreate exits
     * before any view is bound.
     */
    private SearchAdapter searchAdapter = null;
    private SearchGroupAdapter groupAdapter;
    private SearchResultAdapter resultAdapter;
    private WorkoutLoader workoutLoader = new WorkoutLoader();

    private void setupRecyclers() {
        groupRv.setLayoutManager(new LinearLayoutManager(this));
        // Both list adapters share the same SearchAdapter, which builds the chips and handles
        // result clicks.
        groupAdapter = new SearchGroupAdapter(searchAdapter);
        groupRv.setAdapter(groupAdapter);

        listRv.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultAdapter(searchAdapter);
        listRv.setAdapter(resultAdapter);
    }

    public String getSearchText() {
        return searchText;
    }

    /**
     * Seeded from the intent extra in onCreate, which can set it to null, then overwritten on
     * every text change.
     */
    private String searchText = "";

    private void setupSearchView() {
        EditText queryText = null;
        try {
            // Views are found by appcompat's internal SearchView ids. A missing view or a failed
            // cast throws, which skips the rest of this styling; the outer catch prints the error
            // and setup continues.
            queryText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            queryText.setTextColor(getResources().getColor(R.color.explore_search_edittext));
            queryText.setHintTextColor(getResources().getColor(R.color.explore_search_edittext_hiit));
            try {
                // Writes TextView's private cursor drawable field by reflection; if the field is
                // absent, the error is printed and the default cursor stays.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(queryText, R.drawable.explore_search_cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // French uses the 15sp dimension; every other language uses 17sp.
            if (TextUtils.equals(LocaleManager.getInstance().getLanguage(this), "fr")) {
                queryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
            } else {
                queryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
            }
            queryText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (LocaleManager.getInstance().isRtl(this)) {
                // In right-to-left locales the text field is mirrored horizontally.
                queryText.setScaleX(-1.0f);
            }
            ImageView closeIcon = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            closeIcon.setImageResource(R.drawable.explore_ic_search_delete);
            ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            // The cast requires the magnifier icon to sit in a LinearLayout; its left margin is
            // then zeroed.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchIcon.getLayoutParams();
            layoutParams.leftMargin = 0;
            searchIcon.setLayoutParams(layoutParams);
            // Removes the default backgrounds of the query plate and submit area.
            searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackground(null);
            searchView.findViewById(androidx.appcompat.R.id.submit_area).setBackground(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the field expanded rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.explore_search_workouts));
        final int selectTextColor = getResources().getColor(R.color.explore_search_result_item_select_text);
        // The listener needs a final copy; it is null if the lookup returned null, hence the
        // checks below.
        final EditText finalQueryText = queryText;
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Records whether the field is in the non-empty state, so typeface and list switches
            // run only on transitions, not on every keystroke.
            boolean isBold = false;

            @Override
            public boolean onQueryTextChange(String query) {
                searchText = query;
                // Example: typing "r" then "ru" switches to results once and searches twice;
                // deleting back to "" switches to groups once and hides the no-result text.
                if (TextUtils.isEmpty(query)) {
                    noResultTv.setVisibility(View.GONE);
                    if (isBold) {
                        isBold = false;
                        if (finalQueryText != null) {
                            finalQueryText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        switchList(true);
                    }
                } else {
                    if (!isBold) {
                        isBold = true;
                        if (finalQueryText != null) {
                            finalQueryText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        switchList(false);
                    }
                    if (searchAdapter != null && resultAdapter != null) {
                        // search receives the highlight colour and the query. A null or empty
                        // result shows the no-result text; updateResults ignores null, leaving the
                        // previous rows.
                        List<SearchAdapter.SearchResult> results = searchAdapter.search(selectTextColor, query);
                        if (results != null && results.size() > 0) {
                            noResultTv.setVisibility(View.GONE);
                        } else {
                            noResultTv.setVisibility(View.VISIBLE);
                        }
                        resultAdapter.updateResults(results, query);
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                ExploreTracker.trackSearch(DisSearchActivity.this, query);
                return false;
            }
        });
        // Uses the app's own R id rather than appcompat's. keyword is read first because
        // collapsing the view can clear the query and, through the listener, searchText.
        View closeBtn = searchView.findViewById(com.cylalor.explore.R.id.search_close_btn);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String keyword = searchText;
                    searchView.setIconified(true);
                    ExploreTracker.trackSearchExit(DisSearchActivity.this, keyword);
                }
            });
        }
    }

    private void initViews() {
        StatusBarUtil.setStatusBarColor(this, R.color.explore_statusbar_search_color, false, false);
        setupSearchView();
        setupRecyclers();
        // Starts on the group list, matching the empty-query state the listener assumes with
        // isBold false.
        switchList(true);
        cancelTv.setOnClickListener(this);
    }

    private void reportSearch() {
        // Only a non-empty query is reported on exit.
        if (!TextUtils.isEmpty(searchText)) {
            ExploreTracker.trackSearchExit(this, searchText);
        }
    }

    /**
     * Copies both maps into HashMaps so they can travel as Serializable extras, and null maps
     * become empty ones. The adapter class must have a public constructor taking
     * DisSearchActivity. With animate false, the open transition is disabled.
     */
    public static void start(Activity context, String searchText, boolean animate, Map<Long, WorkoutData> workoutDataMap, Map<Long, WorkoutListData> workoutListDataMap, Class searchAdapterClass) {
        HashMap<Long, WorkoutData> workoutDataNew = new HashMap<>();
        HashMap<Long, WorkoutListData> workoutListDataNew = new HashMap<>();
        if (workoutDataMap != null) {
            workoutDataNew.putAll(workoutDataMap);
        }
        if (workoutListDataMap != null) {
            workoutListDataNew.putAll(workoutListDataMap);
        }
        Intent localIntent = new Intent(context, DisSearchActivity.class);
        localIntent.putExtra("intent_workoutdata", workoutDataNew);
        localIntent.putExtra("intent_workoutlistdata", workoutListDataNew);
        localIntent.putExtra("intent_searchtext", searchText);
        localIntent.putExtra("intent_config", searchAdapterClass);
        context.startActivity(localIntent);
        if (!animate) {
            context.overridePendingTransition(0, 0);
        }
    }

    private void switchList(boolean showGroup) {
        if (showGroup) {
            groupRv.setVisibility(View.VISIBLE);
            listRv.setVisibility(View.INVISIBLE);
        } else {
            groupRv.setVisibility(View.INVISIBLE);
            listRv.setVisibility(View.VISIBLE);
        }
    }

    private void exitSearch() {
        // Both branches report first. Without a SearchAdapter the activity finishes; otherwise the
        // adapter decides how to go back.
        if (searchAdapter == null) {
            reportSearch();
            finish();
        } else {
            reportSearch();
            searchAdapter.back(this);
        }
    }

    private void bindViews() {
        searchView = findViewById(com.cylalor.explore.R.id.search_view);
        cancelTv = findViewById(com.cylalor.explore.R.id.cancel_tv);
        groupRv = findViewById(com.cylalor.explore.R.id.group_rv);
        listRv = findViewById(com.cylalor.explore.R.id.list_rv);
        noResultTv = findViewById(R.id.no_search_result_tv);
    }

    private void createSearchAdapter() {
        // Repeat calls keep the first instance.
        if (searchAdapter != null) {
            return;
        }
        // Reflection looks up a constructor with a single DisSearchActivity parameter. Any
        // failure, or an object that is not a SearchAdapter, leaves searchAdapter null, and
        // onCreate then exits.
        Class searchAdapterCls = (Class) getIntent().getSerializableExtra("intent_config");
        try {
            if (searchAdapterCls != null) {
                Object object = searchAdapterCls.getConstructor(DisSearchActivity.class).newInstance(this);
                if (object instanceof SearchAdapter) {
                    searchAdapter = (SearchAdapter) object;
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadWorkouts(Map<Long, WorkoutData> workoutDataMap, Map<Long, WorkoutListData> workoutListDataMap) {
        if (searchAdapter == null) {
            exitSearch();
            return;
        }
        // The maps come straight from the intent; the callback fills the group list.
        workoutLoader.load(DisSearchActivity.this, searchAdapter, workoutDataMap, workoutListDataMap,
                new WorkoutLoader.LoadCallback() {
                    @Override
                    public void onLoaded(List<SearchGroup> groups) {
                        // If the group adapter doesn't exist, nothing is shown.
                        if (groupAdapter == null) {
                            return;
                        }
                        groupAdapter.update(groups);
                        // After the groups load, a non-empty initial query is put back without
                        // submitting. The text-change listener then switches to results and runs
                        // the search.
                        if (searchView != null && !TextUtils.isEmpty(searchText)) {
                            searchView.setQuery(searchText, false);
                        }
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            // Wraps the base context with LocaleHelper; if wrapping throws, the unwrapped context
            // is attached so the activity still starts.
            super.attachBaseContext(LocaleHelper.getInstance().wrap(newBase));
        } catch (Exception e) {
            e.printStackTrace();
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.cylalor.explore.R.id.cancel_tv) {
            exitSearch();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explore_activity_dis_search);
        // Without an intent the activity exits before binding views; exitSearch just finishes,
        // since searchAdapter is still null.
        if (getIntent() == null) {
            exitSearch();
            return;
        }
        Map workoutDataMap = (Map) getIntent().getSerializableExtra("intent_workoutdata");
        Map workoutListDataMap = (Map) getIntent().getSerializableExtra("intent_workoutlistdata");
        searchText = getIntent().getStringExtra("intent_searchtext");
        createSearchAdapter();
        if (searchAdapter == null) {
            exitSearch();
            return;
        }
        // Runs only once a SearchAdapter exists. initViews needs the bound views, and loadWorkouts
        // restores the query into the SearchView that initViews configured.
        ExploreTracker.trackSearchOpen(this);
        bindViews();
        initViews();
        loadWorkouts(workoutDataMap, workoutListDataMap);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            // Back goes through exitSearch, so the keyword is reported and the adapter's back
            // handling runs; other keys use the default.
            case KeyEvent.KEYCODE_BACK: {
                exitSearch();
                handled = true;
                break;
            }
        }
        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;

    }

    private static class SearchGroupAdapter extends RecyclerView.Adapter<SearchGroupAdapter.GroupViewHolder> {
        private SearchAdapter searchAdapter;
        /**
         * Replaced wholesale by update; a null list keeps the current groups.
         */
        List<SearchGroup> groups = new ArrayList<>();

        public SearchGroupAdapter(SearchAdapter adapter) {
            searchAdapter = adapter;
        }

        class GroupViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            FlowLayout flowLayout;

            public GroupViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_tv);
                flowLayout = itemView.findViewById(R.id.flow_layout);
                // Chips are aligned right in RTL locales and left otherwise.
                flowLayout.setGravity(LocaleManager.getInstance().isRtl(itemView.getContext()) ? Gravity.RIGHT : Gravity.LEFT);
            }
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            SearchGroup group = groups.get(position);
            if (group == null) {
                return;
            }
            holder.titleView.setText(group.getTitle());
            if (group.getItems() == null) {
                return;
            }
            // Recycled rows are cleared before chips are added. Null or hidden items are skipped,
            // and so is every item when there is no adapter.
            holder.flowLayout.removeAllViews();
            for (SearchItem item : group.getItems()) {
                if (searchAdapter == null || item == null || !item.isVisible()) {
                    continue;
                }
                holder.flowLayout.addView(searchAdapter.addFlowItemView(holder.itemView.getContext(), holder.flowLayout, item));
            }
        }

        @Override
        public SearchGroupAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.explore_search_group_item, parent, false);
            SearchGroupAdapter.GroupViewHolder holder = new SearchGroupAdapter.GroupViewHolder(itemView);
            return holder;
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        public void update(List<SearchGroup> groups) {
            if (groups != null) {
                this.groups.clear();
                this.groups.addAll(groups);
                notifyDataSetChanged();
            }
        }
    }

    private static class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {
        private SearchAdapter searchAdapter;
        /**
         * The last query given to updateResults; while it is empty, clicks aren't reported as
         * result clicks.
         */
        private String keyword = "";

        public SearchResultAdapter(SearchAdapter adapter) {
            searchAdapter = adapter;
        }

        List<SearchAdapter.SearchResult> items = new ArrayList<>();    //所有展示页面中，用户可点击的项目

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            final SearchAdapter.SearchResult result = items.get(position);
            if (result == null) {
                return;
            }
            holder.titleView.setText(result.title);
            // The listener captures this row's result, and each rebind replaces it. WorkoutData
            // opens a workout and WorkoutListData opens a list, each tracked by id. Any other data
            // type only gets the keyword report.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchAdapter != null && result != null) {
                        if (result.data instanceof WorkoutData) {
                            WorkoutData data = (WorkoutData) result.data;
                            if (data != null) {
                                ExploreTracker.trackWorkoutClick(v.getContext(), data.getId());
                                searchAdapter.clickWorkout(v.getContext(), data);
                            }
                        } else if (result.data instanceof WorkoutListData) {
                            WorkoutListData data = (WorkoutListData) result.data;
                            if (data != null) {
                                ExploreTracker.trackWorkoutListClick(v.getContext(), data.id);
                                searchAdapter.clickWorkoutList(v.getContext(), data);
                            }
                        }
                        if (!keyword.isEmpty()) {
                            ExploreTracker.trackResultClick(v.getContext(), keyword, result.title.toString());
                        }
                    }
                }
            });
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.explore_search_value_item, parent, false);
            ResultViewHolder holder = new ResultViewHolder(itemView);
            return holder;
        }

        public void updateResults(List<SearchAdapter.SearchResult> results, String keyword) {
            if (results != null) {
                items.clear();
                items.addAll(results);
                notifyDataSetChanged();
            }
            // Stored even when results is null, so later clicks report the newest query.
            this.keyword = keyword;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ResultViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ResultViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_tv);
            }
        }
    }
}
