// Stand-in for com.android.billingclient.api.PurchaseHistoryRecord (Google Play Billing Library), which Maven Central does not serve.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryRecord {
    private final List<String> products;

    PurchaseHistoryRecord(List<String> products) {
        this.products = products == null ? new ArrayList<String>() : products;
    }

    public List<String> getProducts() {
        return products;
    }
}
