package billing;

import billingresult.BillingError;

/**
 * Outcome of one purchase flow; exactly one method is called.
 */
public interface PurchaseCallback {
    void onSuccess();

    void onFailure(BillingError error);

    void onCancel();
}
