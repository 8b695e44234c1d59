/*
 * Receives the full-screen events of one rewarded ad from AdManagerVideoAdapter and turns them
 * into mediation listener calls. Showing maps to onAdShown and a click maps to onAdClicked. A
 * dismissal or a failure to show both report onAdDismissed, clear the shown mark that show set
 * when the adapter's flag is false, and destroy the adapter's ad, so a new load is needed before
 * the next show.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;

import l6.b_2;
import l6.m_2;

import logging.AdLogger;

import state.AdStateManager;

// Forwards the full-screen events of the rewarded video ad to the mediation listener.
public final class FullScreenCallback extends m_2 {
    final Context context;
    final AdManagerVideoAdapter adapter;
    /**
     * Kept only to pass to destroy.
     */
    final Activity activity;

    FullScreenCallback(Context context, AdManagerVideoAdapter adapter, Activity activity) {
        this.context = context;
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdLogger.getInstance().log(this.context, AdManagerVideoAdapter.getLogTag(adapter) + ":onAdShowedFullScreenContent");
        AdManagerVideoAdapter.getListener(adapter).onAdShown(this.context);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdLogger.getInstance().log(this.context, AdManagerVideoAdapter.getLogTag(adapter) + ":onAdImpression");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(b_2 adError) {
        // A failure to show is reported to the listener as a dismissal, with no separate error.
        super.onAdFailedToShowFullScreenContent(adError);
        AdLogger.getInstance().log(this.context, AdManagerVideoAdapter.getLogTag(adapter) + ":onAdFailedToShowFullScreenContent:" + adError.a() + " -> " + adError.c());
        if (!adapter.hasConsent()) {
            AdStateManager.getInstance().markHidden(this.context);
        }
        AdManagerVideoAdapter.getListener(adapter).onAdDismissed(this.context);
        adapter.destroy(this.activity);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogger.getInstance().log(this.context, AdManagerVideoAdapter.getLogTag(adapter) + ":onAdDismissedFullScreenContent");
        if (!adapter.hasConsent()) {
            AdStateManager.getInstance().markHidden(this.context);
        }
        AdManagerVideoAdapter.getListener(adapter).onAdDismissed(this.context);
        adapter.destroy(this.activity);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdManagerVideoAdapter.getListener(adapter).onAdClicked(this.context, adapter.createAdInfo());
        AdLogger.getInstance().log(this.context, AdManagerVideoAdapter.getLogTag(adapter) + ":onAdClicked");
    }
}
