package w4;

/**
 * Progress of a message send: each part sent (with its request parameters), a failure with the
 * server's error details, and the end once every part is sent.
 */
public interface SendListener {
    void onSuccess(long messageID, String requestParams);

    void onError(long messageID, String errorCode, String errorMessage, int statusCode, int wsaErrorCode);

    void onAllSuccess(long messageId);
}
