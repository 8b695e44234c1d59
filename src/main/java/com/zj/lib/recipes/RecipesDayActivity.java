/*
 * Shows one day of a recipe plan: the day's items arrive as a JSON list in the launching intent,
 * Gson parses them into a DayInfo, and DayAdapter shows them in a RecyclerView, with a check
 * button that toggles the day's done state. onCreate builds the day holder, the ad container, the
 * views and the adapter in that order. onResume and pull-to-refresh both call loadContent, which
 * fills the adapter and may request an ad into the container the adapter was given. Leaving goes
 * through handleBack, which either asks ActivityTracker to finish or calls finishWithResult
 * directly.
 */
package com.zj.lib.recipes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zj.lib.recipes.view.NoInternetConnectionView;

import app.telrovan.TelroVanManager;
import app.recipes.AdConfig;
import app.recipes.AdMarkHelper;
import app.recipes.Analytics;
import app.recipes.ErrorLogger;
import app.recipes.RecipesConfig;
import app.recipes.TrackingHelper;
import tracker.ActivityTracker;
import model.DayInfo;
import entity.DayItem;
import im.StringDecoder;
import admodel.AdError;
import admodel.AdInfo;
import adloader.AdLoader;
import adlistener.AdEventListener;
import adrequest.AdCallback;
import ui.DayAdapter;
import faq.FaqHandler;

import java.util.List;

public class RecipesDayActivity extends ToolbarActivity {
    public static final String SCREEN_NAME = StringDecoder.decode("", "");

    public static final String EXTRA_DAY_INDEX = StringDecoder.decode("", "");
    public static final String EXTRA_PLAN_ID = StringDecoder.decode("", "");
    public static final String EXTRA_TITLE = StringDecoder.decode("", "");
    public static final String EXTRA_LIST_JSON = StringDecoder.decode("", "");

    /**
     * Assigned only in onCreate when the intent carries a non-negative day index; setupViews,
     * loadContent, the click listener and finishWithResult all read it.
     */
    private DayInfo dayHelper;
    private int dayIndex = 0;
    /**
     * Check state read once at creation; finishWithResult compares the current state against it to
     * choose the activity result.
     */
    private boolean initialChecked = false;
    private ImageView checkButton;
    private SwipeRefreshLayout swipeRefresh;
    private NoInternetConnectionView emptyView;
    private RecyclerView recyclerView;
    private DayAdapter adapter;
    /**
     * Created in initContainerLayout before initAdapter, so the adapter receives a non-null
     * container; onAdLoaded swaps ad views into it.
     */
    private LinearLayout adContainer;
    private AdLoader adLoader;
    /**
     * Read only in loadContent's age check; zero means unset and skips that branch.
     */
    protected long adShownTime;
    /**
     * Set when an ad view arrives; zero skips the delay check in loadContent.
     */
    protected long adLoadedTime;
    private boolean faqEnabled;

