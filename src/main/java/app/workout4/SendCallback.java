/*
 * Adapts SendListener events to a DownloadCallback. Per-message success is logged and passed on
 * with the id as a string, while errors and the all-done event stay local.
 */
package app.workout4;

import im.StringDecoder;

import audio.download.DownloadCallback;

import kotlin.jvm.internal.Intrinsics;

import w4.SendListener;

public final class SendCallback implements SendListener {
    /**
     * May be null; onSuccess checks it before each call.
     */
    final DownloadCallback callback;

    SendCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(long messageID, String requestParams) {
        LogHelper.log(StringDecoder.decode("",""), messageID + ":" + requestParams);

        if (callback != null) {
            callback.onSuccess(String.valueOf(messageID));
        }
    }

    @Override
    public void onError(long messageID, String errorCode, String errorMessage, int statusCode, int wsaErrorCode) {
        // Only rejects null strings by throwing; the callback hears nothing of errors.
        Intrinsics.checkNotNullParameter(errorCode, StringDecoder.decode("",""));
        Intrinsics.checkNotNullParameter(errorMessage, StringDecoder.decode("",""));
    }

    @Override
    public void onAllSuccess(long messageId) {
        LogHelper.log(StringDecoder.decode("",""), messageId + ":allSuccess");
    }
}
