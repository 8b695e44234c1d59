package o4;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;

import iablistener.ConsumeListener;
import iablistener.QueryPurchaseListener;

import p4.PurchaseHistoryListener;
import p4.PurchaseListener;

/**
 * Purchase queries. No billing service is bundled, so nothing is owned: the history is empty
 * and every product checks as not purchased.
 */
public class IabManager {
    private static IabManager instance;

    public static synchronized IabManager getInstance() {
        if (instance == null) {
            instance = new IabManager();
        }
        return instance;
    }

    public void queryPurchaseHistory(Context context, String productType, PurchaseHistoryListener listener) {
        if (listener != null) {
            listener.onHistoryResult(new ArrayList<PurchaseHistoryRecord>());
        }
    }

    public void checkPurchase(Context context, String sku, PurchaseListener listener) {
        if (listener != null) {
            listener.onResult(false);
        }
    }

    public void queryPurchases(Context context, QueryPurchaseListener listener) {
        if (listener != null) {
            listener.onQuerySuccess(new ArrayList<Purchase>());
        }
    }

    // Only a purchase the user holds can be consumed, and none is held.
    public void consumePurchase(Context context, Purchase purchase, ConsumeListener listener) {
        if (listener != null) {
            listener.onConsumeFailed(purchase != null ? purchase.getSignature() : null);
        }
    }
}
