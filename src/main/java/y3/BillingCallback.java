package y3;

import com.android.billingclient.api.Purchase;

import java.util.List;

import a4.BillingException;

/**
 * Listener of one purchase flow.
 */
public interface BillingCallback {

    void onLoadStart();

    void onLoadEnd();

    void onPurchased(List<Purchase> purchases);

    void onInfo(String message);

    void onError(BillingException exception);

    /**
     * Default bodies of the callback methods.
     */
    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static void onInfo(BillingCallback callback, String message) {
        }
    }
}
