/*
 * Receives the outcome of a purchase history query: the records, or a failure or error message.
 */
package p4;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;

/**
 * Answer of a purchase history query.
 */
public interface PurchaseHistoryListener {
    void onHistoryResult(ArrayList<PurchaseHistoryRecord> records);

    void onFailed(String message);

    void onError(String message);
}
