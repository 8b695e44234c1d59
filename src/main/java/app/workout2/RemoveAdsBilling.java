/*
 * Reads billing state and turns store product details into display prices for premium
 * subscriptions, a lifetime product and ad removal. Each price getter looks up a cached SkuDetail
 * in PurchaseStore by product id, derives text or micros through getPriceText or getPriceMicros,
 * and falls back to a hard-coded default when nothing usable comes back. Per-week and per-month
 * variants pass the text, the micros and a scaling factor to PriceFormatter. initBilling starts
 * BillingManager, lets an IabManager ownership check set the shared static hasRemoveAds flag, then
 * queries subscription history to store a preference. onPurchaseSuccess and onPurchaseFailed
 * report analytics, labelled by the entry point code fromType.
 */
package app.workout2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billing.data.SkuDetail;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.cylalor.thirtydaylib.R;

import java.util.ArrayList;
import java.util.List;

import app.rates.AppConfig;
import common.ErrorReporter;
import im.StringDecoder;
import j8.Logger;
import kh.Analytics;
import ki.RefreshEvent;
import o4.IabManager;
import p4.PurchaseHistoryListener;
import p4.PurchaseListener;
import org.greenrobot.eventbus.EventBus;
import app.telrovan.TelroVanManager;
import y3.BillingManager;
import z3.PurchaseStore;

public class RemoveAdsBilling {

    /**
     * Process-wide flag that stays false until the asynchronous checkPurchase callback in
     * initBilling sets it, so anything reading it before that callback sees false; the error
     * callback also resets it to false.
     */
    public static boolean hasRemoveAds = false;

    /**
     * Returns at once; IabManager delivers the "subs" history later through one of the three
     * callbacks, which capture the final context to write preferences.
     */
    private static void querySubsHistory(final Context context) {
        IabManager.getInstance().queryPurchaseHistory(context, "subs", new PurchaseHistoryListener() {
            @Override
            public void onHistoryResult(ArrayList<PurchaseHistoryRecord> arrayList) {
                // A null or empty history is only logged and leaves the stored preference as it
                // was, unlike onFailed and onError, which both store false.
                if (arrayList == null || arrayList.isEmpty()) {
                    AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                // Records are scanned in order, and the first whose product list contains the
                // wanted id stores true and returns, so the "not found" log below is skipped.
                for (int i = 0; i < arrayList.size(); i++) {
                    final PurchaseHistoryRecord purchaseHistoryRecord = arrayList.get(i);
                    if (purchaseHistoryRecord.getProducts().contains(StringDecoder.decode("", ""))) {
                        UserPrefs.putBoolean2(context, StringDecoder.decode("", ""),
                                true);
                        Logger.log(StringDecoder.decode("", ""));
                        AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        return;
                    }
                }

                // Reached only when no record matched; the preference is not written in this case.
                AppLog.logLocalError(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }

            @Override
            public void onFailed(String s) {
                // A failed query stores false, so a later failure can undo a true written by an
                // earlier successful query.
                UserPrefs.putBoolean2(context, StringDecoder.decode("",
                        ""), false);
                Logger.log(StringDecoder.decode("", "") + s);
                AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s);

            }

            @Override
            public void onError(String s) {
                Logger.log(StringDecoder.decode("", "") + s);
                AppLog.logLocalError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + s);
                UserPrefs.putBoolean2(context, StringDecoder.decode("", ""), false);


            }
        });
    }

