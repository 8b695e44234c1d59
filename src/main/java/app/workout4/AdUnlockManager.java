/*
 * Coordinates one rewarded-ad request for a host activity, feature id and action name, keeping one
 * shared instance that getInstance replaces whenever any of the three differ. showAd first asks
 * showCachedAd whether WorkoutUtils, AdGate or ActivityTracker already has an ad ready. If none
 * does, it either starts a WorkoutUtils load behind a cancelable progress dialog with two delayed
 * handler messages, or loads through ActivityTracker with rewardListener. Message 2 at 15 seconds
 * retries through showAd(false), and message 1 at 20 seconds closes the dialog and posts
 * RefreshEvent(3). The adPending flag, shared by both listeners, the dialog and the lifecycle
 * hooks, decides whether later load or reward callbacks still show an ad or post events; release
 * detaches everything and clears the instance.
 */
package app.workout4;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import ads.ActivityTracker;

import ei.WorkoutUtils;

import im.StringDecoder;

import ki.RefreshEvent;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.RemoveAdActivity;
import loseweight.weightloss.workout.fitness.views.DisProgressDialog;

import fullads.AdGate;

import app.workout2.CodeLabels;

import callback.AdCallbacks;

import org.greenrobot.eventbus.EventBus;

import network.NetworkUtils;

public class AdUnlockManager {
    /**
     * Delay before message 2 falls back to showAd(false), and also the window after
     * lastRequestTime in which onShown sends message 2 at once instead of waiting.
     */
    private final long adTimeoutMs = 15000;  // 15秒超时
    /**
     * Fires 5 seconds after the 15-second fallback, so the fallback load has that long before the
     * dialog closes and RefreshEvent(3) is posted.
     */
    private final long dialogTimeoutMs = 20000; // 20 秒
    private final int maxAttempts = 2;
    private final int minAttempts = 1;
    private final int featureId;
    private String actionName;
    private DisProgressDialog progressDialog;
    private Handler handler;
    private Activity hostActivity;
    /**
     * Set by showAd(true) and onResume, cleared by message 1, dialog cancel and onPause;
     * onAdLoaded, onAdFailed and onRewarded only show or post events while it is true.
     */
    private boolean adPending; // 标记是否有广告加载中/待显示
    /**
     * Stays 0 until the first showAd(true), so an onShown before any request compares the full
     * epoch time against 15000 ms and never sends message 2.
     */
    private long lastRequestTime = 0; // 记录最近一次请求时间
    /**
     * Holds a reference to the host Activity until release sets it back to null.
     */
    private static AdUnlockManager instance;

    /**
     * The activity is compared by reference and actionName with the null-tolerant
     * TextUtils.equals, so the same activity with a different feature id or action name gets a
     * fresh manager with its own handler, dialog and listeners.
     */
    public static AdUnlockManager getInstance(Activity activity, int featureId, String actionName) {
        if (instance == null || instance.hostActivity != activity || instance.featureId != featureId
                || !TextUtils.equals(instance.actionName, actionName)) {
            instance = new AdUnlockManager(activity, featureId, actionName);
        }
        return instance;
    }

