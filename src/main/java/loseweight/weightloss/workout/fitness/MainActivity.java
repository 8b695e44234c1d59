/*
 * Runs the app's main screen: five bottom tabs (plan, discover, recipes, reports, settings), each
 * backed by a fragment that is added once under a tag equal to its tab number and afterwards only
 * hidden or shown. Every tab change goes through currentTab and refreshTabs, which restyles the
 * labels, swaps fragments in one transaction, and then updates the toolbar, status bar, discount
 * banner and options menu. A one-hour discount offer is timed from a stored start time, and
 * timerHandler ticks it with messages that carry the seconds left. At startup, a chain of prompts
 * (splash interstitial, notification permission, rating, choice dialog) is ordered by the flags
 * isAdShowing, iapShowing, permissionRequested and dialogShowing, so that only one prompt runs at
 * a time. EventBus events refresh the tabs or the plan state, and the back key returns to the plan
 * tab before it finishes the activity.
 */
package loseweight.weightloss.workout.fitness;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alirezaafkar.toolbar.RtlToolbar;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.thirtydaylib.activity.JumpToMainActivity;
import com.cylalor.thirtydaylib.activity.MediaPermissionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import events.ProPlanDialogEvent;
import ki.RefreshEvent;
import events.SetupEvent;

import loseweight.weightloss.workout.fitness.activity.ExerciseResultActivity;
import loseweight.weightloss.workout.fitness.activity.IapDiscountNewActivity;
import loseweight.weightloss.workout.fitness.activity.StartActivity;
import loseweight.weightloss.workout.fitness.utils.reminder.Reminder;

import app.workout2.DateFormats;
import app.workout2.VersionUtils;
import app.workout2.RemoteConfig;
import app.workout2.InstallationGate;
import app.workout2.UserPrefs;
import app.workout2.FaqHelper;
import app.workout2.ErrorLogger;
import app.workout2.CodeLabels;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import utils.EventLogger;
import app.workout2.IntentHelper;
import app.workout2.PrefsStore;
import app.workout2.SettingsStore;
import app.workout2.AdConfig;

import app.home.HomeSearchFragment;
import app.home.WorkoutTabsFragment;
import app.home.HomeFragment2;
import home.SettingsFragment;

import recipes.ui.RecipesThirtyDaysFragment;
import app.recipes.EdgeToEdgeHelper;
import app.rates.AppConfig;
import app.rates.WorkoutPlanUtils;
import app.workout4.DebugLog;
import app.workout4.NetworkState;
import app.workout4.WorkoutUtils;
import app.workout4.AppPreferences;
import app.thirtyday.ThirtyDayManager;
import loseweight.weightloss.workout.fitness.utils.ActionBackInterceptor;
import app.telrovan.TelroVanManager;
import app.reminder.ReminderManager;
import reminder.picker.ImageChoiceDialog;
import drivesync.BackupController;

