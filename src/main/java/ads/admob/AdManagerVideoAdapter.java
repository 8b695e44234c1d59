/*
 * Loads and shows one rewarded video through the Google Mobile Ads SDK for a mediation layer. load
 * checks its inputs, reads settings from the config extras, may apply the child-directed
 * configuration and waits for AdMobHelper initialization. On the UI thread, loadAd then requests
 * the ad, stores it in rewardedAd and attaches a FullScreenCallback. show displays the stored ad
 * and passes the reward on to the listener. The callback reports shown, clicked and dismissed
 * events and calls destroy when the ad closes or fails to show, so each loaded ad is shown at most
 * once. isReady and show share the instance lock.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import a7.c_2;

import app.adsdk.AdsManager;

import com.obrobex.admob.AdMobHelper;

import l6.n_2;
import l6.v_2;

import logging.AdLogger;

import mediation.MediationCallbacks;
import mediation.RewardedBaseAdapter;

import model.AdConfig;
import model.AdError;
import model.AdInfo;
import model.AdItem;

import state.AdStateManager;

/**
 * Ad Manager rewarded video adapter.
 */
public final class AdManagerVideoAdapter extends RewardedBaseAdapter {
    public static final Companion companion = new Companion();

    private MediationCallbacks.MediationListener listener;
    /**
     * Non-null from a successful load until destroy; isReady reports exactly this.
     */
    private c_2 rewardedAd;
    private AdConfig adConfig;
    private final String logTag = "AdManagerVideo";
    private boolean skipInit;
    private boolean forChild;
    private String commonConfig;
    private String adUnitId = "";
    /**
     * True when the device is in the EEA or the user is ad-free; when false, show and
     * FullScreenCallback mark the ad as shown and then as hidden in AdStateManager.
     */
    private boolean hasConsent;

