// Stand-in for com.android.billingclient.api.Purchase (Play Billing library, not on Maven Central).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Always empty here, while Play Billing lists the product ids found in the purchase JSON.
     */
    public List<String> getProducts() {
        return new ArrayList<>();
    }
}
