/*
 * Receives the billing result for the discount purchase started from IapDiscountNewActivity. On
 * success it closes that screen, logs the trial event when the screen's showTrial flag is set, and
 * records the purchase through RemoveAdsBilling. On error it logs the code and message, shows a
 * short toast and reports the failure. Load start only logs, and load end does nothing.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import a4.BillingException;

import im.StringDecoder;

import j8.Logger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.workout2.AccountStore;
import app.workout2.CodeLabels;
import app.workout2.PlanManager;
import app.workout2.RemoveAdsBilling;

import y3.BillingCallback;

public final class PurchaseCallback implements BillingCallback {
    final IapDiscountNewActivity activity;

    PurchaseCallback(IapDiscountNewActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onLoadStart() {
        Logger.log(StringDecoder.a("", ""));
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onPurchased(List<Purchase> purchases) {
        // The screen is finished first; the activity is still used afterward as a Context for
        // logging and recording.
        this.activity.finish();
        if (this.activity.showTrial) {
            if (AccountStore.getUserGroup(this.activity).equals(StringDecoder.a("", ""))) {
                CodeLabels.logAndNotify(this.activity, StringDecoder.a("", ""), StringDecoder.a("", ""));
            } else {
                CodeLabels.logAndNotify(this.activity, StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
        }

        Logger.log(StringDecoder.a("", ""));
        RemoveAdsBilling.onPurchaseSuccess(this.activity, 1, 13, PlanManager.getLevelDescription(13));
    }

    @Override
    public void onInfo(String message) {
        BillingCallback.DefaultImpls.onInfo(this, message);
    }

    @Override
    public void onError(BillingException exception) {
        Intrinsics.checkNotNullParameter(exception, StringDecoder.a("", ""));
        Logger.log("IapDiscountNewActivity makePurchase year onError iapErrorCode " + exception.getCode() + " message  " + exception.getMessage());
        Context context = this.activity;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(2131952708), 0).show();
        RemoveAdsBilling.onPurchaseFailed(this.activity, exception, 1, 13);
    }
}