import ads.ActivityTracker;
import fullads.AdGate;
import callback.AdCallbacks;
import tabs.TabChangedEvent;
import tabs.TabsRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import analytics.Analytics;
import workoutdata.WorkoutRepository;
import tts.TtsManager;
import tts.TtsController;
import im.StringDecoder;
import exercise.ActionInfo;
import app.exercise.CoachTip;
import language.LocaleManager;
import tracking.AppStateTracker;
import rating.RatingHelper;
import init.ActivityInit;
import bootstrap.Bootstrap;
import download.ResourceDownloader;
import logging.Logs;
import listeners.ClickListener;
import faq.FaqEnvironment;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MediaPermissionActivity implements View.OnClickListener {

    /**
     * Key for the requested tab number, in launch intents and in the saved-state bundle;
     * restartWithTab writes the same literal key.
     */
    private static final String OPEN_TAG = "TAG_TAB";
    /**
     * Tab numbers are also the fragment tags ("7", "8", "2", "3", "5") used in refreshTabs, so
     * these values and those tag strings must stay in step; 0 means no tab was requested and is
     * replaced by 7, the plan tab.
     */
    private static final int tabNone = 0;
    private static final int tabReport = 2;
    private static final int tabMine = 3;
    private static final int tabRecipes = 5;
    private static final int tabPlan = 7;
    private static final int tabDiscover = 8;

    /**
     * Static flag, set true in setupViews and false in onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Stays 0 until setupViews, onNewIntent or a saved bundle sets a real tab number.
     */
    public int currentTab = 0;
    private RtlToolbar toolbar2;
    private View navContainer;
    public boolean fromSplash;
    public boolean stateFlag;
    private boolean fromNotification = false;

    public BackupController dataManager;
    /**
     * Set by RefreshEvent when the user is ad-free; onResume consumes it and relaunches instead of
     * refreshing.
     */
    private boolean pendingRestart;
    private TextView minuteText, secondText, hourText;
    private View discountBanner;
    /**
     * Defaults to true when the launch intent lacks the fromDesktopExtra flag.
     */
    private boolean fromDesktop = true;

    /**
     * Start of the discount window in milliseconds, read in setupData; the offer counts down to
     * this value plus 3,600,000 ms.
     */
    private long startTime2;
    private boolean menuOpened;
    /**
     * Extra passed to SettingsFragment.newInstance, and only used when that fragment is first
     * created.
     */
    private String pendingTag = "";
    private TextView planTab;
    private TextView discoverTab;
    private TextView recipesTab;
    private TextView reportsTab;
    private TextView settingsTab;
    /**
     * True while the splash interstitial flow is pending; it blocks banner refreshes, the rating
     * dialog, the choice dialog and the first permission request.
     */
    public boolean isAdShowing = false;
    public boolean isCreated;
    /**
     * Message code for the once-per-second countdown tick.
     */
    private final int TAB_COUNTDOWN = 0;
    /**
     * Request code for the IAP discount screen; its result clears iapShowing and resumes the
     * permission flow.
     */
    private final int iapRequestCode = 1001;
    public boolean iapShowing = false;
    /**
     * True from the moment the notification permission is requested until its result arrives; it
     * keeps the rating dialog from overlapping the system prompt.
     */
    private boolean permissionRequested = false;
    /**
     * updateDialogShowing survives recreation through the bundle; dialogShowing only guards
     * against a second dialog in this instance.
     */
    private boolean updateDialogShowing = false;
    private boolean dialogShowing = false;
    public static String fromDesktopExtra = "tag_from_desktop";

    /**
     * Cached tab fragments; each stays null until its tab is first shown, or until refreshTabs
     * picks up a restored fragment by tag.
     */
    private WorkoutTabsFragment reportsFragment;
    private HomeFragment2 planFragment;
    private HomeSearchFragment discoverFragment;
    private RecipesThirtyDaysFragment recipesFragment;
    private SettingsFragment settingsFragment;
    /**
     * Set by ad result callbacks in handleTabClick; the fallback ad source is tried only while it
     * is still false.
     */
    private boolean adShown;

    /**
     * Each tick message carries the remaining seconds as a Long: a positive value repaints and
     * schedules the next tick, and zero or less hides the banner. Example: obj 2 shows 00:00:02
     * and queues 1, then 1 queues 0, and 0 hides the banner. The no-argument Handler binds to the
     * looper of the thread that constructs the activity.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAB_COUNTDOWN:
                    // Unboxes the Long that setCountdown and updateDiscountBanner store in
                    // msg.obj.
                    long delay = (long) msg.obj;
                    if (delay > 0) {
                        setCountdown(delay, true);
                    } else {
                        timerHandler.removeMessages(TAB_COUNTDOWN);
                        discountBanner.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    };

    /**
     * On Android 13 and newer, if notifications are not allowed, the permission is requested on at
     * most three launches, counted in UserPrefs. Example: a stored count of 2 becomes 3 and the
     * request is made; with 3, only rating and dialog run. When a request is made, rating is
     * skipped here and onRequestPermissionsResult runs it later; the choice dialog check runs on
     * every path.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                int times = UserPrefs.getNotPermissionTimes(this);
                if (times < 3) {
                    UserPrefs.setNotPermissionTimes(this, times + 1);
                    permissionRequested = true;
                    // 10001 must match the request code checked in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 10001);
                    showUpdateDialogIfNeeded();
                } else {
                    showRatingIfNeeded();
                    showUpdateDialogIfNeeded();
                }
            } else {
                showRatingIfNeeded();
                showUpdateDialogIfNeeded();
            }
        } else {
            showRatingIfNeeded();
            showUpdateDialogIfNeeded();
        }
    }

    /**
     * Marks tracking as ready and resets the TTS manager; runs from initSettings at creation and
     * again when the back key exits.
     */
    private void setupAnalytics() {
        AppConfig.getInstance().trackingReady = true;
        TtsManager.getInstance().reset(this);
    }

    /**
     * Clears the pending-reminder flag, cancels shown reminder notifications, applies the current
     * locale, logs a reminder tap when launched with from_notification, then sets default
     * reminders and plan versions.
     */
    private void handleLaunchIntent() {

        AppConfig.getInstance().reminderPending = false;
        new Reminder(this).cancelAllNotifications();
        LocaleManager localeManager = LocaleManager.instance;
        TelroVanManager.setLocale(this, localeManager.getLocale());
        fromNotification = getIntent().getBooleanExtra("from_notification", false);
        if (fromNotification) {
            // Logging is wrapped so a failure while reading the tip or language cannot stop the
            // reminder and plan setup below.
            try {
                String lang = localeManager.getLocale().getLanguage();
                String tip = AppPreferences.getString(this, "curr_reminder_tip", "");
                EventLogger.logEventWithLabel(this, "新提醒", "点击提醒" + lang, tip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ReminderManager.initDefaultReminders(this);

        WorkoutPlanUtils.initPlanVersions(this);
    }


    /**
     * These single-tab icon setters are only used by the RTL path of refreshTabs, which posts them
     * to the views.
     */
    private void updatePlanIcon() {
        planTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabPlan ? R.drawable.ic_tab_plan_selected : R.drawable.ic_tab_plan, 0, 0);
    }

    private void updateDiscoverIcon() {
        discoverTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabDiscover ? R.drawable.ic_tab_discover_selected : R.drawable.ic_tab_discover, 0, 0);
    }

    private void updateReportsIcon() {
        reportsTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabReport ? R.drawable.ic_tab_report_selected : R.drawable.ic_tab_report, 0, 0);
    }

    private void updateSettingsIcon() {
        settingsTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabMine ? R.drawable.ic_tab_mine_selected : R.drawable.ic_tab_mine, 0, 0);

    }

    private void updateRecipesIcon() {
        recipesTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabRecipes ? R.drawable.ic_tab_reciepes_selected : R.drawable.ic_tab_reciepes, 0, 0);
    }


    /**
     * Rebuilds the whole tab UI from currentTab, with no other input, so any caller just sets
     * currentTab and calls this. Label icons, colors and fonts are restyled, every known fragment
     * is hidden, the current one is shown or added, and toolbar and navigation changes are queued
     * to run once the transaction commits.
     */
    private void refreshTabs() {
        int toolbarColor;
        String toolbarTitle = "";
        int visibility = View.GONE;
        // In RTL layouts the icon changes are posted to each view's message queue instead of being
        // applied at once, as the LTR branch does.
        if (DateFormats.isRtl()) {
            planTab.post(() -> updatePlanIcon());
            discoverTab.post(() -> updateDiscoverIcon());
            reportsTab.post(() -> updateReportsIcon());
            settingsTab.post(() -> updateSettingsIcon());
            recipesTab.post(() -> updateRecipesIcon());
        } else {
            planTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabPlan ? R.drawable.ic_tab_plan_selected : R.drawable.ic_tab_plan, 0, 0);
            discoverTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabDiscover ? R.drawable.ic_tab_discover_selected : R.drawable.ic_tab_discover, 0, 0);
            reportsTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabReport ? R.drawable.ic_tab_report_selected : R.drawable.ic_tab_report, 0, 0);
            settingsTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabMine ? R.drawable.ic_tab_mine_selected : R.drawable.ic_tab_mine, 0, 0);
            recipesTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, currentTab == tabRecipes ? R.drawable.ic_tab_reciepes_selected : R.drawable.ic_tab_reciepes, 0, 0);
        }

        // Selected tab gets the first color constant; all others get the second.
        planTab.setTextColor(currentTab == tabPlan ? 0xDE000000 : 0xFF979797);
        discoverTab.setTextColor(currentTab == tabDiscover ? 0xDE000000 : 0xFF979797);
        reportsTab.setTextColor(currentTab == tabReport ? 0xDE000000 : 0xFF979797);
        settingsTab.setTextColor(currentTab == tabMine ? 0xDE000000 : 0xFF979797);
        recipesTab.setTextColor(currentTab == tabRecipes ? 0xDE000000 : 0xFF979797);

        Typeface bold = FontCache.getInstance().getBoldFont(this);
        Typeface normal = FontCache.getInstance().getRegularFont(this);
        planTab.setTypeface(currentTab == tabPlan ? bold : normal);
        discoverTab.setTypeface(currentTab == tabDiscover ? bold : normal);
        reportsTab.setTypeface(currentTab == tabReport ? bold : normal);
        settingsTab.setTypeface(currentTab == tabMine ? bold : normal);
        recipesTab.setTypeface(currentTab == tabRecipes ? bold : normal);

        // One transaction hides every held fragment and then shows or adds only the current one,
        // so at most one tab fragment is left visible by this method.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (planFragment != null) {
            fragmentTransaction.hide(planFragment);
        }
        if (reportsFragment != null) {
            fragmentTransaction.hide(reportsFragment);
        }
        if (settingsFragment != null) {
            fragmentTransaction.hide(settingsFragment);
        }
        if (recipesFragment != null) {
            fragmentTransaction.hide(recipesFragment);
        }
        if (discoverFragment != null) {
            fragmentTransaction.hide(discoverFragment);
        }

        // Looks up by tag equal to the tab number as text (tab 7 gives "7"), which also finds
        // fragments the FragmentManager restored after recreation while the fields were still
        // null.
        Fragment frag = null;
        if (getSupportFragmentManager().findFragmentByTag("" + currentTab) != null) {
            frag = getSupportFragmentManager().findFragmentByTag("" + currentTab);
        }

        switch (currentTab) {
            // On a first visit to the plan tab, the discover fragment is also added under tag "8"
            // if none is held, in the same transaction.
            case tabPlan:
                if (frag != null) {
                    planFragment = (HomeFragment2) frag;
                    fragmentTransaction.show(planFragment);
                    // The options menu is invalidated only when an existing fragment is re-shown,
                    // not when one is first added.
                    invalidateOptionsMenu();
                } else {
                    if (discoverFragment == null) {
                        discoverFragment = new HomeSearchFragment();
                        fragmentTransaction.add(R.id.mainLayout, discoverFragment, "8");
                    }
                    planFragment = new HomeFragment2();
                    fragmentTransaction.add(R.id.mainLayout, planFragment, "7");
                }
                break;
            case tabDiscover:
                if (frag != null) {
                    discoverFragment = (HomeSearchFragment) frag;
                    fragmentTransaction.show(discoverFragment);
                    invalidateOptionsMenu();
                } else {
                    discoverFragment = new HomeSearchFragment();
                    fragmentTransaction.add(R.id.mainLayout, discoverFragment, "8");
                }

                AppStateTracker.instance.get().logScreen("Discover");
                CodeLabels.logAndNotify(this, "dis_home", "dis_home_show");
                break;
            case tabReport:
                if (frag != null) {
                    reportsFragment = (WorkoutTabsFragment) frag;
                    fragmentTransaction.show(reportsFragment);
                    invalidateOptionsMenu();
                } else {
                    reportsFragment = new WorkoutTabsFragment();
                    fragmentTransaction.add(R.id.mainLayout, reportsFragment, "2");
                }
                toolbarTitle = getString(R.string.report_center_title);
                break;
            case tabMine:
                if (frag != null) {
                    settingsFragment = (SettingsFragment) frag;
                    fragmentTransaction.show(settingsFragment);
                    invalidateOptionsMenu();
                } else {
                    // pendingTag only reaches the settings fragment at creation; later visits
                    // reuse the existing fragment and ignore any newer tag.
                    settingsFragment = SettingsFragment.newInstance(pendingTag);
                    fragmentTransaction.add(R.id.mainLayout, settingsFragment, "3");
                }
                toolbarTitle = getString(R.string.mine);
                visibility = View.VISIBLE;
                break;
            case tabRecipes:
                CodeLabels.logAndNotify(this, "recipes", "recipes页_展示");
                if (frag != null) {
                    recipesFragment = (RecipesThirtyDaysFragment) frag;
                    fragmentTransaction.show(recipesFragment);
                    invalidateOptionsMenu();
                } else {
                    recipesFragment = new RecipesThirtyDaysFragment();
                    fragmentTransaction.add(R.id.mainLayout, recipesFragment, "5");
                }
                toolbarTitle = getString(R.string.recipes);
                visibility = View.VISIBLE;
                break;
            // An unknown tab number adds no fragment, so all tab fragments stay hidden and only
            // the navigation container visibility changes.
            default:
                visibility = View.VISIBLE;
                break;
        }
        // Picks the status-bar color resource id for the reports tab or for all other tabs; it is
        // applied in the commit callback below.
        toolbarColor = currentTab == tabReport ? 2131100718 : 2131099838;



        // Reports gets its own app bar background and light status-bar icons; every other tab gets
        // the other background and dark icons.
        if(currentTab == tabReport){
            findViewById(R.id.appbar).setBackgroundColor(ContextCompat.getColor(this, 2131100719));
            EdgeToEdgeHelper.setLightStatusBar(getWindow(), true);
        } else {
            findViewById(R.id.appbar).setBackgroundColor(ContextCompat.getColor(this, 2131100829));
            EdgeToEdgeHelper.setLightStatusBar(getWindow(), false);
        }

        // While the ad flow is active the banner is left alone; onAdClosed and the no-ad callback
        // in initAds call updateDiscountBanner afterwards.
        if (!isAdShowing) {
            DebugLog.log("updateDiscountView", "showSplashFull onChecked " + isAdShowing);
            updateDiscountBanner();
        }
        // Subscribers learn the new tab before the fragment transaction has committed.
        EventBus.getDefault().post(new TabChangedEvent(currentTab));

        // Effectively final copies so the anonymous Runnable can capture them.
        int finalVisibility = visibility;
        String finalToolbarTitle = toolbarTitle;
        int finalToolbarColor = toolbarColor;
        try {
            // runOnCommit delays the navigation, toolbar and status-bar changes until the
            // fragments are actually swapped. commitAllowingStateLoss lets this run after
            // onSaveInstanceState without throwing, though such a change may be missing from the
            // saved state.
            fragmentTransaction.runOnCommit(new Runnable() {
                @Override
                public void run() {
                    if (navContainer != null) {
                        navContainer.setVisibility(finalVisibility);
                    }
                    if (toolbar2 != null) {
                        toolbar2.setTitle(finalToolbarTitle);
                        toolbar2.setTitleTextColor(getResources().getColor(2131099713));
                    }
                    ExerciseHelper.setStatusBarStyle(MainActivity.this, finalToolbarColor, false, false);
                }
            });
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // FAQ menu visibility depends on the tab, so it is re-evaluated on every switch.
        updateOptionsMenu();
    }

    /**
     * Replaces this instance with a fresh one that opens on the given tab; setupViews of the new
     * instance reads the TAG_TAB extra.
     */
    private void restartWithTab(int tab) {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("TAG_TAB", tab);
        startActivity(intent);
    }

    /**
     * Only restarts the tick for a banner that is already visible, for example after onPause
     * removed the pending message. Example: 1,800,000 ms elapsed gives (3,600,000 - 1,800,000) /
     * 1000 = 1800 s, shown as 00:30:00, with ticks resumed each second.
     */
    private void showCountdownIfNeeded() {
        if (discountBanner == null) {
            return;
        }
        if (discountBanner.getVisibility() != View.VISIBLE) {
            return;
        }
        long startTimestamp = System.currentTimeMillis() - startTime2;
        if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this) && currentTab == tabPlan && "A".equals(NetworkState.instance.getVariant(this))) {
            if (RemoteConfig.isDiscountEnabled(this) || InstallationGate.INSTANCE.isGateOpen(this)) {
                if (!UserPrefs.hasBoughtPro(this) &&
                        startTimestamp > 0 && startTimestamp < 3600000L) {
                    long delay2 = (3600000L - startTimestamp) / 1000;
                    setCountdown(delay2, true);
                }
            }
        }
    }

    /**
     * Lets content lay out under the status bar, clears the translucent-status flag and makes the
     * bar fully transparent, so the app bar background shows through.
     */
    private void setupFullscreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        MainActivity.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);

        getWindow().setStatusBarColor(0x00000000);

    }

    /**
     * Sets or clears the given bits in the window's layout flags and writes the params back; for
     * example, clearing FLAG_TRANSLUCENT_STATUS leaves every other flag unchanged.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        final Window win = activity.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        if (on) {
            lp.flags |= bits;
        } else {
            lp.flags &= ~bits;
        }
        win.setAttributes(lp);
    }

    private void reloadTabs() {
        refreshTabs();
    }

    /**
     * Rating is skipped while an ad is pending, for ad-free users, and while the permission prompt
     * is open.
     */
    private void showRatingIfNeeded() {
        if (isAdShowing || UserPrefs.isAdFree(this) || permissionRequested) {
            return;
        }
        RatingHelper.INSTANCE.showRatingDialog(this);
    }

    /**
     * Only for launches from the splash screen with ads ready and enabled; it sets isAdShowing so
     * the rest of onCreate holds back its prompts. The prompt chain resumes in one of two places:
     * onAdClosed after the ad, which skips the permission request if the IAP screen is up, or the
     * show callback when no ad was available.
     */
    private void initAds() {
        if (!fromSplash) {
            return;
        }
        if (!(AdGate.getInstance().isReady(this) && AdConfig.bannerEnabled)) {
            return;
        }
        isAdShowing = true;
        AdGate.getInstance().load(new ActivityTracker.Listener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
                isAdShowing = false;
                updateDiscountBanner();
                if (!iapShowing) {
                    requestNotificationPermission();
                }
            }
        });
        AdGate.getInstance().show(this, new AdCallbacks.AdResultListener() {
            @Override
            public void onResult(boolean available) {
                if (!available) {
                    isAdShowing = false;
                    DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    updateDiscountBanner();
                    requestNotificationPermission();
                }

            }
        });

    }

    /**
     * Shows the choice dialog at most once according to the stored flag, unless
     * updateDialogShowing came back true from saved state, in which case a dialog that was open
     * before recreation is shown again. It is skipped while the activity is finishing or
     * destroyed, or while another dialog, an ad or the IAP screen is up.
     */
    private void showUpdateDialogIfNeeded() {
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        if (isAdShowing) {
            return;
        }
        if (iapShowing) {
            return;
        }
        PrefsStore prefs = PrefsStore.INSTANCE;
        // Once the stored flag is set, the only way through is a restored updateDialogShowing.
        if (prefs.isChoiceDialogShown(this) && !updateDialogShowing) {
            return;
        }
        boolean male = UserPrefs.getUserGender(this) == 1;
        ImageChoiceDialog dialog = new ImageChoiceDialog(this, male, new ImageChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                // Confirming the dialog switches to the discover tab.
                setTab(tabDiscover);
            }

            @Override
            public void onDismiss() {
                // Dismiss callbacks can arrive after the activity is gone, so flags are only reset
                // on a live activity.
                if (isFinishing()) {
                    return;
                }
                if (isDestroyed()) {
                    return;
                }
                updateDialogShowing = false;
                dialogShowing = false;
            }
        });
        // Checked again after building the dialog, because showing it on a finishing activity
        // would fail.
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        dialog.show();
        updateDialogShowing = true;
        dialogShowing = true;
        // The stored flag is set right after showing, so a later launch returns early at the check
        // above.
        prefs.setChoiceDialogShown(this, true);

    }

    /**
     * Resets adShown, then tries an interstitial from AdGate and, if adShown is still false, one
     * from ActivityTracker, only when interstitials are enabled. The tab switch below happens
     * whether or not an ad showed; -1 skips both.
     */
    private void handleTabClick(int id) {
        adShown = false;
        if (id == -1) {
            return;
        }
        if (AdConfig.interstitialEnabled) {
            if (AdGate.getInstance().isReady(this)) {
                AdGate.getInstance().show(this, new AdCallbacks.AdResultListener() {
                    @Override
                    public void onResult(boolean b) {
                        if (b) {
                            adShown = true;
                        }
                    }
                });
            }
            if (!adShown && ActivityTracker.getInstance().isReady(this)) {
                ActivityTracker.getInstance().show(this, new AdCallbacks.AdResultListener() {
                    @Override
                    public void onResult(boolean b) {
                        if (b) {
                            adShown = true;
                        }

                    }
                });
            }
        }
        switch (id) {
            case R.id.tv_tab_plan:
                CodeLabels.logAndNotify(this, "front_show", "show_plan");
                currentTab = tabPlan;
                // After the switch, the plan fragment also gets its enter animation and reward
                // state refreshed.
                refreshTabs();
                showPlanFirstPage();
                showPlanSecondPage();
                break;
            case R.id.tv_tab_report:
                CodeLabels.logAndNotify(this, "front_show", "show_reports");
                currentTab = tabReport;
                refreshTabs();
                break;
            case R.id.tv_tab_recipes:
                CodeLabels.logAndNotify(this, "front_show", "show_recipes");
                UserPrefs.putBoolean2(this, "has_clicked_meal_plan", true);
                currentTab = tabRecipes;
                refreshTabs();
                ErrorLogger.logAndReportError(this, "顶部tab点击量4.17", "meal默认量");
                break;

            case R.id.tv_tab_mine:
                ErrorLogger.logAndReportError(this, "setting页销售情况4.17", "setting点击量");
                CodeLabels.logAndNotify(this, "front_show", "show_mine");
                currentTab = tabMine;
                refreshTabs();
                break;
            case R.id.tv_tab_discover:
                CodeLabels.logAndNotify(this, "front_show", "show_dis");
                Analytics.setDiscountShown(this, true);
                // Discover goes through setTab, which does nothing when discover is already
                // current; the other cases always call refreshTabs.
                setTab(tabDiscover);
                break;
        }

    }


    /**
     * Splits whole seconds into hours, minutes and seconds. Example: 3725 gives 1 h, (3725 - 3600)
     * / 60 = 2 min and 3725 - 3600 - 120 = 5 s, shown as 01, 02, 05. Locale.ENGLISH keeps ASCII
     * digits in any app locale. With sendDelay, any pending tick is replaced by one carrying delay
     * - 1 in 1000 ms.
     */
    private void setCountdown(long delay, boolean sendDelay) {

        long hour = delay / 60 / 60;
        long minute = (delay - (hour * 60 * 60)) / 60;
        long second = delay - (hour * 60 * 60) - (minute * 60);

        hourText.setText(String.format(Locale.ENGLISH, "%02d", hour));
        minuteText.setText(String.format(Locale.ENGLISH, "%02d", minute));
        secondText.setText(String.format(Locale.ENGLISH, "%02d", second));
        if (sendDelay) {
            timerHandler.removeMessages(TAB_COUNTDOWN);
            Message msg = Message.obtain();
            msg.what = TAB_COUNTDOWN;
            msg.obj = delay - 1;
            timerHandler.sendMessageDelayed(msg, 1000);
        }

    }

    /**
     * Binds the banner view and its click handler on first use, then decides whether the offer
     * applies. If it does, the banner shows only for variant A; the IAP discount screen may open
     * once; and the countdown starts aligned to the next whole second. Otherwise the tick stops
     * and the banner hides. Any exception is logged and the banner is left as it was.
     */
    private void updateDiscountBanner() {
        try {
            if (discountBanner == null) {
                discountBanner = findViewById(R.id.discountBanner);
                if (discountBanner == null)
                    return;
                discountBanner.setOnClickListener(new ClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        CodeLabels.logAndNotify(MainActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        IapDiscountNewActivity.launcher.start(MainActivity.this, StringDecoder.decode("", ""), false);
                    }
                });
            }
            // The discount offer is only shown within one hour of its start time.
            long startCountTime = System.currentTimeMillis() - startTime2;
            // Beyond the time window, the offer also needs Play services, the plan tab, the
            // discount or installation gate switched on, and no pro purchase; a start time in the
            // future makes elapsed time negative and hides it.
            if (IntentHelper.getInstance().isGooglePlayServicesAvailable(this)
                    && currentTab == tabPlan && (RemoteConfig.isDiscountEnabled(this)
                    || InstallationGate.INSTANCE.isGateOpen(this))
                    && !UserPrefs.hasBoughtPro(this) &&
                    startCountTime > 0 && startCountTime < 3600000L) {

                // Variant decides visibility here; the same variant check below decides whether
                // the countdown runs at all.
                boolean showA = "A".equals(NetworkState.instance.getVariant(this));
                discountBanner.setVisibility(showA ? View.VISIBLE : View.GONE);

                boolean showTest = PrefsStore.INSTANCE.isFlagCommitted(this);

                // Opens the IAP discount screen for a result when the committed flag and the due
                // check both pass and no ad is up; iapShowing blocks other prompts until
                // onActivityResult sees iapRequestCode.
                if (showTest && PrefsStore.INSTANCE.isUpdateDue(this) && !isAdShowing) {
                    PrefsStore.INSTANCE.setDiscountDialogPending(this, false);
                    iapShowing = true;
                    // Type 3 reports "olduser"; type 1 and any other value report "newuser".
                    int type = VersionUtils.instance.getCurrentType();
                    String src = "newuser";
                    if (type == 1) {
                        src = "newuser";
                    } else if (type == 3) {
                        src = "olduser";
                    }
                    IapDiscountNewActivity.launcher.startForResult(this, iapRequestCode, src, true);
                } else {
                    DebugLog.log("MainActivity", "dont show iap discount dialog");
                    // For variants other than A, the tick is stopped and the method returns before
                    // the flag commit and countdown below; the banner was already hidden above.
                    if ("A".equals(NetworkState.instance.getVariant(this))) {
                        CodeLabels.logAndNotify(this, "activity2_A", "box_show");
                    } else {
                        timerHandler.removeMessages(TAB_COUNTDOWN);
                        return;
                    }
                }
                PrefsStore.INSTANCE.commitFlag(this, true);

                // Aligns ticks to the real deadline. Example: 1,234,567 ms elapsed leaves
                // 2,365,433 ms, so 2365 s is shown; subTime is 2,365,433 - 2,365,000 = 433 ms, so
                // the first tick with 2364 fires after 433 ms and later ones follow every second.
                long delay = 3600000L - startCountTime;
                delay = delay / 1000;
                setCountdown(delay, false);

                Message msg = Message.obtain();
                msg.what = TAB_COUNTDOWN;
                msg.obj = delay - 1;

                long subTime = 3600000L - startCountTime - delay * 1000;
                timerHandler.removeMessages(TAB_COUNTDOWN);
                timerHandler.sendMessageDelayed(msg, subTime);
            } else {
                timerHandler.removeMessages(TAB_COUNTDOWN);
                discountBanner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The FAQ item is hidden by default and shown only on the settings tab when FAQ is enabled; a
     * click listener is attached only while it is visible. Menu errors are logged and ignored.
     */
    private void updateOptionsMenu() {
        if (toolbar2 == null) {
            return;
        }
        try {
            MenuItem faqBtn = toolbar2.getMenu().findItem(R.id.action_faq);
            faqBtn.setVisible(false);
            if (currentTab == tabMine) {
                if (FaqEnvironment.isFaqEnabled(this)) {
                    faqBtn.setVisible(true);
                }
            }

            if (faqBtn.isVisible()) {
                faqBtn.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        String id = StringDecoder.decode("", "");
                        FaqHelper.openFaqDetail(MainActivity.this, id);
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the flag to the plan fragment's loadCards; nothing happens before the plan fragment
     * exists, and its exceptions are logged.
     */
    private void setPlanPaused(boolean paused) {
        if (planFragment != null) {
            try {
                planFragment.loadCards(paused);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on a background thread started in onCreate. It loads the workout with id 100000 and
     * collects, for each of its actions, the action's resource path and every non-null coach tip
     * path. It then queues one download for the whole list. Actions missing from the exercise map
     * are skipped, duplicate paths are kept, and a null workout or an empty list downloads
     * nothing.
     */
    private void prefetchWorkoutResources() {
        try {
            WorkoutRepository repository = WorkoutRepository.getInstance();
            long id = 100000L;
            WorkoutVo workoutVo = repository.loadWorkout(this, id, 0);
            if (workoutVo == null) {
                return;
            }
            List<ActionListVo> list = workoutVo.getDataList();
            Map<Integer, ActionInfo> actionInfoMap = workoutVo.getExerciseVoMap();
            // Re-keyed to Long because the lookup below widens actionId to long; a Long key would
            // never match the map's Integer keys.
            Map<Long, ActionInfo> exerciseVoMap = new HashMap<>();
            for (Map.Entry<Integer, ActionInfo> entry : actionInfoMap.entrySet()) {
                exerciseVoMap.put(entry.getKey().longValue(), entry.getValue());
            }
            List<String> resList = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ActionListVo planAction = list.get(i);
                    ActionInfo actionInfo = exerciseVoMap.get((long) planAction.actionId);
                    if (actionInfo == null) {
                        continue;
                    }
                    String path = actionInfo.resourcePath;
                    resList.add(path);
                    List<CoachTip> coachTips = actionInfo.coachTips;
                    if (coachTips != null) {
                        for (CoachTip coachTip : coachTips) {
                            if (coachTip.getResourcePath() == null) {
                                continue;
                            }
                            resList.add(coachTip.getResourcePath());
                        }
                    }
                }
            }
            if (!resList.isEmpty()) {
                Logs.forTag("WorkoutDownloader").info("allActionResources=" + resList.size());
                ResourceDownloader.instance.download(this, resList, false, "", "base_data_v3", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No listeners are set here; tab click listeners are registered in setupViews.
     */
    @Override
    public void setupListeners() {

    }

    /**
     * Compares a stored int with the current gender code; when they differ, it restarts on the
     * current tab and stores the new value so the next call matches. The store still runs after
     * restartWithTab because finish does not end this method.
     */
    public void restartIfChanged() {
        int value = PrefsStore.INSTANCE.getCounter(this);
        int current = UserPrefs.getUserGender(this);
        if (value != current) {
            restartWithTab(currentTab);
            PrefsStore.INSTANCE.setIntValue(this, current);
        }
    }

    /**
     * Calls scheduleEnterAnimation on the plan fragment, creating an instance first if none is
     * held.
     */
    public void showPlanFirstPage() {
        if (planFragment == null) {
            planFragment = new HomeFragment2();
            planFragment.scheduleEnterAnimation();
        } else {
            planFragment.scheduleEnterAnimation();
        }
    }

    /**
     * Calls updateRewardState on the plan fragment, creating an instance first if none is held.
     */
    public void showPlanSecondPage() {
        if (planFragment == null) {
            planFragment = new HomeFragment2();
            planFragment.updateRewardState();
        } else {
            planFragment.updateRewardState();
        }
    }


    /**
     * Switching to the tab already shown does nothing, which avoids an empty fragment transaction
     * and repeated screen logging.
     */
    public void setTab(int tabId) {
        if (currentTab != tabId) {
            currentTab = tabId;
            refreshTabs();
        }
    }

    /**
     * Routes results in order: TTS first, the reports fragment if it is current, the settings
     * fragment if one exists, and the plan fragment if it is current. Request 101 with RESULT_OK
     * goes back to the plan tab when settings exists; otherwise it restarts the app through
     * StartActivity. The IAP request code clears iapShowing, logs the box view and resumes the
     * permission flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TtsController.getInstance(this).onActivityResult(this, requestCode, resultCode, data);
        if (currentTab == tabReport) {
            if (reportsFragment != null) {
                reportsFragment.onResultReceived(requestCode, resultCode, data);
            }
        }
        if (settingsFragment != null) {
            if (requestCode == 101 && resultCode == RESULT_OK) {
                currentTab = tabPlan;
                refreshTabs();
            }
            settingsFragment.handleActivityResult(requestCode, resultCode, data);
        }

        // Starts StartActivity and then ends the whole process, so all in-memory state is rebuilt
        // from scratch on the new start.
        if (requestCode == 101 && resultCode == RESULT_OK && settingsFragment == null) {
            WorkoutUtils.prepareRestart();
            Intent intent = new Intent(MainActivity.this, StartActivity.class);
            intent.putExtra("showAnmi", false);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

        if (currentTab == tabPlan) {
            if (planFragment != null) {
                planFragment.forwardActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == iapRequestCode) {
            iapShowing = false;
            CodeLabels.logAndNotify(this, "activity2_A", "box_show");
            requestNotificationPermission();
        }

    }

    /**
     * Only the five tab label ids are handled; every other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_plan:
            case R.id.tv_tab_discover:
            case R.id.tv_tab_recipes:
            case R.id.tv_tab_report:
            case R.id.tv_tab_mine:
                handleTabClick(view.getId());
                break;
        }
    }

    /**
     * initSettings runs before super.onCreate so the workout repository mode is set before the
     * base class builds the screen. Launch extras are read and the resource prefetch starts on its
     * own thread. Ads are set up before the version check. The saved tab is restored after super,
     * defaulting to 7. The permission prompt runs here only on a fresh start with no ad or IAP
     * pending; otherwise the ad callbacks or onActivityResult start it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSettings();

        try {
            new AsyncTask<Integer, Integer, String>() {
                @Override
                protected String doInBackground(Integer... integers) {
                    return null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        // fromSplash gates initAds, the one-time new_home log and the splashPending flag.
        fromSplash = getIntent().getBooleanExtra("EXTRA_FROM_SPLASH", false);
        fromDesktop = getIntent().getBooleanExtra(fromDesktopExtra, true);
        if (fromSplash) {
            AppConfig.getInstance().splashPending = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                prefetchWorkoutResources();
            }
        }).start();
        setupFullscreen();
        handleLaunchIntent();
        if (!UserPrefs.isAdFree(this)) {
            initAds();
        }

        VersionUtils.instance.checkVersion(this);
        // Restored before the dialog check at the end of this method, so a dialog open before
        // recreation can reappear.
        if (savedInstanceState != null) {
            updateDialogShowing = savedInstanceState.getBoolean("isShowUpdateDialoging", false);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(OPEN_TAG, 7);
            setTab(currentTab);
        }
        CodeLabels.logAndTrack(this, "frontshow");

        // Both one-time logging flags are cleared right after logging, so each event is recorded
        // once.
        if (!fromSplash && SettingsStore.instance.isNewHomePending(this)) {
            CodeLabels.logAndTrack(this, "new_home");
            SettingsStore.instance.setNewHomePending(this, false);
        }
        if (SettingsStore.instance.isPlanStartPending(this)) {
            CodeLabels.logAndNotify(this, "plan_all_start", "user_home");
            SettingsStore.instance.setPlanStartPending(this, false);
        }
        TtsController.getInstance(this).init(this);
        TtsController.getInstance(this).attach(this);
        isCreated = true;
        ActivityInit.init(this);
        Bootstrap.init(this);
        if (!isAdShowing && savedInstanceState == null && !iapShowing) {
            requestNotificationPermission();
        }
        showUpdateDialogIfNeeded();
    }

    /**
     * Removes any pending tick so the handler does not touch views after destruction.
     */
    @Override
    protected void onDestroy() {
        isRunning = false;
        if (timerHandler != null) {
            timerHandler.removeMessages(TAB_COUNTDOWN);
        }
        AppConfig.getInstance().running = false;
        super.onDestroy();
    }

    /**
     * Lets other screens force a tab UI rebuild on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabsRefreshEvent event) {
        refreshTabs();
    }


    /**
     * Back from any tab other than plan returns to plan and consumes the key. On plan, it resets
     * shared AppConfig state, logs the counting mode (countdown is checked before counting),
     * commits the PrefsStore flag if needed, resets tracking and TTS, and finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTab != tabPlan) {
                currentTab = tabPlan;
                refreshTabs();
                return true;
            } else {
                AppConfig.getInstance().countingActive = false;
                AppConfig.getInstance().running = false;
                AppConfig.getInstance().exitRequested = false;
                AppConfig.getInstance().showingAd = false;
                AppConfig.getInstance().pendingItems.clear();
                String countMode;
                if (UserPrefs.isCountdownEnabled(this)) {
                    countMode = "countdown";
                } else if (UserPrefs.isCountingEnabled(this)) {
                    countMode = "counting";
                } else {
                    countMode = "no counting";
                }
                String label = countMode;
                CodeLabels.logAndNotify(this, "exe_counting_mode", label);
                if (!PrefsStore.INSTANCE.isFlagCommitted(this)) {
                    PrefsStore.INSTANCE.commitFlag(this, true);
                }
                setupAnalytics();
                finish();
                postFinishEvent();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Records an open menu so onPanelClosed invalidates the options menu only after a real open.
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        menuOpened = true;
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Reuses this instance for a new launch: the intent is replaced first so later getIntent calls
     * see it, and a missing tab or 0 falls back to the plan tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        currentTab = getIntent().getIntExtra(OPEN_TAG, 7);
        if (currentTab == tabNone)
            currentTab = 7;

        reloadTabs();
        super.onNewIntent(intent);
    }


    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
        // Only the support action bar panel with a real menu triggers invalidation, once per
        // opening.
        if (featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR && menu != null) {
            if (menuOpened) {
                invalidateOptionsMenu();
                menuOpened = false;
            }
        }
    }

    /**
     * Stops the tick while paused; onResume restarts it through showCountdownIfNeeded.
     */
    @Override
    protected void onPause() {
        AppConfig.getInstance().splashPending = false;
        if (timerHandler != null) {
            timerHandler.removeMessages(TAB_COUNTDOWN);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the notification prompt closes, the rating and choice dialogs it had held back get
        // their turn.
        if (requestCode == 10001) {
            permissionRequested = false;
            showRatingIfNeeded();
            showUpdateDialogIfNeeded();
        }
    }


    /**
     * A pending restart from RefreshEvent relaunches through JumpToMainActivity on the current tab
     * and skips the usual refresh. Otherwise menu, countdown and tabs are refreshed, so tab
     * fragments are rebuilt on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pendingRestart) {
            pendingRestart = false;
            postFinishEvent();
            JumpToMainActivity.start(this, currentTab);
            return;
        }
        updateOptionsMenu();
        showCountdownIfNeeded();
        refreshTabs();
    }


    /**
     * Saves the tab and the dialog flag that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(OPEN_TAG, currentTab);
        outState.putBoolean("isShowUpdateDialoging", updateDialogShowing);
    }

    /**
     * Reloads report data only if that fragment has been created.
     */
    public void refreshReportsFragment() {
        if (reportsFragment != null) {
            reportsFragment.loadData();
        }
    }

    /**
     * Must run before setupViews and any refreshTabs call, because it binds the tab labels,
     * toolbar and countdown views those methods use. It applies edge-to-edge insets on API 30 and
     * up, sets dark status-bar icons above API 34, and may seed the discount start time.
     */
    @Override
    public void setupData() {
        View toolbarContainer = findViewById(R.id.appbar);
        int sdkVersion = android.os.Build.VERSION.SDK_INT;

        if (sdkVersion >= 30) {
            EdgeToEdgeHelper.applyToolbarPadding(this, toolbarContainer);
        }
        if (sdkVersion > 34) {
            Window window = getWindow();
            EdgeToEdgeHelper.setLightStatusBar(window, false);
        }
        // Because && binds tighter than ||, the timer branch needs no pro purchase and either both
        // remote switches on or the installation gate open, plus at least one of the two stored
        // check times at zero.
        if ((PrefsStore.INSTANCE.getPreviousChecked(this) == 0L || PrefsStore.INSTANCE.getLastChecked(this) == 0L)
                &&  !UserPrefs.hasBoughtPro(this) && (RemoteConfig.isDiscountEnabled(this) && RemoteConfig.isDiscountTimerEnabled(this)
                || InstallationGate.INSTANCE.isGateOpen(this))) {
            // Both stored times zero sets the start time to now; only the last at zero with the
            // previous more than an hour old also resets it, for example a previous check two
            // hours ago.
            if (PrefsStore.INSTANCE.getPreviousChecked(this) == 0L && PrefsStore.INSTANCE.getLastChecked(this) == 0L) {
                PrefsStore.INSTANCE.setStartTime(this, System.currentTimeMillis());
            } else if (PrefsStore.INSTANCE.getLastChecked(this) == 0L
                    && System.currentTimeMillis() - PrefsStore.INSTANCE.getPreviousChecked(this) > 3600000L) {

                PrefsStore.INSTANCE.setStartTime(this, System.currentTimeMillis());
            }
        }
        // startTime2 comes from getLatestTimestamp and anchors the one-hour window used by
        // updateDiscountBanner and showCountdownIfNeeded.
        startTime2 = PrefsStore.INSTANCE.getLatestTimestamp(this);
        navContainer = findViewById(R.id.llyt_container);
        planTab = (TextView) findViewById(R.id.tv_tab_plan);
        discoverTab = (TextView) findViewById(R.id.tv_tab_discover);
        recipesTab = (TextView) findViewById(R.id.tv_tab_recipes);
        reportsTab = (TextView) findViewById(R.id.tv_tab_report);
        settingsTab = (TextView) findViewById(R.id.tv_tab_mine);


        toolbar2 = (RtlToolbar) findViewById(R.id.toolbar2);
        hourText = (TextView) findViewById(R.id.h_text);
        hourText.setTypeface(FontCache.getInstance().getDigitFont(this));
        ((TextView) findViewById(R.id.tv_hour_point)).setTypeface(FontCache.getInstance().getDigitFont(this));
        minuteText = (TextView) findViewById(R.id.m_text);
        minuteText.setTypeface(FontCache.getInstance().getDigitFont(this));
        ((TextView) findViewById(R.id.tv_mint_point)).setTypeface(FontCache.getInstance().getDigitFont(this));
        secondText = (TextView) findViewById(R.id.s_text);
        secondText.setTypeface(FontCache.getInstance().getDigitFont(this));
    }

    /**
     * Runs before super.onCreate: it selects the workout repository's mode from the stored gender
     * code (1 selects male) and initialises it, then resets tracking and TTS.
     */
    public void initSettings() {
        boolean male = UserPrefs.getUserGender(this) == 1;
        WorkoutRepository.getInstance().setMode(male).init(this);
        setupAnalytics();
    }

    /**
     * Raw layout resource id inflated by the base activity.
     */
    @Override
    public int getLayoutId() {
        return 2131558784;
    }

    @Override
    public String getScreenName() {
        return "主页面";
    }

    /**
     * Sets the ThirtyDayManager back interceptor and exit screen, reads the requested tab (missing
     * or 0 becomes plan) and the settings tag, registers tab clicks, sets toolbar insets and menu,
     * then builds the first tab with reloadTabs.
     */
    @Override
    public void setupViews() {
        ThirtyDayManager.getInstance(this).setInterceptor(new ActionBackInterceptor());
        ThirtyDayManager.getInstance(this).exitClass = ExerciseResultActivity.class;
        currentTab = getIntent().getIntExtra(OPEN_TAG, 7);
        if (currentTab == tabNone) {
            currentTab = 7;
        }
        pendingTag = getIntent().getStringExtra(SettingsFragment.EXTRA_TAG);

        isRunning = true;
        planTab.setOnClickListener(this);
        discoverTab.setOnClickListener(this);
        recipesTab.setOnClickListener(this);
        reportsTab.setOnClickListener(this);
        settingsTab.setOnClickListener(this);
        // The two inset values are swapped between RTL and LTR layouts.
        if (DateFormats.isRtl()) {
            toolbar2.setContentInsetsRelative((int) getResources().getDimension(R.dimen.dp_6), (int) getResources().getDimension(2131166921));
        } else {
            toolbar2.setContentInsetsRelative((int) getResources().getDimension(2131166921), (int) getResources().getDimension(R.dimen.dp_6));
        }
        toolbar2.inflateMenu(2131689472);
        reloadTabs();
    }

    /**
     * Only ad-free users get a relaunch, deferred to the next onResume through pendingRestart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if (UserPrefs.isAdFree(this)) {
            pendingRestart = true;
        }
    }

    /**
     * Reloads plan cards unpaused, but only while the plan tab is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProPlanDialogEvent event) {
        if (currentTab == tabPlan) {
            setPlanPaused(false);
        }
    }

    /**
     * Applies the event's paused flag to the plan cards on any tab and scrolls reports back to the
     * top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetupEvent event) {
        setPlanPaused(event.value);
        if (reportsFragment != null) {
            reportsFragment.scrollToTop();
        }
    }
}
