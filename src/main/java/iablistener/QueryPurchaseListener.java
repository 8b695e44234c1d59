package iablistener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/** Answer of a query for the purchases the user holds. */
public interface QueryPurchaseListener {
    void onQuerySuccess(ArrayList<Purchase> purchases);

    void onQueryFailed(String msg);

    void onError(String msg);
}