    /**
     * For "inapp" products this returns the one-time offer's formatted price, or "" when there is
     * none. For subscriptions the break leaves only the inner loop, so every offer is visited and
     * the last offer that has a paid phase decides the result. For example, offers [free trial
     * then $39.99] and [$29.99] yield "$29.99". An empty result tells callers to use their
     * default.
     */
    private static String getPriceText(ProductDetails productDetails) {
        if ("inapp".equals(productDetails.getProductType())) {
            return productDetails.getOneTimePurchaseOfferDetails() != null ? productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice() : "";
        } else {
            String str = ""; // Default price text in case no paid phase is found.
            if (productDetails.getSubscriptionOfferDetails() != null) {
                for (int i = 0;
                     i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                    ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) productDetails.getSubscriptionOfferDetails().get(i);
                    for (int j = 0; j < offer.getPricingPhases().getPricingPhaseList().size();
                         j++) {
                        ProductDetails.PricingPhase pricePhase = (ProductDetails.PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(j);
                        // Phases priced at zero micros charge nothing, so they are skipped when
                        // looking for a price to show.
                        if (pricePhase.getPriceAmountMicros() != 0) {
                            str = pricePhase.getFormattedPrice();
                            // First paid phase of this offer; only the inner loop is left.
                            break;
                        }
                    }
                }
            }
            return str;
        }
    }

    /**
     * Works like getPriceText but returns micros (1,000,000 per currency unit) and applies the
     * same last-offer rule. Despite its name, minMicros holds the most recently found paid amount,
     * not a minimum. A result of 0 means no price was found, and callers swap in their default.
     */
    private static Long getPriceMicros(ProductDetails productDetails) {
        if ("inapp".equals(productDetails.getProductType())) {
            // The conditional yields a long that is boxed into the Long return type; a missing
            // one-time offer gives 0.
            return productDetails.getOneTimePurchaseOfferDetails() != null ? productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() : 0;
        } else {
            long minMicros = 0; // Default value in case we don't find a price.
            if (productDetails.getSubscriptionOfferDetails() != null) {
                for (int i = 0;
                     i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                    ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) productDetails.getSubscriptionOfferDetails().get(i);
                    for (int j = 0; j < offer.getPricingPhases().getPricingPhaseList().size(); j++) {
                        ProductDetails.PricingPhase pricePhase = (ProductDetails.PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(j);
                        if (pricePhase.getPriceAmountMicros() != 0) {
                            minMicros = pricePhase.getPriceAmountMicros();
                            // First paid phase of this offer; only the inner loop is left.
                            break;
                        }
                    }
                }
            }
            return minMicros;
        }
    }

    /**
     * When the stored old-yearly flag is absent or false the method returns "premium.yearly1";
     * when the flag is true it returns "premium.yearly2".
     */
    public static String getYearlySku(Context context) {
        // 看用户是否是老用户的年订阅
        return isNotOldYearly(context) ? "premium.yearly1" : "premium.yearly2";
    }


