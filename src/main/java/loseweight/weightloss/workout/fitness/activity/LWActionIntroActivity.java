/*
 * Shows the actions planned for the current workout day before it starts, or, when the intent
 * carries an empty list, records a rest day and shows the day result. setupViews runs initViews,
 * initData and setupActionBar in that order, since each step uses views or data from the one
 * before. The parent's onSplashAdClosed and onFullAdClosed hooks lead to showAdThenStart, which
 * may show a splash or full-screen ad and, directly or through an ad's close listener, reaches
 * startNextPage. That method launches LWDoActionActivity for a non-empty list or stores rest-day
 * progress and returns to LWIndexActivity. Back and home always log and return to LWIndexActivity.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalor.thirtydaylib.ThirtyDayManager;
import com.cylalor.thirtydaylib.activity.LWDoActionActivity;
import com.cylalor.thirtydaylib.activity.MediaPermissionActivity;
import com.cylalor.thirtydaylib.ads.FullAdManager;
import com.cylalor.thirtydaylib.data.RecordDb;
import com.cylalor.thirtydaylib.model.ActionInfo;
import com.cylalor.thirtydaylib.model.ActionItem;
import com.cylalor.thirtydaylib.model.WorkoutRecord;
import com.cylalor.thirtydaylib.utils.EventLogger;
import com.cylalor.thirtydaylib.utils.SpUtils;
import com.cylalor.thirtydaylib.utils.UiUtils;
import com.cylalor.thirtydaylib.utils.WorkoutUtils;
import com.cylalor.thirtydaylib.view.SingleClickListener;
import com.cylalor.thirtydaylib.view.adapter.CommonAdapter;
import com.cylalor.thirtydaylib.view.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import loseweight.weightloss.workout.fitness.LWIndexActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.ads.SplashAdManager;
import app.reminder.ReminderManager;

public class LWActionIntroActivity extends MediaPermissionActivity {

    private ListView listView;
    private View startButton;
    private ViewGroup restDayLayout;
    private TextView startText;
    /**
     * Replaced by the intent's list in initData; it is null when the extra is absent, and then
     * most of initData is skipped.
     */
    private ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public static String LIST_EXTRA = "list";
    public static String NAME_EXTRA = "name";
    public static String SHOW_COMPLETE_EXTRA = "show_complete";
    public static String HAS_COMPLETE_EXTRA = "has_complete";
    private CommonAdapter<ActionItem> actionAdapter;
    /**
     * Action metadata keyed by action id, used for each row's name and unit.
     */
    private HashMap<Integer, ActionInfo> actionInfoMap = new HashMap<>();
    private TextView headerDayText;
    /**
     * Passed to showDayResult; onActivityResult answers only results with this code.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Guards startDoAction so LWDoActionActivity is started at most once, even if startNextPage
     * runs more than once.
     */
    private boolean isStarted = false;
    private boolean isCompleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lw_activity_action_intro;
    }

    @Override
    public void setupData() {
    }

    @Override
    public void setupViews() {
        initViews();
        initData();
        setupActionBar();
    }

    @Override
    public void setupListeners() {
    }

    public void initViews() {
        listView = (ListView) findViewById(R.id.ly_actionlist);
        startButton = findViewById(R.id.btn_start);
        restDayLayout = (ViewGroup) findViewById(R.id.layout_rest_day);
        startText = (TextView) findViewById(R.id.text_start);
    }

    public void initData() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.lw_item_action_intro_list_header, null);
        headerDayText = (TextView) headerView.findViewById(R.id.tv_day);
        // The header and footer are added as non-selectable views, before setupAdapter sets the
        // adapter.
        listView.addHeaderView(headerView, null, false);

        View footView = LayoutInflater.from(this).inflate(R.layout.lw_item_action_intro_list_footer, null);
        listView.addFooterView(footView, null, false);

        int dayStartIndex = WorkoutUtils.getDayIndex(this);
        int completeIndex = SpUtils.getInt(this,
                WorkoutUtils.getDayProgressKey(this),
                -1);
        // No stored progress gives -1, so day index 0 is not complete; a stored 3 with day index 2
        // gives true.
        isCompleted = (completeIndex >= dayStartIndex);
        // Unchecked cast of the serializable extra; a missing extra yields null.
        actions = (ArrayList<ActionItem>) getIntent().getSerializableExtra(LIST_EXTRA);
        actionInfoMap = ThirtyDayManager.getInstance(getApplicationContext()).getActionInfoMap();
        if (actions != null) {
            // An empty list marks a rest day: the finish listener is told, the rest day is saved
            // and data reloaded, the category and level are remembered, and the day result screen
            // opens for a result.
            if (actions.size() == 0) {
                if (ThirtyDayManager.getInstance(this).dayFinishListener != null) {
                    ThirtyDayManager.getInstance(this).dayFinishListener.onDayFinish();
                }
                WorkoutUtils.updateRestDay(this);
                // Rest day: store an empty workout record
                saveRecord();
                ThirtyDayManager.getInstance(this).reloadData();
                // remember the last category and level
                SpUtils.putInt(this,
                        "tag_category_last_pos",
                        WorkoutUtils.getCategory(this));
                SpUtils.putInt(this,
                        "tag_level_last_pos",
                        WorkoutUtils.getLevel(this));

                restDayLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                startText.setText(getResources().getString(R.string.td_finished));
                WorkoutUtils.showDayResult(this, WorkoutUtils.getWorkoutType(this), WorkoutUtils.getDayIndex(this), REQUEST_CODE);
            } else if (actions.size() != 0) {
                restDayLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                startText.setText(getResources().getString(R.string.start));
            }
            // The adapter is set for an empty list too, so the list view has an adapter either
            // way.
            setupAdapter();
            startButton.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // The label is category-level-day with the day counted from 1; category 1,
                    // level 2, day index 4 gives "1-2-5".
                    EventLogger.logEvent(
                            LWActionIntroActivity.this,
                            "LWActionIntroActivity",
                            "点击start",
                            WorkoutUtils.getCategory(LWActionIntroActivity.this)
                                    + "-"
                                    + WorkoutUtils.getLevel(LWActionIntroActivity.this)
                                    + "-"
                                    + (WorkoutUtils.getDayIndex(LWActionIntroActivity.this) + 1)
                    );

                    requestMediaPermission(getString(R.string.td_permission_explained_text_tts_needs_media));
                }
            });
            // Runs only when the intent carried a list.
            UiUtils.setupWindow(this);
        }
    }

    /**
     * Reminders are refreshed and this screen finished so back from the workout does not return
     * here; any exception is printed and ignored.
     */
    private void startDoAction() {
        try {
            if (!isStarted) {
                isStarted = true;
                ReminderManager.getInstance().refreshReminders(this, true);
                Intent intent = new Intent(this, LWDoActionActivity.class);
                intent.putExtra(LWDoActionActivity.EXTRA_ACTION_LIST, actions);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAdapter() {
        actionAdapter = new CommonAdapter<ActionItem>(this, actions, R.layout.lw_item_action_intro_list) {
            @Override
            public void bindView(ViewHolder holder, ActionItem item, int position) {
                // A row whose item or metadata is missing is left unbound.
                if (item == null || actionInfoMap == null || actionInfoMap.get(item.actionId) == null) {
                    return;
                }
                TextView name = (TextView) holder.getView(R.id.tv_action_name);
                TextView num = (TextView) holder.getView(R.id.tv_action_num);
                WorkoutUtils.setText(name, actionInfoMap.get(item.actionId).name);
                String unit = "";
                // Only the unit "s" adds a suffix: a count of 30 shows "30 s", while another unit
                // shows the bare count, e.g. "12".
                if (TextUtils.equals("s", actionInfoMap.get(item.actionId).unit)) {
                    unit = " s";
                }
                WorkoutUtils.setText(num, item.count + unit);
            }
        };
        listView.setAdapter(actionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                EventLogger.logEvent(
                        LWActionIntroActivity.this,
                        "LWActionIntroActivity",
                        "点击返回",
                        "左上角"
                );
                goBackToIndex();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Result code 301 from the day result screen is passed up to the caller and closes
            // this screen; other results are ignored.
            if (resultCode == 301) {
                setResult(301);
                finish();
            }
        }
    }

    public void setupActionBar() {
        // No title is set when the name extra is absent.
        String pageName = getIntent().getStringExtra(NAME_EXTRA);
        if (pageName != null) {
            int day = 0;
            // name is day+1.
            if (TextUtils.isDigitsOnly(pageName)) {
                day = Integer.parseInt(pageName) - 1;
            }
            String title = WorkoutUtils.getDayTitle(this, day);
            // A rest day replaces the day title, which relies on initData having set actions
            // before this runs.
            if (actions != null && actions.size() == 0) {
                title = getString(R.string.td_rest_day);
            }

            getSupportActionBar().setTitle(title);
            // The header view exists once initData has inflated it.
            if (headerDayText != null) {
                headerDayText.setText(title);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public String getScreenName() {
        return "运动开始页面";
    }

    public boolean isDestroyed = false;

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        listView = null;
        // The ad listeners are anonymous classes holding this activity, so they are cleared to
        // stop the singletons from calling startNextPage on it after destruction.
        SplashAdManager.getInstance().setListener((SplashAdManager.AdListener) null);
        FullAdManager.getInstance().setListener((FullAdManager.AdListener) null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and sent to the index screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventLogger.logEvent(
                    LWActionIntroActivity.this,
                    "LWActionIntroActivity",
                    "点击返回",
                    "硬件返回"
            );
            goBackToIndex();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBackToIndex() {
        Intent intent = new Intent(this, LWIndexActivity.class);
        startActivity(intent);
        // Slides the index screen in from the left before this one closes.
        overridePendingTransition(R.anim.td_slide_in_left,
                R.anim.td_slide_out_right);
        finish();
    }

    // ============== Ad Related =====================

    private void showAdThenStart() {
        // Set on every path, so closing a full ad always continues to the next page.
        FullAdManager.getInstance().setListener(new FullAdManager.AdListener() {
            @Override
            public void onAdClosed() {
                startNextPage();
            }
        });
        // Ads are tried only when they are not removed and no full ad has been shown yet;
        // otherwise the next page starts at once.
        if (!com.cylalor.thirtydaylib.data.AdState.getInstance().adRemoved && !com.cylalor.thirtydaylib.data.AdState.getInstance().fullAdShown) {
            SplashAdManager.getInstance().setListener(new SplashAdManager.AdListener() {
                @Override
                public void onAdClosed() {
                    startNextPage();
                }
            });
            if (ThirtyDayManager.getInstance(this).adEnabled) {
                // While startPageVisited is false no ad is tried; this method then sets it true,
                // so a later call with ads enabled tries the splash ad first, then the full ad,
                // and starts directly only if neither shows.
                if (ThirtyDayManager.startPageVisited) {
                    boolean isFullShowing = SplashAdManager.getInstance().showAd((Context) this);
                    if (!isFullShowing) {
                        boolean isShow = FullAdManager.getInstance().showAd(this);
                        if (!isShow) {
                            startNextPage();
                        } else {
                            Log.e("----full ad---", "--startpage--");
                            com.cylalor.thirtydaylib.data.AdState.getInstance().fullAdShown = true;
                        }
                    } else {
                        Log.e("----full ad---", "--splash--");
                        // Either ad showing sets fullAdShown, so later calls skip ads; the ad's
                        // close listener then starts the next page.
                        com.cylalor.thirtydaylib.data.AdState.getInstance().fullAdShown = true;
                    }
                } else {
                    startNextPage();
                }
            } else {
                startNextPage();
            }
            ThirtyDayManager.startPageVisited = true;
        } else {
            startNextPage();
        }
    }

    /**
     * Start next page
     */
    private void startNextPage() {
        try {
            // A null list does nothing here.
            if (actions != null && actions.size() > 0) {
                startDoAction();
            } else if (actions != null && actions.size() == 0) {
                // Rest day: store the day as completed and go back
                SpUtils.putInt(this,
                        WorkoutUtils.getDayProgressKey(this),
                        WorkoutUtils.getDayIndex(this));
                goBackToIndex();
            }
        } catch (Exception e) {
            // Any exception is printed and the screen stays open.
            e.printStackTrace();
        }
    }

    /**
     * Builds the rest-day record from TimeUtils with 0 for the third argument and the two later
     * ints and "0" as the last, inserts it, then resets the stored workout time, current progress
     * and action index.
     */
    private void saveRecord() {
        long start = com.cylalor.thirtydaylib.utils.TimeUtils.getDate(System.currentTimeMillis());
        long end = com.cylalor.thirtydaylib.utils.TimeUtils.getTime();
        WorkoutRecord record = new WorkoutRecord(start,
                end,
                0L,
                WorkoutUtils.getCategory(this),
                WorkoutUtils.getLevel(this),
                WorkoutUtils.getDayIndex(this),
                0,
                0,
                "0");
        // The record is inserted before the stored progress is reset, so the insert reads the
        // category, level and day as they stand.
        RecordDb.insertRecord(this, record);
        SpUtils.setWorkoutTime(this, 0L);
        SpUtils.clearCurrentProgress(this);
        SpUtils.setCurrentActionIndex(this, 0);
    }

    @Override
    protected void onSplashAdClosed() {
        showAdThenStart();
    }

    @Override
    protected void onFullAdClosed() {
        showAdThenStart();
    }

}