    AlertDialog finishedDialog;
    private Handler handler = new Handler();
    /**
     * Posted 2000 ms after the finished dialog is shown so it closes itself.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
        }
    };

    /**
     * Example: a day unchecked at creation and toggled once reports RESULT_OK with the day index;
     * toggled twice, the states match again and RESULT_CANCELED is set.
     */
    private void finishWithResult() {
        TrackingHelper.logEvent(this, SCREEN_NAME, StringDecoder.decode("", ""), "");
        ErrorLogger.logError(this, SCREEN_NAME, StringDecoder.decode("", ""));
        Analytics.getInstance().trackEvent(StringDecoder.decode("", ""));
        if (initialChecked != dayHelper.isChecked(this)) {  // check status was changed
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_DAY_INDEX, dayIndex);
            setResult(Activity.RESULT_OK, resultIntent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
        // Applied right after finish so the exit uses the two animation resources from sectionIds;
        // when the array is null the default transition runs.
        if (TelroVanManager.sectionIds != null) {
            overridePendingTransition(TelroVanManager.sectionIds[0], TelroVanManager.sectionIds[1]);
        }
    }

    /**
     * Any exception from dismissing is printed and swallowed, so calls from onPause or the delayed
     * runnable never propagate an error.
     */
    private void dismissDialog() {
        try {
            if (finishedDialog != null && finishedDialog.isShowing()) {
                finishedDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        checkButton = (ImageView) findViewById(R.id.fab_finished);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = (NoInternetConnectionView) findViewById(R.id.emptyView);
    }

    private void initAdapter() {
        // The adapter is handed the ad container here, so initContainerLayout must have run first.
        adapter = new DayAdapter(this, adContainer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipes_day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RecipesConfig.isRecipesFullShown(this)) {
            ActivityTracker.getInstance().register(this, null);
        }

        // getIntExtra defaults to 0, so a missing extra opens day 0; a negative index skips the
        // whole setup and leaves dayHelper unset.
        if (getIntent() != null && getIntent().getIntExtra(EXTRA_DAY_INDEX, 0) >= 0) {
            dayIndex = getIntent().getIntExtra(EXTRA_DAY_INDEX, 0);
            String dayTitle = getIntent().getStringExtra(EXTRA_TITLE);
            // A TypeToken keeps the generic element type so Gson builds DayItem objects rather
            // than maps; a missing extra gives a null list.
            List<DayItem> dayList = new Gson().fromJson(getIntent().getStringExtra(EXTRA_LIST_JSON),
                    new TypeToken<List<DayItem>>() {
                    }.getType());
            String externalId = getIntent().getStringExtra(EXTRA_PLAN_ID);
            dayHelper = new DayInfo(externalId, dayTitle, dayList);
            initialChecked = dayHelper.isChecked(this);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(dayTitle);
            }
        }
        // Whenever the tracker calls this callback's onStart, the activity finishes with its
        // result.
        ActivityTracker.getInstance().addCallback(new ActivityTracker.Callback() {
            @Override
            public void onStart() {
                finishWithResult();
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onPause() {
            }
        });
        // Order matters: the container must exist before the adapter is built, and the views must
        // be bound before setupViews touches them.
        initContainerLayout();
        bindViews();
        initAdapter();
        setupViews();
    }

    private void initContainerLayout() {
        adContainer = new LinearLayout(this);
        adContainer.setOrientation(LinearLayout.VERTICAL);
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("RestrictedApi")
    private void setupViews() {
        // Stays hidden until loadContent finds a non-null day list.
        checkButton.setVisibility(View.INVISIBLE);
        setCheckIcon(dayHelper.isChecked(this));

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.logEvent(RecipesDayActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), "" + dayIndex);
                ErrorLogger.logError(RecipesDayActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Analytics.getInstance().trackEvent(StringDecoder.decode("", "") + dayIndex);

                // The state is read before toggling, so the dialog appears only when moving from
                // unchecked to checked.
                if (!dayHelper.isChecked(RecipesDayActivity.this)) {
                    showFinishedDialog();
                }
                // toggleChecked returns the new state, which drives the icon without reading the
                // state again.
                boolean newCheckedState = dayHelper.toggleChecked(RecipesDayActivity.this);
                setCheckIcon(newCheckedState);
            }
        });

        emptyView.setVisibility(View.GONE);
        swipeRefresh.setColorSchemeResources(R.color.recipes_refresh_indicator_color);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContent();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.recipes_day_item_left_spacing),
                getResources().getDimensionPixelSize(R.dimen.recipes_day_item_right_spacing),
                getResources().getDimensionPixelSize(R.dimen.recipes_day_item_vertical_spacing)));
        recyclerView.setAdapter(adapter);

        FaqHandler faqHandler = TelroVanManager.adCallback;
        // Stored for onCreateOptionsMenu, which inflates the FAQ menu only when this is true.
        faqEnabled = faqHandler != null && faqHandler.isAvailable(this);
        // The spinner runs until loadContent, first called from onResume, clears it.
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Passed to ActivityTracker.requestFinish; when the tracker reports false the activity
     * finishes here, and when true nothing happens in this method.
     */
    private void finishIfFailed(boolean canShowInterstitial) {
        if (!canShowInterstitial) {
            finishWithResult();
        }
    }

    @SuppressLint("RestrictedApi")
    private void loadContent() {
        // With no days the adapter is left alone and the check button stays hidden, but the
        // refresh and visibility resets below still run.
        if (dayHelper.getDays() != null) {
            adapter.setDays(dayHelper.getDays());
            checkButton.setVisibility(View.VISIBLE);
            if (TelroVanManager.enabled && RecipesConfig.isRecipesCardShown(this)) {
                // drop an ad that has been around for too long so a fresh one is requested
                if (adLoader != null) {
                    // Example: with an interval of 60000 ms and an ad shown 90000 ms ago, the
                    // loader is released and a new one is requested below; otherwise a load older
                    // than the delay setting forces the same refresh.
                    if (adShownTime != 0 && System.currentTimeMillis() - adShownTime > AdConfig.getIntervalMillis(this)) {
                        adLoader.release(this);
                        adLoader = null;
                    } else if (adLoadedTime != 0 && System.currentTimeMillis() - adLoadedTime > AdConfig.getDelayMillis(this)) {
                        adLoader.release(this);
                        adLoader = null;
                    }
                }
                if (adLoader == null) {
                    AdCallback adCallback = new AdCallback(new AdEventListener() {
                        @Override
                        public void onAdLoaded(Context ct, final View view, AdInfo info) {
                            AdMarkHelper.applyAdMark(ct, view, info);
                            if (view != null && adContainer != null) {
                                // Clearing first keeps at most one ad view in the container when a
                                // new ad arrives.
                                adContainer.removeAllViews();
                                adContainer.setVisibility(View.VISIBLE);
                                view.setVisibility(View.VISIBLE);
                                adContainer.addView(view);
                            }
                            adLoadedTime = System.currentTimeMillis();
                        }

                        @Override
                        public void onAdFailed(AdError error) {
                            // Releasing and nulling on failure lets the next loadContent start a
                            // fresh request.
                            if (adLoader != null) {
                                adLoader.release(RecipesDayActivity.this);
                                adLoader = null;
                            }
                        }

                        @Override
                        public void onAdClicked(Context context, AdInfo info) {
                        }
                    });
                    // Shared listeners from TelroVanManager are added to the same callback as the
                    // local one.
                    adCallback.addAll(TelroVanManager.adListener);
                    adLoader = new AdLoader();
                    adLoader.load(this, adCallback, AdConfig.isAdEnabled(this));
                }
            }
        }
        // After every load the swipe gesture is turned off and the spinner stopped; the list is
        // shown and the empty view hidden whether or not days were present.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void setCheckIcon(boolean done) {
        if (done) {
            checkButton.setImageResource(R.drawable.recipes_ic_check_enable);
        } else {
            checkButton.setImageResource(R.drawable.recipes_ic_check_disable);
        }
    }

    private void handleBack() {
        // When the full recipes mode is on, the tracker decides how to finish and reports back
        // through finishIfFailed.
        if (RecipesConfig.isRecipesFullShown(this)) {
            ActivityTracker.getInstance().requestFinish(this, this::finishIfFailed);
        } else {
            finishWithResult();
        }
    }

    private void showFinishedDialog() {
        // Removing the pending timer and closing any open dialog keeps only one dialog and one
        // timer alive.
        handler.removeCallbacks(dismissRunnable);
        dismissDialog();
        finishedDialog = new AlertDialog.Builder(this, R.style.recipes_alert_dialog_theme).setView(getLayoutInflater().inflate(R.layout.recipes_dialog_day_finished, null)).create();
        finishedDialog.show();
        // A manual dismissal cancels the timer so it does not fire later against a closed dialog.
        finishedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(dismissRunnable);
            }
        });
        handler.postDelayed(dismissRunnable, 2000);
    }

    @Override
    protected String getLogTag() {
        return SCREEN_NAME;
    }

    @Override
    protected void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (faqEnabled) {
            getMenuInflater().inflate(R.menu.recipes_menu_faq, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (adLoader != null) {
            // Releases the loader's resources before the activity is torn down.
            adLoader.release(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default finish never runs and the result logic in
        // handleBack applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            handleBack();
            return true;
        } else if (id == R.id.recipes_faq) {
            if (TelroVanManager.adCallback != null) {
                ErrorLogger.logError(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                TelroVanManager.adCallback.showFaq(this);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled and the dialog closed so neither outlives the visible window.
        handler.removeCallbacks(dismissRunnable);
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the content, and the ad age checks in loadContent may replace the
        // ad.
        loadContent();
    }

    /**
     * Adds horizontal and top spacing around list items, keyed on the adapter's view types.
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spaceLeft;
        private final int spaceRight;
        private final int spaceTop;

        SpacingItemDecoration(int left, int right, int top) {
            spaceLeft = left;
            spaceRight = right;
            spaceTop = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int viewType = parent.getAdapter().getItemViewType(position);
            outRect.left = spaceLeft;
            outRect.right = spaceRight;
            // view type 3 spans the full width, view type 2 and items right after type 3 get no top spacing
            if (viewType == 3) {
                outRect.top = 0;
                outRect.bottom = 0;
                outRect.left = 0;
                outRect.right = 0;
            } else if (viewType == 2) {
                outRect.top = 0;
            } else {
                // Example: an item at position 4 following a type-3 item at position 3 gets no top
                // gap; the position check keeps position 0 from querying index -1.
                if (position - 1 >= 0 && parent.getAdapter().getItemViewType(position - 1) == 3) {
                    outRect.top = 0;
                } else {
                    outRect.top = spaceTop;
                }
            }
        }
    }
}
