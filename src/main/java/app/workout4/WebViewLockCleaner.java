/*
 * Clears a WebView data lock file under the app's data directory and leaves a fresh, empty lock
 * file when another holder keeps the old one locked.
 */
package app.workout4;

import android.annotation.TargetApi;
import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class WebViewLockCleaner {
    /**
     * Creates an empty file again only when the deletion just succeeded and the file is gone;
     * failures are printed, not thrown.
     */
    private static void recreateIfDeleted(File file, boolean deleted) {
        try {
            if (deleted && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(28)
    public static void clearWebViewLock(Context context, String suffix) {
        // Example: suffix "_x" gives <dataDir>/app_webview_x/webview_data.lock.
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File file = new File(path);
        if (file.exists()) {
            FileLock fileLock;
            try {
                // tryLock returns null when another process holds the lock, and the file is then
                // deleted and recreated; if the lock is obtained it is released at once and the
                // file stays.
                fileLock = new RandomAccessFile(file, "rw").getChannel().tryLock();
                if (fileLock != null) {
                    fileLock.close();
                } else {
                    recreateIfDeleted(file, file.delete());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the file is also deleted and recreated, if it still exists.
                recreateIfDeleted(file, file.exists() ? file.delete() : false);
            }
        }
    }
}
