/*
 * Shows a week of recipe days as swipeable tabs. onCreate builds the views and starts
 * loadShoppingList, which parses a JSON asset on a worker thread. The parsed list comes back on
 * the UI thread through the static showRecipes to setupTabs. setupTabs fills the pager adapter and
 * restores the tab index saved in preferences. Each tab selection saves that index again and
 * refreshes the tab's fragment. The back key and the home button both go through exitActivity, and
 * the FAQ menu item appears only when checkFaqAvailable found a callback during onCreate.
 */
package com.zj.lib.recipes;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.telrovan.TelroVanManager;
import recipes.ui.DayRecipesFragment;
import model.RecipeDay;
import prefs.IapUtils;
import tabs.TabFillHelper;
import im.StringDecoder;
import ui.RecipesPagerAdapter;
import app.recipes.Analytics;
import app.recipes.AssetJsonLoader;
import app.recipes.ErrorLogger;
import app.recipes.TrackingHelper;

import java.util.List;

public class RecipesWeeklyShoppingListActivity extends ToolbarActivity {

    private final static String LOG_TAG = StringDecoder.decode("", "");

    private ViewPager viewPager;
    TabLayout tabLayout;
    private RecipesPagerAdapter pagerAdapter;
    private View progressView;
    /**
     * Read by onCreateOptionsMenu and set once in onCreate by checkFaqAvailable.
     */
    private boolean hasFaq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initExtras();
        checkFaqAvailable();
    }

    private void exitActivity() {
        TrackingHelper.logEvent(this, LOG_TAG, StringDecoder.decode("", ""), "");
        ErrorLogger.logError(this, LOG_TAG, StringDecoder.decode("", ""));
        Analytics.getInstance().log(StringDecoder.decode("", ""));
        finish();
        // The first two entries are passed as the enter and exit animation resources, after
        // finish, so they apply to this activity closing.
        int[] sectionIds = TelroVanManager.sectionIds;
        if (sectionIds != null) {
            overridePendingTransition(sectionIds[0], sectionIds[1]);
        }
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        progressView = findViewById(R.id.progress);
        // Stays visible until the background load finishes; the UI-thread callback in
        // loadShoppingList hides it.
        progressView.setVisibility(View.VISIBLE);
        loadShoppingList();
    }

    private void checkFaqAvailable() {
        hasFaq = TelroVanManager.adCallback != null && TelroVanManager.adCallback.isAvailable(this);
    }

    //加载页面+Tab数据
    private void setupTabs(List<RecipeDay> lists) {
        // A null or empty result leaves the pager without an adapter, while the progress view has
        // already been hidden.
        if (lists == null || lists.size() <= 0) {
            return;
        }

        // Only lists of three or more raise the limit; for seven days it becomes 6, so every day's
        // page stays alive, while one or two days are covered by the ViewPager default of 1.
        if (lists.size() - 1 > 1) {
            viewPager.setOffscreenPageLimit(lists.size() - 1);
        }
        // The adapter is reused across calls, and the clear below drops earlier pages so a second
        // call does not duplicate days.
        if (pagerAdapter == null) {
            pagerAdapter = new RecipesPagerAdapter(getSupportFragmentManager());
        }

        //先清除现有的Adapter页面数据
        pagerAdapter.clear();
        // Index of the last selected tab, written by the tab listener below; it is 0 when nothing
        // has been saved yet.
        int dayIndex = IapUtils.getInt(this, StringDecoder.decode("", ""), 0);

        int index = 0;
        for (RecipeDay day : lists) {
            // Exactly one page, the one at the saved index, is added with true; if the saved index
            // is past the end, no page is.
            if (dayIndex == index) {
                pagerAdapter.addPage(day, true);
            } else {
                pagerAdapter.addPage(day, false);
            }
            index++;
        }

        viewPager.setAdapter(pagerAdapter);

        // A stale index, such as 7 saved when only 5 days load, is ignored and the pager stays on
        // its first page.
        if (dayIndex < pagerAdapter.getPageCount()) {
            viewPager.setCurrentItem(dayIndex);
        }

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        TabFillHelper helper = new TabFillHelper(tabLayout, viewPager);
        helper.setAutoFill(true);

        // Calling super in onTabSelected keeps the ViewPagerOnTabSelectedListener behaviour, so a
        // tapped tab still moves the pager.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                //页面滑动时刷新当前Fragment的数据

                RecipesPagerAdapter recipesPagerAdapter = getPagerAdapter(RecipesWeeklyShoppingListActivity.this);
                // The fragment for that position may not exist or be attached yet, so it is
                // refreshed only when present and added.
                Fragment fragment = recipesPagerAdapter.getFragment(tab.getPosition());
                if (fragment != null && fragment.isAdded()) {
                    ((DayRecipesFragment) fragment).refreshRecipes();
                }
                TrackingHelper.logEvent(RecipesWeeklyShoppingListActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(tab.getPosition()));
                ErrorLogger.logError(RecipesWeeklyShoppingListActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + tab.getPosition());
                Analytics.getInstance().log(StringDecoder.decode("", ""));
                // Saving the position here is what lets the next setupTabs reopen on this day.
                IapUtils.putInt(RecipesWeeklyShoppingListActivity.this, StringDecoder.decode("", ""), tab.getPosition());

            }
        });
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    private void initExtras() {

    }

    /**
     * 通过json填充页面
     */
    private void loadShoppingList() {
        // Parsing runs off the main thread; only the result crosses back through runOnUiThread,
        // because views may be touched only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The anonymous TypeToken carries the generic List<RecipeDay> type to Gson, which
                // a plain class literal cannot express.
                final List<RecipeDay> recipes = AssetJsonLoader.loadFromAssets(
                        RecipesWeeklyShoppingListActivity.this,
                        StringDecoder.decode("", ""),
                        new com.google.gson.reflect.TypeToken<List<RecipeDay>>() {
                        }.getType());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getProgressView(RecipesWeeklyShoppingListActivity.this).setVisibility(View.GONE);
                        showRecipes(RecipesWeeklyShoppingListActivity.this, recipes);
                    }
                });
            }
        }).start();
    }

    /**
     * Used by the anonymous listener and runnable to read private fields of the given activity.
     */
    static RecipesPagerAdapter getPagerAdapter(RecipesWeeklyShoppingListActivity activity) {
        return activity.pagerAdapter;
    }

    static View getProgressView(RecipesWeeklyShoppingListActivity activity) {
        return activity.progressView;
    }

    //显示页面
    static void showRecipes(RecipesWeeklyShoppingListActivity activity, List<RecipeDay> lists) {
        activity.setupTabs(lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipes_shopping_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when the FAQ check passed, so otherwise no recipes_faq item
        // exists to select.
        if (hasFaq) {
            getMenuInflater().inflate(R.menu.recipes_menu_faq, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override

    //点击返回退出

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is logged and the activity finished here, and the event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitActivity();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            exitActivity();
            return true;

        }

        if (itemId == R.id.recipes_faq) {
            // The callback is checked for null again at click time instead of relying on hasFaq.
            if (TelroVanManager.adCallback != null) {
                ErrorLogger.logError(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                TelroVanManager.adCallback.showFaq(this);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected void setupActionBar() {
        // ToolbarActivity.onCreate calls this after setSupportActionBar, and it sets the title and
        // up arrow only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.recipes_shopping_list));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
