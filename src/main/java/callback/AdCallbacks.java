package callback;

/**
 * Callbacks of the full screen ads.
 */
public final class AdCallbacks {

    private AdCallbacks() {
    }

    /**
     * Told whether an ad could be shown.
     */
    public interface AdResultListener {
        void onResult(boolean available);
    }
}
