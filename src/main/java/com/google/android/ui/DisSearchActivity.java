/*
 * Runs a search screen over workouts and workout lists. start copies the two data maps, an
 * optional first query and a config class into an Intent. onCreate reads them back, builds the
 * config adapter by reflection and closes the screen if that fails. DataLoader then fills groupRv
 * with groups of chips, while each query change goes through performSearch, which asks the config
 * adapter for results and switches to listRv. searchText and searchActive are shared by the query
 * listener, the close button and goBack, which logs the end of a search before leaving.
 */
package com.google.android.ui;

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

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ui.view.BaseActivity;
import com.google.gson.avo.module.DisSearchConfigAdapter;
import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;
import com.nex3z.flowlayout.FlowLayout;
import com.cylalor.explore.R;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import search.Analytics;
import search.DataLoader;
import search.ScreenWakeHelper;
import model.WorkoutGroup;
import search.WorkoutItem;

import locale.WorkoutDataMerger;

public class DisSearchActivity extends BaseActivity implements View.OnClickListener {

    /**************************************************************************************************************************************************************
     * 参数
     *************************************************************************************************************************************************************/


    private RecyclerView groupRv;
    /**
     * Holds the search results; groupRv above holds the category groups, and showResults keeps
     * just one of the two visible.
     */
    private RecyclerView listRv;
    private SearchView searchView;
    private TextView cancelTv;
    /**
     * Hidden for an empty query or a non-empty result list; shown when the config adapter returns
     * null or an empty list.
     */
    private TextView noResultTv;

    private GroupAdapter groupAdapter;
    private ValueAdapter valueAdapter;

    /**
     * Stays null unless loadConfig builds an instance; onCreate and loadData then leave through
     * goBack instead of building views or loading data.
     */
    private DisSearchConfigAdapter configAdapter = null;
    private DataLoader dataLoader = new DataLoader();

    /**
     * Latest query: first the Intent extra (null when absent), then every value passed to
     * performSearch; recordSearch and the close button log it as the search end.
     */
    private String searchText = "";
    /**
     * True while the result list is shown, so performSearch changes layout and typeface only when
     * the query moves between empty and non-empty, not on each keystroke.
     */
    boolean searchActive = false;
    /**
     * Inner text field of the SearchView, found in setupSearchView; stays null if that lookup
     * throws, so performSearch checks it before changing the typeface.
     */
    private EditText searchSrcText = null;

    /**
     * May return null when the Intent had no search text and nothing has been typed yet.
     */
    public String getSearchText() {
        return searchText;
    }

    /**************************************************************************************************************************************************************
     * 生命周期
     *************************************************************************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.explore_activity_dis_search);
        applyWindowStyle(this, getInsetsType(), isFitSystemWindows(), isStatusBarEnabled());


        // With no Intent nothing can be read; configAdapter is still null here, so goBack just
        // logs and finishes.
        if (getIntent() == null) {
            goBack();
            return;
        }


        // 取加载数据
        Map<Long, WorkoutData> workoutDataMap = (Map) getIntent().getSerializableExtra("intent_workoutdata");
        // The raw casts are unchecked; start puts HashMap copies here, and a missing extra gives
        // null, which is passed on to DataLoader as is.
        Map<Long, WorkoutListData> listDataMap = (Map) getIntent().getSerializableExtra("intent_workoutlistdata");
        searchText = getIntent().getStringExtra("intent_searchtext");

        // 加载配置
        loadConfig();
        // Leaving before any view setup lets the rest of onCreate rely on a non-null config
        // adapter.
        if (configAdapter == null) {
            goBack();
            return;
        }

        // 统计
        Analytics.logSearchStart(this);


        // 视图
        bindViews();
        // bindViews must come first because the setup reads those fields; loadData comes after
        // initViews because its callback does nothing while groupAdapter is null and calls
        // performSearch, which uses searchView and valueAdapter.
        initViews();
        // 加载数据
        loadData(workoutDataMap, listDataMap);
    }


    /**************************************************************************************************************************************************************
     * 初始化
     *************************************************************************************************************************************************************/
    private void bindViews() {
        searchView = findViewById(R.id.search_view);
        cancelTv = findViewById(R.id.cancel_tv);
        groupRv = findViewById(R.id.group_rv);
        listRv = findViewById(R.id.list_rv);
        noResultTv = findViewById(R.id.no_search_result_tv);
    }

