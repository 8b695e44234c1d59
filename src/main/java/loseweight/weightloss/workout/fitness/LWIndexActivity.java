/*
 * Runs the home screen of a thirty-day workout plan. It shows the day list, the progress header,
 * the drawer and the app-wall menu item. setupViews runs findViews, initViews and setToolbar in
 * that order. initViews sets units, the test bucket, reminders, the TTS engine, the list adapter,
 * the drawer, the fitness service and the rating prompt, and the TTS callback then loads the ads.
 * Each onResume calls refreshData, which reloads the days for the stored workout type and level,
 * recomputes progress and feeds the adapter. The static isActive and activeInstance fields record
 * which instance is live, and most navigation starts another activity and finishes this one.
 */
package loseweight.weightloss.workout.fitness;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cc.promote.PromoteManager;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.rateus.lib.listener.RateListener;
import com.zj.lib.recipes.Recipes;
import com.zj.lib.tts.TtsDataChecker;
import com.zj.lib.tts.TtsManager;
import com.zj.lib.tts.listener.TtsInitListener;
import com.cylalor.thirtydaylib.ThirtyDayData;
import com.cylalor.thirtydaylib.activity.ExerciseListActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.config.AppState;
import com.cylalor.thirtydaylib.config.FeatureConfig;
import com.cylalor.thirtydaylib.dialog.TipDialog;
import com.cylalor.thirtydaylib.model.DayData;
import com.cylalor.thirtydaylib.model.DayProgress;
import com.cylalor.thirtydaylib.utils.AdParamUtils;
import com.cylalor.thirtydaylib.utils.EventLogger;
import com.cylalor.thirtydaylib.utils.LanguageUtils;
import com.cylalor.thirtydaylib.utils.MarketUtils;
import com.cylalor.thirtydaylib.utils.NewNotificationLogger;
import com.cylalor.thirtydaylib.utils.OldNotificationLogger;
import com.cylalor.thirtydaylib.utils.RateStatus;
import com.cylalor.thirtydaylib.utils.ServiceUtils;
import com.cylalor.thirtydaylib.utils.SpUtils;
import com.cylalor.thirtydaylib.utils.ThirtyDayUtils;
import com.cylalor.thirtydaylib.utils.permission.PermissionHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import loseweight.weightloss.workout.fitness.activity.LWActionIntroActivity;
import loseweight.weightloss.workout.fitness.activity.LWCalendarActivity;
import loseweight.weightloss.workout.fitness.activity.SettingActivity;
import loseweight.weightloss.workout.fitness.adapter.IndexAdapter;
import loseweight.weightloss.workout.fitness.adapter.item.DayItem;
import loseweight.weightloss.workout.fitness.ads.PrimaryAdLoader;
import loseweight.weightloss.workout.fitness.ads.SecondaryAdLoader;
import loseweight.weightloss.workout.fitness.ads.appwall.AppWallView;
import loseweight.weightloss.workout.fitness.ads.appwall.OnCloseListener;
import loseweight.weightloss.workout.fitness.common.GlobalFlags;
import loseweight.weightloss.workout.fitness.common.LWTtsConfig;
import loseweight.weightloss.workout.fitness.common.NoDoubleClickListener;
import loseweight.weightloss.workout.fitness.resultpage.data.UnitSettings;
import loseweight.weightloss.workout.fitness.service.GoogleFitService;
import loseweight.weightloss.workout.fitness.utils.FeedbackUtils;
import loseweight.weightloss.workout.fitness.utils.PrefUtils;
import loseweight.weightloss.workout.fitness.utils.RateHelper;
import loseweight.weightloss.workout.fitness.utils.WorkoutUtils;
import app.reminder.ReminderManager;
import loseweight.weightloss.workout.fitness.utils.reminder.ReminderScheduler;

/**
 * Serves as the listener for both the drawer menu and the day rows in the list; each row click
 * goes through onItemClick to openDay.
 */
