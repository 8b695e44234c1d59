/*
 * Abstract base activity that sets up each screen in a fixed order and manages one of two banner
 * ad slots across the lifecycle. onCreate wraps nothing itself; locale wrapping happens in
 * attachBaseContext, then onCreate registers on the EventBus, inflates the subclass layout, styles
 * the toolbar title and calls setupData, setupViews and setupListeners in that order. The flags
 * isStopped, isPaused and isKeyLocked are kept in step with lifecycle callbacks and the shared
 * handler, and isStopped decides whether back and key events reach the framework. Each onResume
 * loads either the single slot or the A/B slot, replacing a banner manager whose load or display
 * has outlived the configured limits, and the managers are paused, resumed and destroyed with the
 * activity. postFinishEvent posts a FINISH event that finishes each BaseActivity still registered
 * on the default EventBus.
 */
package com.cylalor.thirtydaylib.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cylalor.thirtydaylib.R;

import ads.AbTestHelper;

import admodel.AdError;
import admodel.AdInfo;

import banner.BannerAdManager;

import callback.AdCallback;

import app.workout2.AdConfig;
import common.AdTimeConfig;
import common.EventLogger;
import common.FontManager;
import app.workout2.SafeLogger;
import app.workout2.UserPrefs;

import app.recipes.EdgeToEdgeHelper;

import event.ActivityEvent;

import app.telrovan.TelroVanManager;

import listener.AdListener;

import locale.LocaleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import im.StringDecoder;