    private AdUnlockManager(Activity activity, int featureId, String actionName) {
        // The no-argument Handler binds to the Looper of the thread that builds the manager; both
        // message cases return early once release has nulled hostActivity.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2: {
                        if (hostActivity == null) {
                            return;
                        }
                        // Fallback path: showAd(false) checks again for a ready ad and otherwise
                        // starts an ActivityTracker load, while the dialog stays up until a
                        // callback or message 1 closes it.
                        showAd(false);
                        break;
                    }
                    case 1: {
                        if (hostActivity == null) {
                            return;
                        }
                        // 广告超时：隐藏 ProgressBar 并通知外部
                        dismissDialog();
                        EventBus.getDefault().post(new RefreshEvent(3));
                        // After the timeout, a late onAdLoaded or onRewarded finds adPending false
                        // and neither shows an ad nor posts events.
                        adPending = false;
                        break;
                    }
                }
            }
        };

        this.hostActivity = activity;
        this.featureId = featureId;
        this.actionName = actionName;
    }

    /**
     * Receives callbacks for loads started by ActivityTracker.loadAd or AdGate.load and for
     * ActivityTracker shows registered through setCallback.
     */
    private ActivityTracker.Listener rewardListener = new ActivityTracker.Listener() {

        @Override
        public void onAdClosed() {
            if (hostActivity == null) {
                return;
            }
            // The same listener serves both ActivityTracker and AdGate, so closing cancels on
            // both.
            ActivityTracker.getInstance().cancelAd(hostActivity);
            AdGate.getInstance().cancelAd(hostActivity);
        }

        @Override
        public void onAdLoaded() {
            if (hostActivity == null) {
                return;
            }
            dismissDialog();
            removeTimeoutMessage();

            // A load that finishes after the user cancelled, the timeout fired or onPause ran is
            // not shown here.
            if (adPending) {
                ActivityTracker.getInstance().show(hostActivity, new AdCallbacks.AdResultListener() {
                    @Override
                    public void onResult(boolean isReady) {
                        if (isReady) {
                            // Posts RefreshEvent(2) and then RefreshEvent(1) 200 ms after the show
                            // reports ready, on the handler's thread.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new RefreshEvent(2));
                                    EventBus.getDefault().post(new RefreshEvent(1));
                                }
                            }, 200);
                        }
                    }
                });
            }
        }

        @Override
        public void onAdFailed() {
            if (hostActivity == null) {
                return;
            }
            dismissDialog();
            removeTimeoutMessage();

            // Posts the same event as the 20-second timeout, but only while a request is still
            // pending.
            if (adPending) {
                EventBus.getDefault().post(new RefreshEvent(3));
            }
            ActivityTracker.getInstance().cancelAd(hostActivity);
        }
    };

    private void removeTimeoutMessage() {
        handler.removeMessages(1);
    }

    private void removeShowMessage() {
        handler.removeMessages(2);
    }

    /**
     * Receives callbacks for WorkoutUtils ads; attached by startAd in showAd(true) and by
     * setListener when showCachedAd finds a WorkoutUtils ad ready.
     */
    private WorkoutUtils.ResultListener adListener = new WorkoutUtils.ResultListener() {
        @Override
        public void onFailed() {
            if (hostActivity == null) {
                return;
            }
            // 隐藏 ProgressBar
            dismissDialog();
        }

        @Override
        public void close() {
            if (hostActivity == null) {
                return;
            }
            dismissDialog();
            WorkoutUtils.getInstance().cancelAd(hostActivity);
        }

        @Override
        public void onShown() {
            if (hostActivity == null) {
                return;
            }
            WorkoutUtils.getInstance().cancelAd(hostActivity);
            // 请求后 15 秒内则立即展示广告
            long currentTime = System.currentTimeMillis();
            // Example: request at 0 ms and onShown at 4000 ms gives 4000 < 15000, so showAd(false)
            // runs now; at 16000 ms nothing is sent, because the delayed message 2 has already
            // run.
            if ((currentTime - lastRequestTime) < adTimeoutMs) {
                // Drops the delayed 15-second copy so showAd(false) does not run a second time.
                removeShowMessage();
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onRewarded() {
            if (hostActivity == null) {
                return;
            }
            // Clears both timers so neither the fallback nor the timeout runs after the reward.
            removeShowMessage();
            removeTimeoutMessage();
            dismissDialog();

            if (adPending) {
                WorkoutUtils.getInstance().isAdReady(hostActivity);

                EventBus.getDefault().post(new RefreshEvent(1));
            }
        }
    };

    /**
     * Does nothing when there is no dialog or it is not showing; any exception from dismiss is
     * printed and ignored.
     */
    private void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog and its listeners are built once per manager and reused; later calls only show it
     * again if it is hidden.
     */
    private void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new DisProgressDialog(hostActivity);
                progressDialog.setCancelable(true);
                // Cancelling the dialog ends the wait: both timers are dropped and adPending is
                // cleared, so later callbacks neither show an ad nor post events.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissDialog();
                        removeShowMessage();
                        removeTimeoutMessage();
                        adPending = false;
                    }
                });
                progressDialog.setListener(new DisProgressDialog.ConfirmListener() {

                    @Override
                    public void onConfirm() {
                        // Logged only with a positive featureId and a non-empty actionName.
                        if (featureId > 0 && !TextUtils.isEmpty(actionName)) {
                            CodeLabels.logAndNotify(hostActivity, StringDecoder.decode("",""), featureId + StringDecoder.decode("","") + actionName + StringDecoder.decode("",""));
                        }

                        RemoveAdActivity.start(hostActivity, featureId, actionName);
                        try {
                            // 关闭弹窗
                            if (progressDialog != null && progressDialog.isShowing()) {
                                // cancel(), unlike dismiss(), also runs the cancel listener above,
                                // so opening RemoveAdActivity also clears the timers and
                                // adPending.
                                progressDialog.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                progressDialog.show();
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops queued messages, detaches the WorkoutUtils and ActivityTracker listeners, nulls
     * hostActivity so every callback and handler message returns early, and clears the shared
     * instance so the next getInstance builds a new manager; the dialog is not dismissed, only its
     * confirm listener is removed.
     */
    public void release() {
        removeShowMessage();
        removeTimeoutMessage();
        // 释放系统广告监听
        WorkoutUtils.getInstance().setListener(null);
        ActivityTracker.getInstance().setCallback(null);

        hostActivity = null;
        instance = null;

        if (progressDialog != null) {
            progressDialog.setListener(null);
        }
    }

    /**
     * Without a host it does nothing; without a network it shows a toast and stops before any ad
     * call. isPaywallEnable true starts a WorkoutUtils load with the dialog and both timers, false
     * starts an ActivityTracker load with neither.
     */
    public void showAd(boolean isPaywallEnable) {
        if (hostActivity == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(hostActivity)) {
            Toast.makeText(hostActivity, hostActivity.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
            return;
        }

        // showCachedAd has already started showing a ready ad, so waiting state left from an
        // earlier request is cleared.
        boolean hasCachedAd = showCachedAd();
        if (hasCachedAd) {
            removeShowMessage();
            removeTimeoutMessage();
            dismissDialog();
            return;
        }

        if (isPaywallEnable) {
            // 显示加载弹窗
            adPending = true;
            showProgressDialog();

            // 启动广告加载
            WorkoutUtils.getInstance().startAd(hostActivity,true, adListener);

            // 计时开始
            lastRequestTime = System.currentTimeMillis();

            // 15 秒后改用其他广告，20 秒后超时处理
            handler.sendEmptyMessageDelayed(2, adTimeoutMs);
            handler.sendEmptyMessageDelayed(1, dialogTimeoutMs);
        } else {
            ActivityTracker.getInstance().loadAd(hostActivity, rewardListener);
        }
    }

    public void onPause() {
        // onResume sets adPending back to true whether or not a request was pending before the
        // pause.
        adPending = false;
        WorkoutUtils.getInstance().pauseAd(hostActivity);
    }

    public void onResume() {
        adPending = true;
        WorkoutUtils.getInstance().resumeAd(hostActivity);
    }

    /**
     * WorkoutUtils is checked first and, when ready, only gets adListener attached here; otherwise
     * AdGate is preferred over ActivityTracker and the chosen one is shown. Returns true and posts
     * RefreshEvent(1) whenever any of the three reported ready.
     */
    private boolean showCachedAd() {
        boolean isReady = WorkoutUtils.getInstance().isAdReady(hostActivity);
        if (!isReady) {
            isReady = ActivityTracker.getInstance().isReady(hostActivity);
            if (AdGate.getInstance().isReady(hostActivity)) {
                // load is called with rewardListener before show so close and failure callbacks of
                // this show reach rewardListener.
                AdGate.getInstance().load(rewardListener);
                AdGate.getInstance().show(hostActivity, new AdCallbacks.AdResultListener() {
                    @Override
                    public void onResult(boolean isReady) {
                        // 广告加载成功
                        if (isReady) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new RefreshEvent(2));
                                }
                            }, 200);
                        }
                    }
                });
                isReady = true;
            } else if (ActivityTracker.getInstance().isReady(hostActivity)) {
                // The callback is registered before show so onAdClosed and onAdFailed from this
                // show reach rewardListener.
                ActivityTracker.getInstance().setCallback(rewardListener);
                ActivityTracker.getInstance().show(hostActivity, new AdCallbacks.AdResultListener() {
                    @Override
                    public void onResult(boolean isReady) {
                        // 广告加载成功
                        if (isReady) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new RefreshEvent(2));
                                }
                            }, 200);
                        }
                    }
                });
                isReady = true;
            }
        } else {
            WorkoutUtils.getInstance().setListener(adListener);
        }
        if (isReady) {
            EventBus.getDefault().post(new RefreshEvent(1));
        }
        return isReady;
    }
}