public class LWIndexActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        DayItem.OnItemClickListener {
    private ImageView workoutImage;
    private TextView progressText;
    private TextView daysLeftText;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private PermissionHelper.PermissionCallback permissionCallback;
    /**
     * Set by onMenuOpened and cleared in onPanelClosed once the options menu has been invalidated.
     */
    private boolean menuOpened;
    /**
     * Read from the intent with a default of true, so a launch without the extra still counts and
     * can show the rating prompt.
     */
    private boolean fromDesktop;
    private boolean fromNotification;
    private int REQUEST_CODE;
    /**
     * Set only after a language change result, just before this instance finishes and a fresh one
     * starts.
     */
    public boolean needRestart;
    private AppBarLayout appBarLayout;
    /**
     * Notified from both TTS init callbacks, and only when it is non-null.
     */
    private IndexCallback listener;
    /**
     * isActive and activeInstance are set together in initViews and cleared together in onDestroy.
     */
    public static boolean isActive;
    private static LWIndexActivity activeInstance;
    /**
     * dayList and dayTimes are replaced, never edited in place, by loadExercises; until the first
     * refresh they are the empty lists made in the constructor.
     */
    private ArrayList<DayData> dayList;
    private ArrayList<Long> dayTimes;
    private final int progressTarget;
    public static String TAG_SELECT_TAB;
    public static String TAG_FROM_DESKTOP;
    private int currentPos;
    private FrameLayout adContainer;
    private AppWallView appWallDialog;
    private IndexAdapter adapter;
    /**
     * Starts at -1 so that the first updateAdapter call scrolls, unless the adapter reports -1 as
     * its current day.
     */
    private int lastScrollPosition;
    /**
     * Days left in the current level, as computed by updateProgress; openDay treats a value of
     * exactly 1 as the last day.
     */
    private int totalDays;
    /**
     * The app-wall menu icon, when it is an AnimationDrawable; it is started on resume and stopped
     * on pause.
     */
    private AnimationDrawable animation;
    /**
     * Held in a field so the NO and YES listeners created inside refreshData can dismiss it.
     */
    private TipDialog dialog;

    public LWIndexActivity() {
        this.fromNotification = false;
        this.fromDesktop = true;
        this.REQUEST_CODE = 1000;
        this.needRestart = false;
        this.dayList = new ArrayList<DayData>();
        this.dayTimes = new ArrayList<Long>();
        this.progressTarget = 100;
        this.lastScrollPosition = -1;
        this.totalDays = 30;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lw_activity_index;
    }

    @Override
    public void setupData() {
    }

    @Override
    public void setupViews() {
        // findViews must run first, because initViews uses recyclerView and workoutImage.
        findViews();
        initViews();
        setToolbar();
    }

    @Override
    public void setupListeners() {
    }

