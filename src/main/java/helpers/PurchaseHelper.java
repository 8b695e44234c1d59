package helpers;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billing.data.SkuDetail;

import app.workout2.AppLog;
import billingresult.BillingError;
import z3.PurchaseStore;

/**
 * Prices and purchase results of the subscription page. Plan 0 is monthly, plan 1 yearly.
 */
public class PurchaseHelper {
    public static final String SKU_MONTHLY = "loseweight.weightloss.workout.fitness.iap.monthly.7days";
    public static final String SKU_YEARLY = "loseweight.weightloss.workout.fitness.iap.yearly.7days";
    public static final String SKU_PREMIUM_YEARLY = "premium.yearly";

    /** False turns purchases off: the page then explains that paid features are unavailable. */
    public static boolean isEnabled = true;

    public static String getMonthlyPriceText() {
        return priceOf(SKU_MONTHLY);
    }

    public static String getYearlyPriceText() {
        return priceOf(SKU_YEARLY);
    }

    public static String getPremiumYearlyPriceText() {
        return priceOf(SKU_PREMIUM_YEARLY);
    }

    /**
     * @return the store price of the product, or "" while no product details are known
     */
    private static String priceOf(String sku) {
        SkuDetail detail = PurchaseStore.INSTANCE.getSkuDetail(sku);
        if (detail == null || TextUtils.isEmpty(detail.getPrice())) {
            return "";
        }
        return detail.getPrice();
    }

    public static void handlePurchaseSuccess(Activity activity, int plan, int from, int resultCode) {
        AppLog.logIap("purchase success plan=" + plan + " from=" + from);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.setResult(resultCode);
        activity.finish();
    }

    public static void handlePurchaseError(Activity activity, BillingError error, int plan, int from) {
        AppLog.logIap("purchase error plan=" + plan + " from=" + from + " " + error);
    }
}
