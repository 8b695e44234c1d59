// Stand-in for the share library's upload service (no server here): every upload fails, so the share takes its fallback.
package app.share;

import android.os.Handler;
import android.os.Looper;

public class FileUploader {
    private final String filePath;
    private final UploadCallback callback;

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String error);
    }

    public FileUploader(String filePath, UploadCallback callback) {
        this.filePath = filePath;
        this.callback = callback;
    }

    public void uploadAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("no upload service");
            }
        });
    }
}
