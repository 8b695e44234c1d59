/*
 * Bridges file-downloader events to a DownloadCallback. Progress and errors are passed straight
 * through. Completion first unzips the downloaded archive into its own parent directory via
 * AudioDownloader.unzip, and success is reported only after extraction finishes. Every callback
 * use is null-guarded, so a listener built without a callback still triggers the unzip.
 */
package audio.download;

import java.io.File;

import filedownload.listener.DownloadListener;
import uischedulers.UiSchedulers;

public final class AudioDownloadListener implements DownloadListener {

    final File file;
    final DownloadCallback callback;

    AudioDownloadListener(final File file, final DownloadCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onProgress(String fbUrl, int percentage) {
        if (callback != null) callback.onProgress(fbUrl, percentage);
    }

    @Override
    public void onError(String fbUrl, String fileName, String errorMsg) {
        if (callback != null) callback.onError(fbUrl, errorMsg);
    }

    @Override
    public void onComplete(String fbUrl, String fileName) {
        // The unzip result is observed on the main thread, so the callback's onSuccess or onError
        // runs there rather than on the io thread that does the extraction.
        AudioDownloader.unzip(AudioDownloader.instance, file.getAbsolutePath(), file.getParent(), fileName)
            .observeOn(UiSchedulers.mainThread())
            .subscribe(aBoolean -> AudioDownloadListener.notifySuccess(callback, fbUrl, aBoolean),
                throwable -> AudioDownloadListener.notifyError(callback, fbUrl, throwable));
    }

    private static void notifySuccess(DownloadCallback callback, String fbUrl, Boolean aBoolean) {
        if (callback != null) callback.onSuccess(fbUrl);
    }

    private static void notifyError(DownloadCallback callback, String fbUrl, Throwable throwable) {
        // An unzip failure is reported with an empty message; the throwable itself is not passed
        // on.
        if (callback != null) callback.onError(fbUrl, "");
    }
}
