/*
 * Immutable pair of a numeric code and a message; toString joins them with a colon and a space, so
 * code 7 with message "busy" gives "7: busy".
 */
package billingresult;

/**
 * Why a purchase did not go through.
 */
public class BillingError {
    private final int code;
    private final String message;

    public BillingError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
