package y3;

import android.app.Activity;
import android.content.Context;

import a4.BillingException;

/**
 * Entry point for purchases. No billing service is bundled: init does nothing and every
 * purchase ends as cancelled by the user (response code 1), so nothing is ever bought.
 */
public final class BillingManager {
    public static final BillingManager INSTANCE = new BillingManager();
    public static final Companion Companion = new Companion();
    private static final int USER_CANCELED = 1;

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public BillingManager getBilling() {
        return this;
    }

    public void purchase(Activity activity, String sku, BillingCallback callback) {
        if (callback != null) {
            callback.onLoadStart();
            callback.onLoadEnd();
            callback.onError(new BillingException(USER_CANCELED, "Purchase cancelled"));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public BillingManager getInstance() {
            return INSTANCE;
        }
    }
}
