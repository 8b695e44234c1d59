package p4;

/**
 * Answer of a purchase check: whether the product is owned, or why the check failed.
 */
public interface PurchaseListener {
    void onResult(boolean result);

    void onError(String message);
}
