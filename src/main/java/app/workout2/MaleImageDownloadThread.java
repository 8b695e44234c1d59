/*
 * Runs MaleImageUtil.downloadFromServer for one version on its own thread; started as the fallback
 * after a failed Firebase download.
 */
package app.workout2;

import android.content.Context;

class MaleImageDownloadThread extends Thread {
    final Context context;
    final String version;

    MaleImageDownloadThread(Context context, String version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public void run() {
        MaleImageUtil.downloadFromServer(context, version);
    }
}
