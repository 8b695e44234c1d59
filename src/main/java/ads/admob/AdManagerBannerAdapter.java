/*
 * Loads one banner through the Google Mobile Ads SDK for a mediation layer and reports its life
 * cycle to a MediationListener. load checks its inputs, copies settings from the config extras
 * into fields, may apply the child-directed request configuration, and then waits for AdMobHelper
 * initialization. The result is moved onto the UI thread, where loadBanner builds the view, sizes
 * it with createAdSize and attaches the event handlers. Those handlers read fields that load sets
 * (listener, adConfig, maxHeight, commonConfig), so load must run first. pause, resume and destroy
 * act on the view only while it exists, and destroy clears it.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.obrobex.admob.AdMobHelper;

import l6.e_2;
import l6.i_2;
import l6.n_2;
import l6.v_2;

import logging.AdLogger;

import mediation.BannerBaseAdapter;
import mediation.MediationCallbacks;

import model.AdConfig;
import model.AdError;
import model.AdInfo;
import model.AdItem;

import state.AdStateManager;

import app.adsdk.AdsManager;

/**
 * Ad Manager banner adapter.
 */
public final class AdManagerBannerAdapter extends BannerBaseAdapter {
    public static final Companion companion = new Companion();

    /**
     * Set in load and used by every later callback; it stays null until load passes its checks.
     */
    private MediationCallbacks.MediationListener listener;
    private AdManagerAdView adView;
    private AdConfig adConfig;
    private final String logTag = "AdManagerBanner";
    private boolean skipInit;
    private boolean forChild;
    private String commonConfig;
    private String adUnitId = "";
    /**
     * Stays -1 when the config has no extras; any value of zero or less makes createAdSize use the
     * width-only size.
     */
    private int maxHeight = -1;