import tts.TtsManager;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Container for the primary banner, looked up again on every ad load; it stays null until
     * loadAdLayout or loadAdLayoutB runs.
     */
    public LinearLayout adLayout;
    public LinearLayout adLayoutB;
    /**
     * Millisecond timestamps from currentTimeMillis; 0 means no load or no successful display has
     * happened yet, which turns off the matching age check.
     */
    private long adShownTime;
    private long adLoadTime;
    private long adShownTimeB;
    private long adLoadTimeB;
    /**
     * True from onSaveInstanceState or onStop until the next onStart or onResume; while it is
     * true, back presses are dropped and key presses are swallowed.
     */
    private boolean isStopped;
    /**
     * Static, so every subclass shares it: any instance's onCreate sets it and any instance's
     * onDestroy clears it, so it shows the latest such call rather than whether some screen is
     * alive.
     */
    public static boolean isAlive;
    protected Toolbar toolbar;
    public boolean isWideScreen = true;
    /**
     * Returning 0 skips setContentView, so the subclass must build its own content, and the
     * toolbar and ad lookups then find nothing.
     */
    public abstract int getLayoutId();
    public abstract void setupViews();
    public abstract void setupData();
    public abstract void setupListeners();
    /**
     * Runs after the toolbar is set up and before the three setup hooks, with the same saved state
     * that onCreate received.
     */
    protected void onSetupExtras(Bundle savedInstanceState) {
    }
    public final int initialMode = 0;
    protected BannerAdManager adManager;
    protected BannerAdManager adManagerB;
    /**
     * Must be set before onResume to take effect, because onResume reads it to choose between
     * loadAdLayoutB and loadAdLayout.
     */
    protected boolean useSecondAdLayout;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any resources are read, makes strings and layouts resolve in the
        // locale chosen by LocaleManager.
        super.attachBaseContext(LocaleManager.wrapContext(newBase));
    }

    @Override
    public void onBackPressed() {
        // After state has been saved, the default back handling can run fragment transactions that
        // throw IllegalStateException, so the press is ignored instead.
        if (!isStopped) {
            super.onBackPressed();
        }
    }

    /**
     * Its contents are reported at most once, in onResume, when more than 3 seconds have passed
     * since onCreate; nothing in this class appends to it.
     */
    public StringBuffer logBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String screeName = getScreenName();
        if (screeName == null) {
            screeName = "";
        }
        this.screenName = screeName;
        SafeLogger.getInstance().touchString(getScreenName() + StringDecoder.decode("", ""));

        // Set before super.onCreate so it is already decided when the framework and subclass setup
        // run; it is enabled only when the user is not ad-free.
        TelroVanManager.setEnabled(!UserPrefs.isAdFree(this));

        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; registration succeeds because this class
        // declares the @Subscribe method below.
        EventBus.getDefault().register(this);
        // Start of the 3-second window that onResume checks before it reports logBuffer.
        startTime = System.currentTimeMillis();
        if (getLayoutId() != 0){
            setContentView(getLayoutId());
        }

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Make toolbar title justified
            try {
                // Assumes the toolbar's first child is its title TextView; if it is missing or of
                // another type, the exception is caught and the default font stays.
                TextView title = (TextView) toolbar.getChildAt(0);
                Typeface titleFont = FontManager.getInstance().getAssetFontF(this);
                title.setTypeface(titleFont);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // The width is in pixels, so a 320-pixel-wide display counts as narrow and a 321-pixel one
        // stays wide.
        if (getWindowManager().getDefaultDisplay().getWidth() <= 320) {
            isWideScreen = false;
        }
        onSetupExtras(savedInstanceState);

        // enable edge to edge
        EdgeToEdgeHelper.enableEdgeToEdge(this, true, false, false);

        // Data is prepared before views are bound, and listeners are attached last, once the views
        // exist.
        setupData();
        setupViews();
        setupListeners();
        isStopped = false;
        isAlive = true;
    }

    @Override
    protected void onDestroy() {
        // Managers are destroyed before unregistering and before super.onDestroy, and are nulled
        // so a late callback or a repeated call does nothing.
        if (adManager != null) {
            adManager.destroy(this);
            adManager = null;
        }
        if (adManagerB != null) {
            adManagerB.destroy(this);
            adManagerB = null;
        }
        EventBus.getDefault().unregister(this);
        isAlive = false;
        super.onDestroy();

        SafeLogger.getInstance().touchString(getScreenName() + StringDecoder.decode("", ""));

    }

    /**
     * Set to true as soon as onPause runs, but cleared only 500 ms after onResume, so it stays
     * true through that short window after the screen returns.
     */
    public boolean isPaused;

    /**
     * MAIN mode delivers the event on the UI thread, so finish is called there whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityEvent event) {
        switch (event.type) {
            case FINISH -> finish();
            default -> {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While stopped, every key is reported as handled by returning true, without reaching the
        // framework.
        if (!isStopped) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause() {
        isPaused = true;
        if (adManager != null) {
            adManager.pause();
        }
        if (adManagerB != null) {
            adManagerB.pause();
        }
        super.onPause();

        SafeLogger.getInstance().touchString(getScreenName() + StringDecoder.decode("", ""));

    }

    @Override
    protected void onResume() {
        // The 500 ms delay keeps isPaused true briefly after the screen returns; a pause within
        // that window is undone when the runnable fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isPaused = false;
            }
        }, 500);

        // Only one slot is loaded per resume; a manager created by the other method is still
        // resumed below.
        if (useSecondAdLayout) {
            loadAdLayoutB();
        } else {
            loadAdLayout();
        }
        // A manager created just now by the load call is also resumed here.
        if (adManager != null) {
            adManager.resume();
        }
        if (adManagerB != null) {
            adManagerB.resume();
        }
        super.onResume();
        isStopped = false;


        // startTime above 0 means the report has not been sent yet, and resetting it to 0 limits
        // the report to once per instance. For example, a resume 2000 ms after onCreate does
        // nothing, and a later one at 5000 ms reports.
        if (startTime > 0) {
            final long currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > 3000) {
                startTime = 0;
                EventLogger.logEventWithLabel(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""), logBuffer.toString());
                Log.e(StringDecoder.decode("", ""), logBuffer.toString());
            }
        }

        SafeLogger.getInstance().touchString(getScreenName() + StringDecoder.decode("", ""));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isStopped = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
        // Error is caught as well as Exception, so a failure inside screen logging cannot crash
        // onStart.
        try {
            EventLogger.logScreen(this, this.getClass().getSimpleName());

        } catch (Exception | Error e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    /**
     * True only while the activity is neither destroyed nor finishing, for callers that must not
     * touch a dying screen.
     */
    public boolean isActive() {
        return !BaseActivity.this.isDestroyed() && !BaseActivity.this.isFinishing();
    }

    /**
     * Sets isKeyLocked for 400 ms; message 0 on the handler clears it. This class does not read
     * the flag itself, so callers check it.
     */
    public void lockKeysBriefly() {
        isKeyLocked = true;
        handler.sendEmptyMessageDelayed(0, 400);
    }

    /**
     * Every registered BaseActivity receives the event, including the one that posts it.
     */
    public void postFinishEvent() {
        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.Type.FINISH));

    }

    public long startTime = 0;
    public boolean hasPendingFinish = false;

    protected String screenName = "";

    /**
     * Read on every lifecycle log call; a null value is stored as an empty screenName in onCreate.
     */
    public abstract String getScreenName();

    public boolean isKeyLocked = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so messages and posted runnables run on the UI thread. Only message 0 is
     * acted on.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    isKeyLocked = false;
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };


    /**
     * Stops early if the user is ad-free, TTS is not ready, or the layout has no ad_layout. An
     * existing manager is kept, so a resume does not reload it, unless its request is older than
     * the invalid time or its banner has been shown longer than the show interval. For example,
     * with a limit of 30000 and a load 40000 ms ago, the manager is destroyed and a new request is
     * made.
     */
    public void loadAdLayout() {
        if (UserPrefs.isAdFree(this)) {
            return;
        }
        if (!TtsManager.getInstance().isReady(this)) {
            return;
        }
        adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        if (adLayout == null) {
            return;
        }
        if (adManager != null) {
            // The request-age check runs first; the display check applies only after a banner has
            // loaded, because adShownTime stays 0 until then.
            if (adLoadTime != 0 && System.currentTimeMillis() - adLoadTime > AdTimeConfig.getViewAdInvalidTimeImp(this)) {
                adManager.destroy(this);
                adManager = null;
            } else if (adShownTime != 0 && System.currentTimeMillis() - adShownTime > AdTimeConfig.getAdShowInterval(this)) {
                adManager.destroy(this);
                adManager = null;
            }
        }
        if (adManager == null) {
            AdCallback adCallback = new AdCallback(new AdListener() {
                @Override
                public void onAdLoaded(Context context, View mainView, AdInfo adsItem) {
                    super.onAdLoaded(context, mainView, adsItem);
                    AdConfig.setAdMarkIcon(context, mainView, adsItem);
                    // The banner replaces any earlier one; the null checks cover a callback that
                    // arrives without a view or after the container was dropped.
                    if (mainView != null && adLayout != null) {
                        adLayout.removeAllViews();
                        adLayout.addView(mainView);
                    }
                    // Recorded even when no view arrived, which starts the show-interval timer.
                    adShownTime = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(AdError adError) {
                    // Dropping the manager on failure lets the next resume start a fresh request
                    // instead of keeping the failed one.
                    if (adManager != null) {
                        adManager.destroy(BaseActivity.this);
                        adManager = null;
                    }
                }

                @Override
                public void onAdClicked() {
                }
            });
            adManager = new BannerAdManager();
            adManager.load(this, AdConfig.addNativeBanner(this, adCallback), AdTimeConfig.getAdRequestInterval(this));
            // Marks when the request was sent, not when it succeeded, so the invalid-time check
            // counts from the request.
            adLoadTime = System.currentTimeMillis();
        }
    }

    /**
     * Works like loadAdLayout but needs both containers, is not blocked by TTS when rewards are
     * enabled, and uses the A/B group to decide which container shows the banner while the other
     * is hidden.
     */
    public void loadAdLayoutB() {
        if (UserPrefs.isAdFree(this)) {
            return;
        }
        if (!TtsManager.getInstance().isReady(this) && !AdConfig.rewardEnabled) {
            return;
        }
        adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        adLayoutB = (LinearLayout) findViewById(R.id.ad_layout_b);
        if (adLayout == null || adLayoutB == null) {
            return;
        }
        if (adManagerB != null) {
            if (adLoadTimeB != 0 && System.currentTimeMillis() - adLoadTimeB > AdTimeConfig.getViewAdInvalidTimeImp(this)) {
                adManagerB.destroy(this);
                adManagerB = null;
            } else if (adShownTimeB != 0 && System.currentTimeMillis() - adShownTimeB > AdTimeConfig.getAdShowInterval(this)) {
                adManagerB.destroy(this);
                adManagerB = null;
            }
        }
        // Chosen on every call and declared final so the new callback can capture it; visibility
        // is switched each time even when the existing manager is kept.
        final LinearLayout targetLayout;
        String ab = AbTestHelper.getGroup(this);
        // When the group matches the string from StringDecoder, the second container is used; any
        // other group uses the primary one.
        if (ab.equals(StringDecoder.decode("", ""))) {
            targetLayout = adLayoutB;
            adLayout.setVisibility(View.GONE);
            adLayoutB.setVisibility(View.VISIBLE);
        } else {
            targetLayout = adLayout;
            adLayout.setVisibility(View.VISIBLE);
            adLayoutB.setVisibility(View.GONE);
        }
        if (adManagerB == null) {
            AdCallback adCallback = new AdCallback(new AdListener() {
                @Override
                public void onAdLoaded(Context context, View mainView, AdInfo adsItem) {
                    super.onAdLoaded(context, mainView, adsItem);
                    if (mainView != null && targetLayout != null) {
                        targetLayout.removeAllViews();
                        targetLayout.addView(mainView);
                    }
                    adShownTimeB = System.currentTimeMillis();
                }

                @Override
                public void onAdFailed(AdError adError) {
                    if (adManagerB != null) {
                        adManagerB.destroy(BaseActivity.this);
                        adManagerB = null;
                    }
                }

                @Override
                public void onAdClicked() {
                }
            });
            adManagerB = new BannerAdManager();
            // Uses the ratio variant of the native banner request, with the same request interval
            // as the single slot.
            adManagerB.load(this, AdConfig.addNativeBannerWithRatio(this, adCallback), AdTimeConfig.getAdRequestInterval(this));
            adLoadTimeB = System.currentTimeMillis();
        }
    }
}