    public void findViews() {
        this.adContainer = (FrameLayout) this.findViewById(R.id.ly_funny_ad);
        this.progressText = (TextView) this.findViewById(R.id.tv_progress);
        this.daysLeftText = (TextView) this.findViewById(R.id.tv_day_left);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.appBarLayout = (AppBarLayout) this.findViewById(R.id.appBarLayout);
        this.workoutImage = (ImageView) this.findViewById(R.id.image_workout);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        try {
            // Never executed; only creates an AsyncTask instance on the main thread.
            new AsyncTask<Integer, Void, String>() {
                @Override
                protected String doInBackground(final Integer... integers) {
                    return null;
                }
            };
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The app-wide new-user flag has to be set before initViews runs, because initDefaultUnits
        // reads it there.
        if (this.getIntent() != null && this.getIntent().getBooleanExtra("isNewUser", false)) {
            AppState.getInstance().isNewUser = true;
        }
        // Applies the stored language index, or -1 when none is saved, before super.onCreate runs.
        LanguageUtils.setLanguage(this, SpUtils.getInt(this, "langage_index", -1));
        super.onCreate(bundle);
        this.setupStatusBar();
        TtsDataChecker.getInstance(this).check(this);
    }

    @Override
    public String getScreenName() {
        return "主页面";
    }

    public void initViews() {
        // Runs before the other setup steps, which read workout data and preferences through
        // ThirtyDayUtils and related helpers.
        ThirtyDayUtils.init(this);
        this.initDefaultUnits();
        // Must come before the test_flag read further down, so that value is already 0 or 1 when
        // it is read.
        this.initTestFlag();
        PromoteManager.init(this, "http://ad.promo.example/loseweight", AdParamUtils.getParams(this));
        if (ThirtyDayData.getInstance(this).testMode) {
        }
        // Re-read here from the intent, overriding the constructor default; a missing extra still
        // gives true.
        this.fromDesktop = this.getIntent().getBooleanExtra(LWIndexActivity.TAG_FROM_DESKTOP, true);
        this.fromNotification = this.getIntent().getBooleanExtra("from_notification", false);
        // Registers this instance as the live one; onDestroy undoes it only while this instance is
        // still registered.
        LWIndexActivity.isActive = true;
        LWIndexActivity.activeInstance = this;
        // Schedules reminders again on every view setup, whatever reminders already exist.
        new ReminderScheduler(this).schedule();
        Log.e("--data==", WorkoutUtils.getDataInfo(this));
        // The two branches differ only in how the TTS engine starts; both callbacks mark TTS
        // ready, build the ad layout, notify the listener and then load ads.
        if (this.getIntent() != null && this.getIntent().getBooleanExtra("EXTRA_FROM_MAIN_ACTIVITY", false)) {
            TtsManager.getInstance().init(this, new TtsInitListener() {
                @Override
                public void onInitialized() {
                    GlobalFlags.ttsReady = true;
                    Log.e("--banner--", "--initad1--");
                    LWIndexActivity.this.loadAdLayout();
                    if (LWIndexActivity.this.listener != null) {
                        LWIndexActivity.this.listener.onTtsReady();
                    }
                    LWIndexActivity.this.initAds();
                }
            });
        } else {
            TtsManager.getInstance().initEngine(this, new LWTtsConfig(), this.getResources().getConfiguration().locale, "LoseWeightTTS", null, EventLogger.ttsLogger, new TtsInitListener() {
                @Override
                public void onInitialized() {
                    GlobalFlags.ttsReady = true;
                    Log.e("--banner--", "--initad2--");
                    LWIndexActivity.this.loadAdLayout();
                    if (LWIndexActivity.this.listener != null) {
                        LWIndexActivity.this.listener.onTtsReady();
                    }
                    LWIndexActivity.this.initAds();
                }
            });
        }
        Recipes.init(this, this.getResources().getConfiguration().locale);
        // The adapter starts with the empty lists; it gets real data only when onResume calls
        // refreshData.
        this.adapter = new IndexAdapter(this, this, this.dayList, this.dayTimes);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        this.setupDrawer();
        // Only a result of 0 counts as available; any Exception or Error from the check is treated
        // as unavailable instead of failing setup.
        boolean playServicesAvailable = false;
        try {
            playServicesAvailable = (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == 0);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            playServicesAvailable = false;
        }
        catch (Error error) {
            error.printStackTrace();
            playServicesAvailable = false;
        }
        // The fitness service starts only when the user enabled the option, Play services are
        // available and authorization was recorded; failures are printed and ignored.
        if (SpUtils.getBoolean(this, "google_fit_option", false) && playServicesAvailable) {
            try {
                if (SpUtils.getBoolean(this, "google_fit_authed", false)) {
                    this.startService(new Intent(this, GoogleFitService.class));
                }
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            catch (Error error2) {
                error2.printStackTrace();
            }
        }
        // Offered only for launches counted as from the desktop; going to the market, dismissing
        // and sending feedback all save 10 to the rate status, while onShow does nothing.
        if (FeatureConfig.isRateEnabled(this) && this.fromDesktop) {
            final RateStatus rateStatus = new RateStatus(this);
            new RateHelper().showRate(this, new RateListener() {
                @Override
                public void onGoToMarket() {
                    MarketUtils.getInstance().openUrl(LWIndexActivity.this, "https://play.google.com/store/apps/details?id=loseweight.weightloss.workout.fitness");
                    rateStatus.save(10);
                }

                @Override
                public void onDismiss() {
                    rateStatus.save(10);
                }

                @Override
                public void onFeedback() {
                    rateStatus.save(10);
                    FeedbackUtils.sendFeedback(LWIndexActivity.this);
                }

                @Override
                public void onShow() {
                }
            });
        }
        // Reads the value initTestFlag stored, so it is 0 or 1 here, not the -1 default.
        final int testFlag = PrefUtils.getInt(this, "test_flag", -1);
        // Launches from a notification log an event with the UI language and the last stored
        // reminder tip; any failure is only printed.
        if (this.fromNotification) {
            try {
                final String language = this.getResources().getConfiguration().locale.getLanguage();
                final String reminderTip = PrefUtils.getString(this, "curr_reminder_tip", "");
                EventLogger.logEvent(this, "新提醒", "点击提醒" + language, reminderTip);
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
        }
        if (testFlag == 1) {
            NewNotificationLogger.log(this, "NEW NOTIF ALIVE", "NEW NOTIF ALIVE", "NEW NOTIF ALIVE");
        }
        else if (testFlag == 0) {
            OldNotificationLogger.log(this, "OLD NOTIF ALIVE", "OLD NOTIF ALIVE", "OLD NOTIF ALIVE");
        }
        // Seeds the default reminder only on first run; see initReminderDefaults.
        this.initReminderDefaults(this);
        this.loadBanner(WorkoutUtils.getDifficulty(this));
    }

    /**
     * Loads one fixed drawable into the header image with a center crop through Glide; any failure
     * is printed, and the header keeps its previous image.
     */
    private void loadBanner(final int level) {
        try {
            Glide.with(this).load(Integer.valueOf(R.drawable.easy_new)).centerCrop().into(this.workoutImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupDrawer() {
        this.initDrawer();
    }

    /**
     * Runs once, guarded by has_set_def_reminder. It writes one reminder at 20:30, selected and
     * repeating on all seven days, but only if no reminders are stored yet, then resets the
     * reminder manager. The guard is set even when reminders already existed, so a user who later
     * removes every reminder does not get the default back.
     */
    private void initReminderDefaults(final Context context) {
        if (!SpUtils.getBoolean(context, "has_set_def_reminder", false)) {
            if (TextUtils.isEmpty(SpUtils.getString(context, "reminders", ""))) {
                SpUtils.putString(context, "reminders", "[{\"hour\":20,\"minute\":30,\"isSelected\":true,\"repeat\":[true,true,true,true,true,true,true]}]");
                ReminderManager.getInstance().resetReminders(context);
            }
            SpUtils.putBoolean(context, "has_set_def_reminder", true);
        }
    }

    private void initTestFlag() {
        if (PrefUtils.getInt(this, "test_flag", -1) == -1) {
            // nextInt(2) gives 0 or 1; the value is persisted, so the install stays in the same
            // bucket on later launches.
            PrefUtils.putInt(this, "test_flag", new Random().nextInt(2));
        }
    }

    /**
     * Both ad loaders load against ThirtyDayData.currentActivity when it is non-null, and against
     * this activity otherwise.
     */
    private void initAds() {
        Activity activity = this;
        final Activity current = ThirtyDayData.currentActivity;
        if (current != null) {
            activity = current;
        }
        PrimaryAdLoader.getInstance().load(activity);
        SecondaryAdLoader.getInstance().load(activity);
    }

    /**
     * Runs only for a new user, and only once, because the guard flag is written before the units.
     * Lowercase country codes in the ten-code list get height unit 3 and weight unit 0; every
     * other country gets 0 and 1. For example "GB" becomes "gb", which matches and gives 3 and 0,
     * while "DE" gives 0 and 1. Each unit goes both to PrefUtils and to UnitSettings.
     */
    private void initDefaultUnits() {
        if (AppState.getInstance().isNewUser && !PrefUtils.getBoolean(this, "HAS_CHANGE_DEFAULT_UNIT", false)) {
            PrefUtils.putBoolean(this, "HAS_CHANGE_DEFAULT_UNIT", true);
            SpUtils.putBoolean(this, "has_show_tip_leg", true);
            final String lowerCase = this.getResources().getConfiguration().locale.getCountry().toLowerCase();
            if (lowerCase.equals("us") || lowerCase.equals("gb") || lowerCase.equals("ca") || lowerCase.equals("au") || lowerCase.equals("nz") || lowerCase.equals("ie") || lowerCase.equals("in") || lowerCase.equals("my") || lowerCase.equals("lk") || lowerCase.equals("hk")) {
                PrefUtils.putInt(this, "height_unit", 3);
                UnitSettings.setHeightUnit(this, 3);
            }
            else {
                PrefUtils.putInt(this, "height_unit", 0);
                UnitSettings.setHeightUnit(this, 0);
            }
            if (lowerCase.equals("us") || lowerCase.equals("gb") || lowerCase.equals("ca") || lowerCase.equals("au") || lowerCase.equals("nz") || lowerCase.equals("ie") || lowerCase.equals("in") || lowerCase.equals("my") || lowerCase.equals("lk") || lowerCase.equals("hk")) {
                PrefUtils.putInt(this, "weight_unit", 0);
                UnitSettings.setWeightUnit(this, 0);
            }
            else {
                PrefUtils.putInt(this, "weight_unit", 1);
                UnitSettings.setWeightUnit(this, 1);
            }
            // Stores the time of first use, in milliseconds, only on this first-run path.
            PrefUtils.putLong(this, "first_use_day", Long.valueOf(System.currentTimeMillis()));
        }
    }

    protected void onResume() {
        TtsDataChecker.onHostResume(this);
        // Starting the animation is posted, so it runs after the current message; refreshData
        // still runs before super.onResume.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (LWIndexActivity.this.animation != null && !LWIndexActivity.this.animation.isRunning()) {
                    LWIndexActivity.this.animation.start();
                }
            }
        });
        this.refreshData();
        super.onResume();
    }

    protected void onPause() {
        // Stopping the icon animation is also posted rather than done at once, matching onResume.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (LWIndexActivity.this.animation != null && LWIndexActivity.this.animation.isRunning()) {
                    LWIndexActivity.this.animation.stop();
                }
            }
        });
        super.onPause();
    }

    /**
     * If the app wall is enabled, the item icon is used as a looping animation started after 500
     * ms, and a cast failure is only printed. Otherwise the item is hidden. It always returns
     * true, so the menu is shown.
     */
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.lw_menu_main, menu);
        final MenuItem item = menu.findItem(R.id.action_appwall);
        if (FeatureConfig.isAppWallEnabled(this)) {
            if (item != null) {
                try {
                    this.animation = (AnimationDrawable) item.getIcon();
                    this.animation.setOneShot(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (LWIndexActivity.this.animation != null && !LWIndexActivity.this.animation.isRunning()) {
                                LWIndexActivity.this.animation.start();
                            }
                        }
                    }, 500L);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else if (item != null) {
            item.setVisible(false);
        }
        return true;
    }

    /**
     * Opening the app wall hides the ads and creates the wall lazily. Its close listener, like the
     * back key in onKeyDown, restores the ads, destroys the wall and clears the field, so the next
     * open builds a new one. Every selection still passes to super.
     */
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_appwall: {
                WorkoutUtils.setAdVisible(this, false);
                if (this.appWallDialog == null) {
                    this.appWallDialog = new AppWallView(this, new OnCloseListener() {
                        @Override
                        public void onClose() {
                            if (LWIndexActivity.this.appWallDialog != null) {
                                WorkoutUtils.setAdVisible(LWIndexActivity.this, true);
                                LWIndexActivity.this.appWallDialog.destroy();
                                LWIndexActivity.this.appWallDialog = null;
                            }
                        }
                    });
                }
                this.appWallDialog.show(this.adContainer);
                EventLogger.logEventWithValue(this, "LWIndexActivity", "点击mobvista", "显示趣味广告", (Long) null);
                EventLogger.logEvent(this, "主页", "点击灯塔", "");
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void setToolbar() {
        this.getSupportActionBar().setTitle(this.getString(R.string.app_name));
    }

    /**
     * For request code 2 the result goes to the TTS data checker. A result of 101 for REQUEST_CODE
     * finishes this instance, re-applies the stored language and starts a new instance, so the
     * screen is rebuilt in the new language.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == 2 && TtsDataChecker.getInstance(this).handleResult(this, resultCode, intent)) {
        }
        if (requestCode == this.REQUEST_CODE && resultCode == 101) {
            this.finish();
            this.needRestart = true;
            LanguageUtils.setLanguage(this, SpUtils.getInt(this, "langage_index", -1));
            this.startActivity(new Intent(this, LWIndexActivity.class));
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The static fields are cleared only if they still point at this instance. A new instance that
     * registered first, as after the language restart above, therefore stays marked active.
     */
    protected void onDestroy() {
        if (LWIndexActivity.activeInstance == this) {
            LWIndexActivity.isActive = false;
            LWIndexActivity.activeInstance = null;
        }
        if (this.appWallDialog != null) {
            this.appWallDialog.destroy();
            this.appWallDialog = null;
        }
        super.onDestroy();
    }

    /**
     * For key code 4 the steps are tried in order: close an open app wall; otherwise close the
     * start drawer; otherwise clear the new-user and running flags, release TTS and finish. That
     * key is reported as handled; other keys go to super.
     */
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        boolean handled = true;
        if (keyCode == 4) {
            if (this.appWallDialog != null) {
                WorkoutUtils.setAdVisible(this, true);
                this.appWallDialog.destroy();
                this.appWallDialog = null;
            }
            else if (this.drawerLayout.isDrawerOpen(8388611)) {
                this.drawerLayout.closeDrawer(8388611);
            }
            else {
                AppState.getInstance().isNewUser = false;
                AppState.getInstance().isRunning = false;
                this.stopTtsService();
                this.finish();
            }
        }
        else {
            handled = super.onKeyDown(keyCode, keyEvent);
        }
        return handled;
    }

    private void stopTtsService() {
        // The TTS engine is released only when the synthesize-all service is not running, so an
        // ongoing batch synthesis keeps its engine.
        if (!ServiceUtils.isServiceRunning(this, "com.zj.lib.tts.SynthesizeAllTtsSoundsService")) {
            TtsManager.getInstance().release(this.getApplicationContext());
        }
    }

    /**
     * Forwards results to the pending permission callback, if one is set, before the superclass
     * sees them.
     */
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (this.permissionCallback != null) {
            this.permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onPanelClosed(final int featureId, final Menu menu) {
        super.onPanelClosed(featureId, menu);
        // Only for feature 108 and a menu that onMenuOpened marked as opened; invalidating makes
        // onCreateOptionsMenu run again, which re-inflates the menu and restarts the icon
        // animation.
        if (featureId == 108 && menu != null && this.menuOpened) {
            this.invalidateOptionsMenu();
            this.menuOpened = false;
        }
    }

    public boolean onMenuOpened(final int featureId, final Menu menu) {
        this.menuOpened = true;
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Reloads the days, then updates progress and the list, then checks whether the current level
     * is done. A failed load is logged and the old lists are kept.
     */
    private void refreshData() {
        try {
            this.loadExercises();
        } catch (Exception e) {
            EventLogger.logException(this, "LWIndexActivity初始化列表数据", e, false);
            e.printStackTrace();
        }
        if (dayList != null) {
            updateProgress();
            updateAdapter();
            // Read now rather than when the delayed runnable fires; workouts is indexed by workout
            // type and levels by level.
            final boolean levelCompleted = ThirtyDayData.getInstance(this.getApplicationContext()).workouts.get(ThirtyDayUtils.getWorkoutType(this)).levels.get(ThirtyDayUtils.getLevel(this)).completed;
            // After 500 ms a completed level brings up a tip dialog that can't be closed on its
            // own. NO only logs and dismisses. YES restarts the level, reloads the shared data,
            // rebuilds the lists and progress and hands them to the adapter without re-scrolling.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (levelCompleted) {
                        try {
                            dialog = new TipDialog(LWIndexActivity.this, LWIndexActivity.this.getString(R.string.td_tip), LWIndexActivity.this.getString(R.string.td_tip_recomplete), LWIndexActivity.this.getString(R.string.td_no), LWIndexActivity.this.getString(R.string.td_yes), true);
                            dialog.setCloseable(false);
                            dialog.setNoClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    EventLogger.logEvent(LWIndexActivity.this, "LWIndexActivity", "该难度完成后弹窗-点击NO", "");
                                    dialog.dismiss();
                                }
                            });
                            dialog.setYesClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    EventLogger.logEvent(LWIndexActivity.this, "LWIndexActivity", "该难度完成后弹窗-点击YES", "");
                                    dialog.dismiss();
                                    ThirtyDayUtils.restartLevel(LWIndexActivity.this);
                                    ThirtyDayData.getInstance(LWIndexActivity.this).reload();
                                    loadExercises();
                                    adapter.setData(dayList, dayTimes);
                                    updateProgress();
                                }
                            });
                            dialog.showDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } , 500L);

        }
    }

    private void loadExercises() {
        // The days come from the levelDays table at [workout type][level]; dayTimes is fetched for
        // the same pair, so the two lists line up.
        this.dayList = ThirtyDayData.getInstance(this.getApplicationContext()).getDays(ThirtyDayData.getInstance(this.getApplicationContext()).levelDays[ThirtyDayUtils.getWorkoutType(this)][ThirtyDayUtils.getLevel(this)]);
        this.dayTimes = ThirtyDayUtils.getDayTimes(this, ThirtyDayUtils.getWorkoutType(this), ThirtyDayUtils.getLevel(this));
    }

    /**
     * Sums the progress of every entry whose level is the current one, and counts entries at 100
     * or more as completed days.
     */
    private void updateProgress() {
        try {
            final HashMap<String, DayProgress> progressMap = ThirtyDayUtils.getDayProgressMap(this);
            final int level = ThirtyDayUtils.getLevel(this);
            int totalProgress = 0;
            int completedDays = 0;
            final Iterator<String> iterator = progressMap.keySet().iterator();
            while (iterator.hasNext()) {
                final DayProgress dayProgress = progressMap.get(iterator.next());
                if (dayProgress != null && dayProgress.level == level) {
                    totalProgress += dayProgress.progress;
                    if (dayProgress.progress < 100) {
                        continue;
                    }
                    ++completedDays;
                }
            }
            // The divisor is always 100 × 30, whatever the list size. For example, 15 days at 100
            // plus one at 50 gives 1550 × 100 / 3000 ≈ 51.67, shown as "51.7". English symbols
            // keep the decimal point a dot, so parseDouble accepts it.
            final String percentText = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH)).format(totalProgress * 100.0 / (100.0 * 30)).replace(",", ".");
            final double percent = Double.parseDouble(percentText);
            // The bar gets the truncated percentage, 51 in the example above.
            this.progressBar.setProgress((int) percent);
            // Days left is the list size minus the completed days, so 30 days with 15 completed
            // gives 15. It is stored for openDay, and any value of 1 or less uses the singular
            // label.
            final int totalDays = this.dayList.size() - completedDays;
            this.totalDays = totalDays;
            ThirtyDayUtils.setText(this.progressText, percentText + "%");
            if (totalDays > 1) {
                ThirtyDayUtils.setText(this.daysLeftText, totalDays + " " + this.getString(R.string.td_days_left));
            }
            else {
                ThirtyDayUtils.setText(this.daysLeftText, totalDays + " " + this.getString(R.string.td_day_left));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            EventLogger.logException(this, "LWIndexActivity设置progress", ex, false);
        }
    }

    /**
     * Scrolls so that the day before the current one is at the top, clamped at 0; current day 5
     * scrolls to position 4, and day 0 to position 0. It scrolls only when the current day has
     * changed since the last scroll, so other refreshes leave a manual scroll in place.
     */
    private void updateAdapter() {
        if (this.adapter != null) {
            this.adapter.setData(this.dayList, this.dayTimes);
            final int currentDay = this.adapter.getCurrentDay();
            if (this.lastScrollPosition != currentDay && this.recyclerView != null) {
                ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset((currentDay - 1 < 0) ? 0 : (currentDay - 1), 0);
                this.lastScrollPosition = currentDay;
            }
        }
    }

    /**
     * Saves the chosen position under tag_day_pos and opens the exercise intro for that day. The
     * last-day flag is passed when exactly one day is left, and this screen then finishes.
     */
    private void openDay(final int currentPos) {
        this.currentPos = currentPos;
        final DayData day = this.dayList.get(currentPos);
        SpUtils.putInt(this, "tag_day_pos", currentPos);
        final Intent intent = new Intent(this, LWActionIntroActivity.class);
        intent.putExtra(LWActionIntroActivity.LIST_EXTRA, day.exercises);
        intent.putExtra(LWActionIntroActivity.NAME_EXTRA, day.name);
        intent.putExtra(LWActionIntroActivity.SHOW_COMPLETE_EXTRA, this.totalDays == 1);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Clearing the icon tint keeps the drawer icons in their own colors. When the meal-plan item
     * is visible, the standard toggle is used only if shouldShowMealPlanIcon is true. Otherwise a
     * custom navigation icon opens the drawer, with double clicks filtered, and the meal-plan item
     * shows the red-dot icon.
     */
    private void initDrawer() {
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        this.navigationView = (NavigationView) this.findViewById(R.id.navigation_view);
        this.navigationView.setItemIconTintList(null);
        this.navigationView.setNavigationItemSelectedListener(this);
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.app_name, R.string.app_name);
        final MenuItem item = this.navigationView.getMenu().findItem(R.id.drawer_action_meal_plan);
        if (item != null && item.isVisible()) {
            if (this.shouldShowMealPlanIcon()) {
                actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
                item.setIcon(R.drawable.ic_menu_meal_plan);
            }
            else {
                actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
                this.toolbar.setNavigationIcon(R.drawable.ic_menu);
                this.toolbar.setNavigationOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(final View view) {
                        LWIndexActivity.this.drawerLayout.openDrawer(8388611);
                    }
                });
                item.setIcon(R.drawable.ic_menu_meal_plan_with_red_dot);
            }
        }
        // syncState must follow registering the toggle so the indicator matches the drawer's
        // current state.
        this.drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Returns false only after the user has exercised and has not yet opened the meal plan; that
     * is the one case that shows the red dot.
     */
    private boolean shouldShowMealPlanIcon() {
        return !SpUtils.getBoolean(this, "has_do_exercise", false) || SpUtils.getBoolean(this, "has_clicked_meal_plan", false);
    }

    /**
     * Calendar, instructions and settings each start their screen with a slide transition and
     * finish this one. The meal plan opens recipes and records the click, which clears the red dot
     * the next time the drawer is set up. Reset asks for confirmation. The drawer closes in every
     * case.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.drawer_action_calendar: {
                EventLogger.logEvent(this, "LWIndexActivity-抽屉菜单", "点击日历", "");
                this.startActivity(new Intent(this, LWCalendarActivity.class));
                this.overridePendingTransition(R.anim.td_slide_in_left, R.anim.td_slide_out_right);
                this.finish();
                break;
            }
            case R.id.drawer_action_meal_plan: {
                EventLogger.logEvent(this, "LWIndexActivity-抽屉菜单", "点击食谱", "");
                Recipes.open(this);
                SpUtils.putBoolean(this, "has_clicked_meal_plan", true);
                break;
            }
            case R.id.drawer_action_instructions: {
                EventLogger.logEvent(this, "LWIndexActivity-抽屉菜单", "点击说明", "");
                final Intent intent = new Intent(this, ExerciseListActivity.class);
                intent.putExtra(ExerciseListActivity.PAGE_NAME_EXTRA, ExerciseListActivity.MODE_DEFAULT);
                intent.putExtra(ExerciseListActivity.ACTIVITY_TITLE_TAG, this.getResources().getString(R.string.instructions));
                this.startActivity(intent);
                this.overridePendingTransition(R.anim.td_slide_in_left, R.anim.td_slide_out_right);
                this.finish();
                break;
            }
            case R.id.drawer_action_reset: {
                EventLogger.logEvent(this, "LWIndexActivity-抽屉菜单", "点击Reset Progress", "");
                this.showResetDialog();
                break;
            }
            case R.id.drawer_action_settings: {
                EventLogger.logEvent(this, "LWIndexActivity-抽屉菜单", "点击Setting", "");
                this.startActivity(new Intent(this, SettingActivity.class));
                this.overridePendingTransition(R.anim.td_slide_in_left, R.anim.td_slide_out_right);
                this.finish();
                break;
            }
        }
        this.drawerLayout.closeDrawers();
        return true;
    }

    @Override
    public void onItemClick(final int position) {
        // Logs the current difficulty and the clicked position before opening that day.
        EventLogger.logEvent(this, "LWIndexActivity-list", "难度" + WorkoutUtils.getDifficulty(this), "点击" + position + "项");
        this.openDay(position);
    }

    private void showResetDialog() {
        // YES resets progress and then calls refreshData, which reloads the lists and may show the
        // completed-level tip; NO has no listener and only closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.reset_progress).setPositiveButton(R.string.td_yes, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialogInterface, final int which) {
                LWIndexActivity.this.resetProgress();
                LWIndexActivity.this.refreshData();
            }
        }).setNegativeButton(R.string.td_no, null).show();
    }

    private void resetProgress() {
        WorkoutUtils.resetProgress(this);
    }

    private void setupStatusBar() {
        // Only on API 21 and above: sets the system UI flags to 1280, clears window flag 67108864
        // and sets the status bar color to 0.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().getDecorView().setSystemUiVisibility(1280);
            setWindowFlag(this, 67108864, false);
            this.getWindow().setStatusBarColor(0);
        }
    }

    /**
     * Sets or clears the given bits in the window's layout flags and writes the attributes back;
     * clearing 0b0010 from 0b1010 leaves 0b1000, and other bits are untouched.
     */
    public static void setWindowFlag(final Activity activity, final int flags, final boolean on) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if (on) {
            attributes.flags |= flags;
        }
        else {
            attributes.flags &= ~flags;
        }
        window.setAttributes(attributes);
    }

    static {
        // TAG_SELECT_TAB and TAG_FROM_DESKTOP are the intent extra keys; initViews reads
        // TAG_FROM_DESKTOP with a default of true.
        LWIndexActivity.isActive = false;
        LWIndexActivity.TAG_SELECT_TAB = "tag_select_tab";
        LWIndexActivity.TAG_FROM_DESKTOP = "tag_from_desktop";
    }

    /**
     * Its one method is called from whichever TTS init callback runs, after the ad layout is built
     * and before ads load.
     */
    public interface IndexCallback {
        void onTtsReady();
    }
}
