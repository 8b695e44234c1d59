package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

import a4.BillingException;

/**
 * Listener of one purchase flow of the remove-ads page.
 */
public interface BillingCallback {
    void onBillingStart();

    void onBillingCancel();

    void onPurchaseSuccess(List<Purchase> purchases);

    void onPurchaseMessage(String message);

    void onPurchaseError(BillingException exception);
}