    /*
       获取 Trial Days 返回天数
     */
    private static int getFreeTrialDays(ProductDetails purchase) {
        // Non-"subs" products always return 0. For subscriptions, each offer's first zero-priced
        // phase has its billing period compared against fixed strings to pick 3, 7 or 15 days. A
        // period that matches none of them keeps the value already set. The break exits only the
        // inner loop, so a later offer can overwrite the count.
        int freeDays = 0;

        if (purchase.getProductType().equals("subs")) {
            List<ProductDetails.SubscriptionOfferDetails> offers = purchase.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails e : offers) {
                    List<ProductDetails.PricingPhase> price = e.getPricingPhases().getPricingPhaseList();
                    for (ProductDetails.PricingPhase phase : price) {
                        long amount = phase.getPriceAmountMicros();
                        if (amount == 0) {
                            String trail = phase.getBillingPeriod();
                            if (TextUtils.equals(trail, "")) {
                                freeDays = 3;
                            } else if (TextUtils.equals(trail, "") || TextUtils.equals(trail, "")) {
                                freeDays = 7;
                            } else if (TextUtils.equals(trail, "")) {
                                freeDays = 15;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // The count is logged on every call, including when it is 0.
        AppLog.logLocalError("", "getFreeTrailPeriod:" + freeDays);
        return freeDays;
    }

    /**
     * 是否不是老用户价格的年订阅
     */
    private static boolean isNotOldYearly(Context context) {
        // The default false means a device that never stored this key counts as not old-yearly,
        // which selects premium.yearly1.
        return !UserPrefs.getBoolean2(context, "is_subcrible_oldyearly", false);
    }


    public static String getMonthlyPrice() {
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.monthly");
        String price = "";
        if (skuDetail != null) {
            price = getPriceText(skuDetail.getProductDetails());
        }
        // The default applies both when the product is not cached and when getPriceText finds no
        // price.
        if (TextUtils.isEmpty(price)) {
            price = "$9.99";
        }

        return price;
    }

    public static Long getMonthlyPriceMicros() {
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.monthly");
        long price = 0;
        if (skuDetail != null) {
            price = getPriceMicros(skuDetail.getProductDetails());
        }
        if (price == 0) {
            // 9,990,000 micros is 9.99 units, which matches the "$9.99" text fallback.
            price = 9990000;
        }
        return price;
    }

    //Monthly subscription price shown per week, default $2.50
    public static String getMonthlyWeeklyPrice() {
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.monthly");
        String price = "";
        if (skuDetail != null) {
            long price_micros = getPriceMicros(skuDetail.getProductDetails());
            // The 0.25 factor treats a month as four weeks: 9.99 × 0.25 = 2.4975, in line with the
            // "$2.50" fallback. The text comes from getMonthlyPrice, which may already be its
            // "$9.99" default.
            price = PriceFormatter.INSTANCE.formatPrice(getMonthlyPrice(), price_micros, 0.25f);
        }
        if (TextUtils.isEmpty(price)) {
            price = "$2.50";
        }

        return price;
    }

    public static String getRemoveAdsPrice() {
        // Unlike the other getters, this one uses SkuDetail.getPrice directly rather than
        // getPriceText.
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("loseweight.weightloss.workout.fitness.removeads");
        String price = "";
        if (skuDetail != null) {
            price = skuDetail.getPrice();
        }

        if (TextUtils.isEmpty(price)) {
            price = "$2.99";
        }

        return price;
    }


    /**
     * Maps an entry point code to an analytics label. Codes with no case, such as 4, 9, 10 or
     * negative values, and codes that map to "" all return "", which both purchase callbacks treat
     * as "skip label reporting".
     */
    private static String getPurchaseLabel(int fromType) {
        switch (fromType) {
            case 0:
                return "";
            case 1:
                return "拉伸运动销售情况4.17";
            case 2:
                return "";
            case 3:
                return "";
            case 5:
                return "training days销售情况4.17";
            case 6:
                return "fitness level销售情况4.17";
            case 7:
                return "";
            case 8:
                return "";
            case 11:
                return "";
            case 12:
                return "Welcome";
            case 13:
                return "Dicount";
            default:
        }
        return "";
    }

    public static String getLifetimePrice() {
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("");
        String price = "";
        if (skuDetail != null) {
            price = getPriceText(skuDetail.getProductDetails());
        }

        if (TextUtils.isEmpty(price)) {
            price = "$19.99";
        }

        return price;
    }

    /**
     * 永久版的到价格月价格
     */
    public static String getLifetimeMonthlyPrice() {

        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("");
        String price = "";
        if (skuDetail != null) {
            long price_micros = getPriceMicros(skuDetail.getProductDetails());
            // The factor 1/12 spreads the lifetime price over twelve months: 19.99 / 12 ≈ 1.666,
            // in line with the "$1.67" fallback.
            price = PriceFormatter.INSTANCE.formatPrice(getLifetimePrice(), price_micros, 1.0f / 12.0f);
        }
        if (TextUtils.isEmpty(price)) {
            // 默认值
            price = "$1.67";
        }

        return price;
    }


    public static String getYearlyPrice(Context context) {

        // Which yearly product is priced depends on the stored old-yearly flag, through
        // getYearlySku.
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail(getYearlySku(context));
        String price = "";
        if (skuDetail != null) {
            price = getPriceText(skuDetail.getProductDetails());
        }

        if (TextUtils.isEmpty(price)) {
            price = "$39.99";
        }

        return price;

    }

    public static String getSpecialYearlyPrice() {

        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.yearly3");
        String price = "";
        if (skuDetail != null) {
            price = getPriceText(skuDetail.getProductDetails());
        }

        if (TextUtils.isEmpty(price)) {
            price = "$19.99";
        }

        return price;
    }

    // Special yearly price per week as a plain number, default 0.38
    public static String getSpecialYearlyWeeklyAmount() {
        // Divides the micros by 52 weeks and by 1,000,000, then truncates to two decimals. The
        // default 19,990,000 gives 19.99 / 52 ≈ 0.3844, which becomes "0.38". The result is never
        // empty, because getSpecialYearlyPriceMicros never returns 0.
        return new java.math.BigDecimal(getSpecialYearlyPriceMicros() / 52.0 / 1000000L).setScale(2, java.math.BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static long getSpecialYearlyPriceMicros() {

        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.yearly3");
        long price = 0;
        if (skuDetail != null) {
            price = getPriceMicros(skuDetail.getProductDetails());
        }
        if (price == 0) {
            // 19,990,000 micros is 19.99 units, which matches the "$19.99" text fallback of
            // getSpecialYearlyPrice.
            price = 19990000;
        }

        return price;

    }

    //Special yearly price shown per week, default $0.38
    public static String getSpecialYearlyWeeklyPrice() {
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.yearly3");
        String price = "";
        if (skuDetail != null) {
            long price_micros = getPriceMicros(skuDetail.getProductDetails());
            // The factor 1/52 spreads the yearly price over weeks: 19.99 / 52 ≈ 0.384, in line
            // with the "$0.38" fallback.
            price = PriceFormatter.INSTANCE.formatPrice(getSpecialYearlyPrice(), price_micros, 1f / 52f);
        }
        if (TextUtils.isEmpty(price)) {
            price = "$0.38";
        }

        return price;
    }

    //Special yearly price shown per month, default $1.65
    public static String getSpecialYearlyMonthlyPrice() {
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.yearly3");
        String price = "";
        if (skuDetail != null) {
            long price_micros = getPriceMicros(skuDetail.getProductDetails());
            // The factor 1/12 spreads the special yearly price over twelve months.
            price = PriceFormatter.INSTANCE.formatPrice(getSpecialYearlyPrice(), price_micros, 1f / 12f);

        }
        if (TextUtils.isEmpty(price)) {
            price = "$1.65";
        }

        return price;
    }

    public static String getYearlyMonthlyPrice(Context context) {
        // The micros are always read from premium.yearly1. The text comes from getYearlyPrice,
        // whose product depends on the old-yearly flag. The context is used only for that text.
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.yearly1");
        String price = "";
        if (skuDetail != null) {
            long price_micros = getPriceMicros(skuDetail.getProductDetails());
            price = PriceFormatter.INSTANCE.formatPrice(getYearlyPrice(context), price_micros, 1f / 12f);
        }
        if (TextUtils.isEmpty(price)) {
            // 默认值
            price = "$3.3";
        }

        return price;
    }

    //Yearly price shown per week, default $1.53
    public static String getYearlyWeeklyPrice(Context context) {
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail(getYearlySku(context));
        String price = "";
        if (skuDetail != null) {
            long price_micros = getPriceMicros(skuDetail.getProductDetails());
            // Both the micros and the text come from the product chosen by getYearlySku, and 1/52
            // spreads the price over weeks.
            price = PriceFormatter.INSTANCE.formatPrice(getYearlyPrice(context), price_micros, 1f / 52f);
        }
        if (TextUtils.isEmpty(price)) {
            // 默认值
            price = "$1.53";
        }

        return price;
    }

    /**
     * Runs three steps in order: start BillingManager, start the asynchronous ownership check,
     * then start the subscription history query. Neither result has arrived when this method
     * returns.
     */
    public static void initBilling(final Context context) {
        Analytics.getInstance().logEvent("");
        Logger.log("");
        Logger.log("hasRemoveAds:" + UserPrefs.isAdFree(context));
        // Any exception from init is caught and logged, so the purchase check and history query
        // below still run afterwards.
        try {
            BillingManager.getInstance().init(context);
        } catch (Exception e) {
            Logger.log("initIAB Error " + e.toString());
            e.printStackTrace();
        }
        // The result arrives only through this listener and is written to the static hasRemoveAds
        // flag; the string argument is passed through as given.
        IabManager.getInstance().checkPurchase(context, "fff", new PurchaseListener() {
            @Override
            public void onResult(boolean result) {
                AppLog.logIap(StringDecoder.decode("", "") + result);
                RemoveAdsBilling.hasRemoveAds = result;
            }

            @Override
            public void onError(String s) {
                AppLog.logIap(StringDecoder.decode("", "") + s);
                RemoveAdsBilling.hasRemoveAds = false;
            }
        });

        //查询一次持有订阅的用户
        querySubsHistory(context);
    }

    /**
     * 检查年订阅是否有免费试用，且用户不是老价格年订阅
     */
    public static boolean isYearlyDiscountEligible(Context context, boolean isSubcribeOldYearly) {
        // Returns true only when all three hold: the cached premium.yearly1 details show a free
        // trial longer than 0 days, the stored old-yearly flag is false, and the caller's flag is
        // false. For example, a trial of 7 days, no stored flag and a false argument give true. If
        // the product is not cached, the result is false.
        boolean isFirstSub = false;
        SkuDetail skuDetail = PurchaseStore.INSTANCE.getSkuDetail("premium.yearly1");
        if (skuDetail != null) {
            isFirstSub = getFreeTrialDays(skuDetail.getProductDetails()) > 0;
        } else {
            AppLog.logIap("skuDetail is null");
        }

        boolean notOldYearly = isNotOldYearly(context);
        return isFirstSub && notOldYearly && !isSubcribeOldYearly;
    }

    /**
     * e must not be null, because it is dereferenced immediately. The failure is logged locally,
     * reported twice through ErrorReporter and recorded as a "Failed" event before any
     * label-specific reporting happens.
     */
    public static void onPurchaseFailed(Context context, Exception e, int subType, int fromType) {
        e.printStackTrace();
        Logger.log("purchase failed " + e.getMessage());
        AppLog.logLocalError("", "purchase failed " + e.getMessage());

        ErrorReporter.report(context, "IAB-error", e.getMessage());

        ErrorReporter.report(context, "", "");

        EventLogger.logEventWithLabel(context, "", "Pay to Remove Ads Forever", "Failed");

        String label = getPurchaseLabel(fromType);

        // Label reporting happens only for a non-empty label and a subType of 0, 1 or 2; any other
        // subType reports nothing here.
        if (!TextUtils.isEmpty(label)) {
            if (subType == 0) {
                ErrorLogger.logAndReportError(context, label, "");
            } else if (subType == 1) {
                ErrorLogger.logAndReportError(context, label, "");
            } else if (subType == 2) {
                ErrorLogger.logAndReportError(context, label, "");
            }
        }
    }

    /**
     * Shows a toast, so Android requires it to run on a thread with a Looper, normally the main
     * thread. It then disables TelroVanManager, posts a refresh event and runs the same label
     * reporting as onPurchaseFailed.
     */
    public static void onPurchaseSuccess(Context context, int subType, int fromType, String sku) {
        Logger.log("purchase success");
        AppLog.logLocalError("", "purchase success");

        EventLogger.logEventWithLabel(context, "", "Pay to Remove Ads Forever", "Success");

        Toast.makeText(context, context.getString(R.string.purchased_success), Toast.LENGTH_LONG).show();
        //关闭广告开关
        TelroVanManager.setEnabled(false);
        // Posted on the default EventBus, so only subscribers registered there receive the
        // RefreshEvent with value 0.
        EventBus.getDefault().post(new RefreshEvent(0));

        String label = getPurchaseLabel(fromType);
        if (!TextUtils.isEmpty(label)) {
            if (subType == 0) {
                ErrorLogger.logAndReportError(context, label, "");
            } else if (subType == 1) {
                ErrorLogger.logAndReportError(context, label, "");
            } else if (subType == 2) {
                ErrorLogger.logAndReportError(context, label, "");
            }
        }

        // Only entry point 8 also reports AppConfig's configValue, which is turned into text by
        // appending it to an empty string.
        if (fromType == 8) {
            ErrorLogger.logAndReportError(context, "", "" + AppConfig.getInstance().configValue);
        }
        ErrorReporter.report(context, "", "");

    }


}
