/*
 * Receives download outcomes. onProgress defaults to doing nothing, so implementers need only
 * provide success and error.
 */
package audio.download;

public interface DownloadCallback {

    default void onProgress(final String url, final int percentage) {
        //do nothing now
    }

    void onSuccess(final String url);

    void onError(final String url, final String message);
}
