package a4;

/**
 * A failed billing request: the billing response code and its message.
 */
public class BillingException extends Exception {
    private final int code;

    public BillingException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
