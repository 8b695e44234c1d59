package ratecallback;

/**
 * Follows the rate dialog: onResult gets a good rating (4 or 5 stars), onFailed a poor one.
 */
public interface RateDialogListener {
    void onStart();

    void onCompleted();

    void onProgress(String tag, String key, String value);

    void onException(Throwable e);

    void onResult(int result);

    void onFailed(int errorCode);
}
