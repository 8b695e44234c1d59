package helpers;

/**
 * Result code a purchase page returns after a successful purchase, by the source that opened it.
 */
public class ActivityResultCodes {
    /** Opened from the new-user guide (source 12). */
    private static final int RESULT_GUIDE_PURCHASED = 1212;
    private static final int RESULT_PURCHASED = 1001;

    public static int getResultCode(int from) {
        if (from == 12) {
            return RESULT_GUIDE_PURCHASED;
        }
        return RESULT_PURCHASED;
    }
}
