/*
 * Runs MaleImageUtil.extractPackage for a downloaded package file and version on its own thread,
 * so unzipping and installing do not run inside the download completion listener.
 */
package app.workout2;

import android.content.Context;

import java.io.File;

class MaleImageExtractThread extends Thread {
    final Context context;
    final File packageFile;
    final String version;

    MaleImageExtractThread(Context context, File packageFile, String version) {
        this.context = context;
        this.packageFile = packageFile;
        this.version = version;
    }

    @Override
    public void run() {
        MaleImageUtil.extractPackage(context, packageFile, version);
    }
}
