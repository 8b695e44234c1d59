/*
 * Unpacks and records a finished Firebase download on its own thread, using the context, file and
 * version carried by the completion callback.
 */
package app.workout2;

class ExtractThread extends Thread {
    final DownloadCallback callback;

    ExtractThread(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    @Override
    public void run() {
        DownloadCallback downloadCallback = this.callback;
        MaleCoverUtil.installCover(downloadCallback.context, downloadCallback.file, downloadCallback.version);
    }
}