    // 读取自配置
    private void loadConfig() {
        // A second call keeps the first instance instead of building another.
        if (configAdapter != null) {
            return;
        }

        // The extra is the Class object itself; getConstructor finds only a public constructor
        // taking DisSearchActivity. Any reflective failure is printed and leaves configAdapter
        // null, and so does an instance that is not a DisSearchConfigAdapter.
        Class configClass = (Class) this.getIntent().getSerializableExtra("intent_config");
        if (configClass != null) {
            try {
                Constructor constructor = configClass.getConstructor(DisSearchActivity.class);
                Object o = constructor.newInstance(this);
                if (o instanceof DisSearchConfigAdapter) {
                    configAdapter = (DisSearchConfigAdapter) o;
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

    }

    // 初始化布局
    private void initViews() {

        // 搜索框
        setupSearchView();

        setupAdapters();

        // Starts on the group layout; searchActive stays false until a non-empty query arrives.
        showResults(true);

        cancelTv.setOnClickListener(this);
    }

    /**************************************************************************************************************************************************************
     * 数据加载 - 加载训练项，并生成搜索项
     *************************************************************************************************************************************************************/
    private void loadData(Map<Long, WorkoutData> workoutDataMap, Map<Long, WorkoutListData> listDataMap) {
        if (configAdapter == null) {
            goBack();
            return;
        }
        // The callback shows the loaded groups and then, when the Intent carried a query, runs it
        // and fills the box; setQuery with false does not submit, so onQueryTextSubmit and its
        // input log are not triggered.
        dataLoader.load(this, configAdapter, workoutDataMap, listDataMap, new DataLoader.Callback() {
            @Override
            public void onLoaded(List<WorkoutGroup> result) {

                if (groupAdapter == null) {
                    return;
                }
                // 更新列表
                groupAdapter.update(result);

                // 搜索关键词
                if (searchView != null && !TextUtils.isEmpty(searchText)) {
                    performSearch(searchText);
                    searchView.setQuery(searchText, false);
                }

            }
        });
    }

    /**************************************************************************************************************************************************************
     * 视图管理 - 搜索框，搜索、分类切换
     *************************************************************************************************************************************************************/

    private void setupSearchView() {
        try {
            // These androidx ids name the SearchView's inner views; if one is missing or a cast
            // fails, the outer catch skips the rest of this styling, while the listener setup
            // below still runs.
            searchSrcText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchSrcText.setTextColor(getResources().getColor(R.color.explore_search_edittext));
            searchSrcText.setHintTextColor(getResources().getColor(R.color.explore_search_edittext_hiit));

            // 设置游标颜色
            try {
                // Writes TextView's private cursor resource field by reflection; if the field is
                // absent or blocked, the error is printed and the default cursor stays, without
                // stopping the other styling.
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(searchSrcText, R.drawable.explore_search_cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // French gets the smaller sp_15 size, other languages sp_17; getDimension already
            // returns pixels, so COMPLEX_UNIT_PX applies it without scaling again.
            if (TextUtils.equals(ScreenWakeHelper.getInstance().getLanguage(this), "fr")) {
                searchSrcText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_15));
            } else {
                searchSrcText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_17));
            }
            searchSrcText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            if(ScreenWakeHelper.getInstance().isRtl(this)){
                // A scaleX of -1 mirrors the text field horizontally under a right-to-left layout.
                searchSrcText.setScaleX(-1);
            }

            ImageView msearchClose = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            msearchClose.setImageResource(R.drawable.explore_ic_search_delete);

            ImageView mMagIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            LinearLayout.LayoutParams mMagIconLp = (LinearLayout.LayoutParams) mMagIcon.getLayoutParams();
            // Clears the left margin of the magnifier icon; the cast assumes its parent is a
            // LinearLayout.
            mMagIconLp.leftMargin = 0;
            mMagIcon.setLayoutParams(mMagIconLp);

            View searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
            searchPlate.setBackground(null);

            View submitArea = searchView.findViewById(androidx.appcompat.R.id.submit_area);
            submitArea.setBackground(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the field expanded rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.explore_search_workouts));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing, goes through performSearch; returning
                // false leaves the SearchView's default handling in place.
                performSearch(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {

                // Submitting only logs the input; the results are already shown by the change
                // callback.
                Analytics.logSearchInput(DisSearchActivity.this, newText);
                return false;
            }
        });

        // Looked up with the app's own R id; when no view matches, the SearchView keeps its
        // default close behaviour.
        View closeButton = searchView.findViewById(R.id.search_close_btn);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setIconified clears the query and resets searchText, so keep it first
                    final String temp = searchText;
                    searchView.setIconified(true);
                    Analytics.logSearchEnd(DisSearchActivity.this, temp);
                }
            });
        }
    }

    private void setupAdapters() {
        // 初始化
        groupRv.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters get the same config adapter, which builds the chips and runs clicks.
        groupAdapter = new GroupAdapter(configAdapter);
        groupRv.setAdapter(groupAdapter);

        listRv.setLayoutManager(new LinearLayoutManager(this));
        valueAdapter = new ValueAdapter(configAdapter);
        listRv.setAdapter(valueAdapter);
    }

    // 显示搜索结果 搜索词方格列表 or 搜索列表
    private void showResults(boolean isGroup) {
        // INVISIBLE rather than GONE keeps the hidden list's layout space.
        if (isGroup) {
            groupRv.setVisibility(View.VISIBLE);
            listRv.setVisibility(View.INVISIBLE);
        } else {
            groupRv.setVisibility(View.INVISIBLE);
            listRv.setVisibility(View.VISIBLE);
        }
    }


    /**************************************************************************************************************************************************************
     * 搜索逻辑 - 搜索时的高亮、搜索框切换样式、调接口
     *************************************************************************************************************************************************************/

    private void performSearch(String query) {
        // Passed to configAdapter.search as the highlight colour for matched text.
        final int searchTextSelectColor = getResources().getColor(R.color.explore_search_result_item_select_text);

        // 1. 没有输入搜索词
        searchText = query;
        // searchText is set before this check, so clearing the box stores an empty query and
        // recordSearch then logs nothing.
        if (TextUtils.isEmpty(query)) {
            noResultTv.setVisibility(View.GONE);

            // 如果上次是搜索后 -> 切换到常规布局

            if (searchActive) {
                // Goes back to the group layout only if a search was showing; an empty query on
                // the group layout changes nothing.
                searchActive = false;
                if (searchSrcText != null) searchSrcText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                showResults(true);
            }
            return;
        }

        // 2.输入搜索词

        // 2.1 搜索前要做的 Layout 处理 (布局只需初始化一次)
        if (!searchActive) {
            // The first non-empty query after an empty one makes the text bold and shows the
            // result list.
            if (searchSrcText != null) searchSrcText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            searchActive = true;
            showResults(false);
        }

        if (configAdapter == null || valueAdapter == null) {
            return;
        }

        // 2.2 搜索的具体业务逻辑实现 -> 调用
        List<DisSearchConfigAdapter.SearchResultVo> results = configAdapter.search(searchTextSelectColor, query);

        // Null and empty results both show the no-result text; for example, a query returning 3
        // rows hides it, one returning 0 shows it.
        if (results != null && results.size() > 0) {
            noResultTv.setVisibility(View.GONE);
        } else {
            noResultTv.setVisibility(View.VISIBLE);
        }
        // 2.3 设置搜索结果
        valueAdapter.updateResults(results, query);

    }

    /**************************************************************************************************************************************************************
     * 页面跳转
     *************************************************************************************************************************************************************/

    public static void start(Activity fromActivity, String searchText, boolean withAnim, Map<Long, WorkoutData> allWorkout, Map<Long, WorkoutListData> allWorkoutLists, Class configAdapter) {
        // Fresh HashMaps make both extras Serializable whatever Map type callers pass, and a null
        // map arrives as an empty one.
        Map<Long, WorkoutData> intentWorkoutData = new HashMap();
        Map<Long, WorkoutListData> intentWorkoutListData = new HashMap();
        if (allWorkout != null) {
            intentWorkoutData.putAll(allWorkout);
        }
        if (allWorkoutLists != null) {
            intentWorkoutListData.putAll(allWorkoutLists);
        }

        Intent intent = new Intent(fromActivity, DisSearchActivity.class);
        intent.putExtra("intent_workoutdata", (Serializable) intentWorkoutData);
        intent.putExtra("intent_workoutlistdata", (Serializable) intentWorkoutListData);
        intent.putExtra("intent_searchtext", searchText);
        // The config class travels as a Serializable extra; loadConfig instantiates it on the
        // other side.
        intent.putExtra("intent_config", configAdapter);

        fromActivity.startActivity(intent);
        if (!withAnim) {
            // Passing 0 and 0 turns off the open animation when withAnim is false.
            fromActivity.overridePendingTransition(0, 0);
        }
    }


    /**************************************************************************************************************************************************************
     * 页面关闭
     *************************************************************************************************************************************************************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through goBack, so the search end is logged and the
        // config adapter decides how to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            goBack();
        }
    }

    private void goBack() {
        // Without a config adapter the screen just finishes; otherwise leaving is handed to
        // configAdapter.back, and finish is not called here.
        if (configAdapter == null) {
            recordSearch();
            finish();
            return;
        }
        recordSearch();
        configAdapter.back(this);
    }

    private void recordSearch() {
        // isEmpty covers both null and empty, so only a real query is logged.
        if (!TextUtils.isEmpty(searchText)) {
            Analytics.logSearchEnd(this, searchText);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            // If wrapping throws, the plain base context is attached instead, so the activity
            // still gets a context.
            super.attachBaseContext(WorkoutDataMerger.getInstance().wrapContext(newBase));
        } catch (Exception e) {
            e.printStackTrace();
            super.attachBaseContext(newBase);
        }
    }

    /**************************************************************************************************************************************************************
     * 其他 -
     *************************************************************************************************************************************************************/

    private static class ValueAdapter extends RecyclerView.Adapter<ValueAdapter.ValueViewHolder> {
        /**
         * Search results from configAdapter.search. A null entry shows an empty title and gets no
         * click listener.
         */
        List<DisSearchConfigAdapter.SearchResultVo> results = new ArrayList<>();
        /**
         * As a static nested class it reaches the config only through this reference; clicks do
         * nothing while it is null.
         */
        private DisSearchConfigAdapter configAdapter;
        /**
         * Query that produced the current rows; a click logs it with the clicked title only when
         * it is non-empty.
         */
        private String keyword = "";

        public ValueAdapter(DisSearchConfigAdapter configAdapter) {
            this.configAdapter = configAdapter;
        }

        @Override
        public ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ValueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_search_value_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ValueViewHolder holder, int position) {
            final DisSearchConfigAdapter.SearchResultVo result = results.get(position);
            if (result == null) {
                holder.titleView.setText("");
                // Clearing the listener matters because a recycled holder would otherwise keep the
                // click handler of its earlier row.
                holder.itemView.setOnClickListener(null);
                return;
            }

            holder.titleView.setText(result.titleString);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (configAdapter == null || result == null) {
                        return;
                    }

                    Object item = result.item;
                    // WorkoutData items go to clickWorkout and WorkoutListData items to
                    // clickWorkoutList, each logged with its id; other item types run no action
                    // but can still log the search click below.
                    if (item instanceof WorkoutData) {

                        WorkoutData workoutData = (WorkoutData) item;
                        if (workoutData != null) {
                            Analytics.logWorkoutClick(v.getContext(), workoutData.getId());
                            configAdapter.clickWorkout(v.getContext(), workoutData);
                        }

                    } else if (item instanceof WorkoutListData) {
                        WorkoutListData listData = (WorkoutListData) item;
                        if (listData != null) {
                            Analytics.logWorkoutListClick(v.getContext(), listData.id);
                            configAdapter.clickWorkoutList(v.getContext(), listData);
                        }
                    }

                    if (!keyword.isEmpty())
                        Analytics.logSearchClick(v.getContext(), keyword, result.titleString.toString());

                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        /**
         * A null list leaves the current rows as they are, while keyword is updated either way.
         */
        public void updateResults(List<DisSearchConfigAdapter.SearchResultVo> list, String query) {
            if (list != null) {
                results.clear();
                this.results.addAll(list);
                notifyDataSetChanged();
            }
            keyword = query;
        }

        class ValueViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ValueViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_tv);
            }
        }

    }

    private static class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
        /**
         * Groups from DataLoader, each rendered as a title and a row of chips.
         */
        List<WorkoutGroup> items = new ArrayList<>();
        private DisSearchConfigAdapter configAdapter;

        public GroupAdapter(DisSearchConfigAdapter configAdapter) {
            this.configAdapter = configAdapter;
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_search_group_item, parent, false));
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            final WorkoutGroup group = items.get(position);
            if (group == null) return;

            holder.titleView.setText(group.getTitle());

            // Recycled holders still carry the chips of the group they last showed; without this
            // removal chips from several groups would pile up.
            holder.flowLayout.removeAllViews();

            if (group.getItems() == null) return;
            for (WorkoutItem item : group.getItems()) {

                if (configAdapter != null) {
                    // Only workout or workout-list items get a chip; configAdapter builds the
                    // view, and this method adds it to the flow layout.
                    if (item != null && (item.isWorkout() || item.isWorkoutList())) {
                        final View view = configAdapter.addFlowItemView(holder.itemView.getContext(), holder.flowLayout, item);
                        holder.flowLayout.addView(view);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void update(List<WorkoutGroup> list) {
            // A null list is ignored and the current groups stay.
            if (list != null) {
                items.clear();
                items.addAll(list);
                notifyDataSetChanged();
            }
        }

        class GroupViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            FlowLayout flowLayout;

            public GroupViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.title_tv);
                flowLayout = itemView.findViewById(R.id.flow_layout);

                // Right-to-left layouts align the chips to the right, others to the left.
                if (ScreenWakeHelper.getInstance().isRtl(itemView.getContext())) {
                    flowLayout.setGravity(Gravity.RIGHT);
                } else {
                    flowLayout.setGravity(Gravity.LEFT);
                }
            }
        }
    }
}
