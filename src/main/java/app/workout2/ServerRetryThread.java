package app.workout2;

class ServerRetryThread extends Thread {
    final DownloadCallback callback;

    ServerRetryThread(DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    @Override
    public void run() {
        DownloadCallback downloadCallback = this.callback;
        MaleCoverUtil.startServerDownload(downloadCallback.context, downloadCallback.version);
    }
}
