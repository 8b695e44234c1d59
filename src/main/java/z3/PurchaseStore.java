package z3;

import com.android.billing.data.SkuDetail;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Products and purchases known to the app. No billing service is bundled, so no product details
 * arrive and nothing is purchased.
 */
public final class PurchaseStore {
    public static final PurchaseStore INSTANCE = new PurchaseStore();

    private final Map<String, SkuDetail> skuDetails = new HashMap<>();
    private final Set<String> purchasedSkus = new HashSet<>();

    private PurchaseStore() {
    }

    public synchronized SkuDetail getSkuDetail(String sku) {
        return skuDetails.get(sku);
    }

    public synchronized boolean isNotPurchased(String sku) {
        return !purchasedSkus.contains(sku);
    }
}