    @Override
    public void load(final Activity activity, AdItem adItemConfig, MediationCallbacks.MediationListener listener) {
        AdLogger.getInstance().log(activity, this.logTag + ":load");
        // A missing listener throws because there is nobody to report to; any other missing input
        // is reported as a load failure, with the activity passed as given even when it is null.
        if (activity == null || adItemConfig == null || adItemConfig.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException(this.logTag + ":Please check MediationListener is right.");
            }
            listener.onAdFailedToLoad(activity, new AdError(this.logTag + ":Please check params is right."));
            return;
        }
        this.listener = listener;
        this.adConfig = adItemConfig.getConfig();
        if (this.adConfig.getExtras() != null) {
            this.forChild = this.adConfig.getExtras().getBoolean("ad_for_child");
            this.commonConfig = this.adConfig.getExtras().getString("common_config", "");
            this.skipInit = this.adConfig.getExtras().getBoolean("skip_init");
            this.maxHeight = this.adConfig.getExtras().getInt("max_height");
        }
        // Applied before initialization so the global request configuration is in place before
        // this adapter builds any request.
        if (this.forChild) {
            AdsSetup.applyRequestConfiguration();
        }
        AdMobHelper.initialize(activity, this.skipInit, initialized -> onInitialized(activity, this, listener, initialized));
    }

    private static void onInitialized(Activity activity, AdManagerBannerAdapter adapter, MediationCallbacks.MediationListener mediationListener, boolean initialized) {
        // The thread of the initialization callback is not assumed, so the banner view is built on
        // the UI thread.
        activity.runOnUiThread(() -> onInitializedOnUiThread(initialized, adapter, activity, mediationListener));
    }

    private static void onInitializedOnUiThread(boolean initialized, AdManagerBannerAdapter adapter, Activity activity, MediationCallbacks.MediationListener mediationListener) {
        if (initialized) {
            // Reads adConfig from the adapter, which load set before starting initialization.
            adapter.loadBanner(activity, adapter.adConfig);
        } else if (mediationListener != null) {
            mediationListener.onAdFailedToLoad(activity, new AdError(adapter.logTag + ":Admob has not been inited or is initing"));
        }
    }

    private final void loadBanner(final Activity activity, AdConfig config) {
        final Context applicationContext = activity.getApplicationContext();
        try {
            // The view is built on the application context; the activity is used only to measure
            // the display in createAdSize.
            AdManagerAdView adManagerAdView = new AdManagerAdView(applicationContext);
            this.adView = adManagerAdView;
            adManagerAdView.setAdSizes(createAdSize(activity));
            String placementId = config.getId();
            if (AdsManager.testMode) {
                Log.e("ad_log", this.logTag + ":id " + placementId);
            }
            // Stored before the request so that createAdInfo, describe and the paid-event handler
            // all see this id.
            this.adUnitId = placementId;
            AdManagerAdView adManagerAdView2 = this.adView;
            if (adManagerAdView2 != null) {
                adManagerAdView2.setAdUnitId(placementId);
            }
            m6.a_2.a_3 builder = new m6.a_2.a_3();
            // configure is called with false only when the device is outside the EEA and the user
            // is not ad-free; otherwise it is not called here at all, while the rewarded adapter
            // calls it for every request.
            if (!AdsManager.isEeaRegion(applicationContext) && !AdStateManager.isAdFree(applicationContext)) {
                AdMobHelper.configure(applicationContext, false);
            }
            AdManagerAdView adManagerAdView3 = this.adView;
            if (adManagerAdView3 != null) {
                adManagerAdView3.e(builder.l());
            }
            AdManagerAdView adManagerAdView4 = this.adView;
            if (adManagerAdView4 != null) {
                adManagerAdView4.setAdListener(new e_2() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        final AdManagerBannerAdapter adManagerBannerAdapter = AdManagerBannerAdapter.this;
                        final Activity activity2 = activity;
                        final Context context = applicationContext;
                        // The loaded view itself is handed to the listener so that the caller can
                        // place it in its layout.
                        adManagerBannerAdapter.listener.onAdLoaded(activity2, adManagerBannerAdapter.adView, adManagerBannerAdapter.createAdInfo());
                        AdManagerAdView adManagerAdView5 = adManagerBannerAdapter.adView;
                        if (adManagerAdView5 != null) {
                            final Context context2 = context;
                            // Registered only after a successful load, this handler looks up the
                            // view each time an event fires, so after destroy the response id it
                            // reports is null.
                            adManagerAdView5.setOnPaidEventListener(adValue -> {
                                AdManagerAdView paidView = adManagerBannerAdapter.adView;
                                v_2 responseInfo;
                                String responseId;
                                if (paidView != null && (responseInfo = paidView.getResponseInfo()) != null) {
                                    responseId = responseInfo.a();
                                } else {
                                    responseId = null;
                                }
                                AdMobHelper.reportPaidEvent(context2, adValue, adManagerBannerAdapter.adUnitId, responseId, adManagerBannerAdapter.logTag, adManagerBannerAdapter.commonConfig);
                            });
                        }
                        AdLogger.getInstance().log(applicationContext, AdManagerBannerAdapter.this.logTag + ":onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(n_2 loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdManagerBannerAdapter adManagerBannerAdapter = AdManagerBannerAdapter.this;
                        Context context = applicationContext;
                        // The error text joins the two values read from the error with an arrow,
                        // and the log line below uses the same values.
                        adManagerBannerAdapter.listener.onAdFailedToLoad(context, new AdError(adManagerBannerAdapter.logTag + ":onAdFailedToLoad, errorCode : " + loadAdError.a() + " -> " + loadAdError.c()));
                        AdLogger.getInstance().log(context, adManagerBannerAdapter.logTag + ":onAdFailedToLoad errorCode:" + loadAdError.a() + " -> " + loadAdError.c());
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        AdLogger.getInstance().log(applicationContext, AdManagerBannerAdapter.this.logTag + ":onAdOpened");
                        AdManagerBannerAdapter adManagerBannerAdapter = AdManagerBannerAdapter.this;
                        Context context = applicationContext;
                        // Opening the ad is what gets reported as a click; onAdClicked below only
                        // logs, so each click reaches the listener once.
                        adManagerBannerAdapter.listener.onAdClicked(context, adManagerBannerAdapter.createAdInfo());
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AdLogger.getInstance().log(applicationContext, AdManagerBannerAdapter.this.logTag + ":onAdClosed");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        AdManagerBannerAdapter adManagerBannerAdapter = AdManagerBannerAdapter.this;
                        Context context = applicationContext;
                        // The mediation layer counts an impression as the banner being shown.
                        adManagerBannerAdapter.listener.onAdShown(context);
                        AdLogger.getInstance().log(applicationContext, AdManagerBannerAdapter.this.logTag + ":onAdImpression");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AdLogger.getInstance().log(applicationContext, AdManagerBannerAdapter.this.logTag + ":onAdClicked");
                    }
                });
            }
        } catch (Throwable th) {
            // Any throwable during setup, including view construction, becomes a load failure;
            // listener is non-null here because load set it before initialization began.
            this.listener.onAdFailedToLoad(applicationContext, new AdError(this.logTag + ":load exception, please check log"));
            AdLogger.getInstance().logError(applicationContext, th);
        }
    }

    @Override
    public void pause() {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            // Skipped before loadBanner has built a view and after destroy has cleared it.
            adManagerAdView.c();
        }
    }

    @Override
    public void resume() {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            adManagerAdView.d();
        }
    }

    @Override
    public String describe() {
        // Identifies this adapter in logs by its tag and a shortened ad unit id from the latest
        // load.
        return this.logTag + "@" + shortId(this.adUnitId);
    }

    @Override
    public void destroy(Activity activity) {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            adManagerAdView.a();
        }
        // Clearing the field makes later pause, resume and paid-event lookups see no view; the
        // next load builds a fresh one.
        this.adView = null;
        AdLogger.getInstance().log(activity, this.logTag + ":destroy");
    }

    // Adaptive banner size for the screen width, capped by max_height when it is set
    private final i_2 createAdSize(Activity activity) {
        i_2 currentOrientationInlineAdaptiveBannerAdSize;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int widthPixels = outMetrics.widthPixels;
        // The width in density-independent pixels, truncated: a screen 1080 pixels wide at density
        // 2.75 gives 392.72, which becomes 392.
        int adWidth = (int) (widthPixels / density);
        // Without a positive cap the size depends on the width alone; otherwise both the width and
        // maxHeight are passed.
        if (this.maxHeight <= 0) {
            currentOrientationInlineAdaptiveBannerAdSize = i_2.a(activity, adWidth);
        } else {
            currentOrientationInlineAdaptiveBannerAdSize = i_2.d(adWidth, this.maxHeight);
        }
        i_2 adMobSize = currentOrientationInlineAdaptiveBannerAdSize;
        // Logs two pairs of values read from the chosen size; the first pair is computed against
        // the activity.
        AdLogger.getInstance().log(activity, adMobSize.f(activity) + " # " + adMobSize.c(activity));
        AdLogger.getInstance().log(activity, adMobSize.e() + " # " + adMobSize.b());
        return adMobSize;
    }

    public AdInfo createAdInfo() {
        // Built fresh on each call, so it carries the ad unit id from the latest load.
        return new AdInfo("AM", "B", this.adUnitId, null);
    }

    /**
     * Holds no state; the companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