    @Override
    public void load(final Activity activity, AdItem adItemConfig, MediationCallbacks.MediationListener listener) {
        AdLogger.getInstance().log(activity, this.logTag + ":load");
        // A missing listener throws because nothing could receive the failure; other missing
        // inputs fail through the listener.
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
        }
        if (this.forChild) {
            AdsSetup.applyRequestConfiguration();
        }
        AdMobHelper.initialize(activity, this.skipInit, initialized -> onInitialized(activity, this, listener, initialized));
    }

    private static void onInitialized(Activity activity, AdManagerVideoAdapter adapter, MediationCallbacks.MediationListener mediationListener, boolean initialized) {
        // Moves the result onto the UI thread before the ad is requested, since the thread of the
        // initialization callback is not assumed.
        activity.runOnUiThread(() -> onInitializedOnUiThread(initialized, adapter, activity, mediationListener));
    }

    private static void onInitializedOnUiThread(boolean initialized, AdManagerVideoAdapter adapter, Activity activity, MediationCallbacks.MediationListener mediationListener) {
        if (initialized) {
            adapter.loadAd(activity, adapter.adConfig);
        } else if (mediationListener != null) {
            mediationListener.onAdFailedToLoad(activity, new AdError(adapter.logTag + ":Admob has not been inited or is initing"));
        }
    }

    private final void loadAd(final Activity activity, AdConfig config) {
        final Context applicationContext = activity.getApplicationContext();
        try {
            String placementId = config.getId();
            if (AdsManager.testMode) {
                Log.e("ad_log", this.logTag + ":id " + placementId);
            }
            this.adUnitId = placementId;
            // One callback is created per request and attached to the ad once it loads; it keeps
            // the application context and the activity that it later passes to destroy.
            final FullScreenCallback fullScreenCallback = new FullScreenCallback(applicationContext, this, activity);
            m6.a_2.a_3 adRequestBuilder = new m6.a_2.a_3();

            this.hasConsent = AdsManager.isEeaRegion(applicationContext) || AdStateManager.isAdFree(applicationContext);

            // configure runs for every request here, with the flag just computed.
            AdMobHelper.configure(applicationContext, this.hasConsent);

            c_2.load(applicationContext.getApplicationContext(), this.adUnitId, adRequestBuilder.l(), new a7.d_2() {
                @Override
                public void onAdLoaded(c_2 ad) {
                    super.onAdLoaded(ad);
                    // Immersive mode is turned on only on API level 35 and later.
                    if (Build.VERSION.SDK_INT >= 35) {
                        ad.setImmersiveMode(true);
                    }
                    AdManagerVideoAdapter.this.rewardedAd = ad;
                    c_2 currentAd = AdManagerVideoAdapter.this.rewardedAd;
                    if (currentAd != null) {
                        // The full-screen callback is attached before the listener hears of the
                        // load, so an immediate show still has its events forwarded.
                        currentAd.setFullScreenContentCallback(fullScreenCallback);
                    }
                    AdLogger.getInstance().log(applicationContext, AdManagerVideoAdapter.this.logTag + ":onAdLoaded");
                    final AdManagerVideoAdapter adManagerVideoAdapter = AdManagerVideoAdapter.this;
                    final Context context = applicationContext;
                    // No view is passed because this ad is displayed full screen through show
                    // rather than placed in a layout.
                    adManagerVideoAdapter.listener.onAdLoaded(context, null, adManagerVideoAdapter.createAdInfo());
                    c_2 currentAd2 = adManagerVideoAdapter.rewardedAd;
                    if (currentAd2 != null) {
                        Context context2 = applicationContext;
                        // Reads rewardedAd each time an event fires, so after destroy the response
                        // id it reports is null.
                        currentAd2.setOnPaidEventListener(adValue -> {
                            c_2 paidAd = adManagerVideoAdapter.rewardedAd;
                            v_2 responseInfo;
                            String responseId;
                            if (paidAd != null && (responseInfo = paidAd.getResponseInfo()) != null) {
                                responseId = responseInfo.a();
                            } else {
                                responseId = null;
                            }
                            AdMobHelper.reportPaidEvent(
                                    context2,
                                    adValue,
                                    adManagerVideoAdapter.adUnitId,
                                    responseId,
                                    adManagerVideoAdapter.logTag,
                                    adManagerVideoAdapter.commonConfig
                            );
                        });
                    }
                }

                @Override
                public void onAdFailedToLoad(n_2 loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdLogger.getInstance().log(applicationContext, AdManagerVideoAdapter.this.logTag + ":onAdFailedToLoad:" + loadAdError.a() + " -> " + loadAdError.c());
                    AdManagerVideoAdapter adManagerVideoAdapter = AdManagerVideoAdapter.this;
                    Context context = applicationContext;
                    // The log line and the failure message both carry the two values read from the
                    // error.
                    adManagerVideoAdapter.listener.onAdFailedToLoad(context, new AdError(adManagerVideoAdapter.logTag + ":onAdFailedToLoad errorCode:" + loadAdError.a() + " -> " + loadAdError.c()));
                }
            });
        } catch (Throwable th) {
            // Any throwable while building or sending the request becomes a load failure for the
            // listener.
            this.listener.onAdFailedToLoad(applicationContext, new AdError(this.logTag + ":load exception, please check log"));
            AdLogger.getInstance().logError(applicationContext, th);
        }
    }

    @Override
    public synchronized boolean isReady() {
        return this.rewardedAd != null;
    }

    @Override
    public synchronized boolean show(final Activity activity) {
        try {
            if (this.rewardedAd != null) {
                if (!hasConsent) {
                    // Marked before showing; FullScreenCallback clears the mark when the ad is
                    // dismissed or fails to show.
                    AdStateManager.getInstance().markShown(activity);
                }
                final Context applicationContext = activity.getApplicationContext();
                c_2 currentAd = this.rewardedAd;
                if (currentAd != null) {
                    // The reward item is not inspected; earning a reward only triggers
                    // onUserEarnedReward.
                    currentAd.show(activity, rewardItem -> onUserEarnedReward(applicationContext, this, rewardItem));
                }
                // True means only that the show was started; a failure to display arrives later
                // through FullScreenCallback, not through this result.
                return true;
            }
        } catch (Exception e) {
            // Any exception is printed and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

    private static void onUserEarnedReward(Context context, AdManagerVideoAdapter adapter, a7.b_2 rewardItem) {
        AdLogger.getInstance().log(context, adapter.logTag + ":onRewarded");
        adapter.listener.onRewarded(context);
    }

    @Override
    public void destroy(Activity activity) {
        try {
            c_2 currentAd = this.rewardedAd;
            if (currentAd != null) {
                // Detaches the callback so that events from the old ad stop reaching the listener,
                // then drops the ad so isReady stays false until the next load.
                currentAd.setFullScreenContentCallback(null);
            }
            this.rewardedAd = null;
            AdLogger.getInstance().log(activity, this.logTag + ":destroy");
        } catch (Throwable th) {
            AdLogger.getInstance().logError(activity, th);
        }
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public String describe() {
        return this.logTag + "@" + shortId(this.adUnitId);
    }

    public AdInfo createAdInfo() {
        return new AdInfo("AM", "RV", this.adUnitId, null);
    }

    /**
     * FullScreenCallback reads this to decide whether to mark the ad hidden.
     */
    public final boolean hasConsent() {
        return hasConsent;
    }

    /**
     * Static accessors that let FullScreenCallback reach the private listener and tag.
     */
    public static final MediationCallbacks.MediationListener getListener(AdManagerVideoAdapter adapter) {
        return adapter.listener;
    }

    public static final String getLogTag(AdManagerVideoAdapter adapter) {
        return adapter.logTag;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
