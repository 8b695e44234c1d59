/*
 * One shared instance runs the download for whichever activity is bound: bind stores a weak
 * reference, and setCallback installs the listener and starts at once. A worker thread fetches and
 * unpacks, then progress and the result are posted to the main thread and delivered only while the
 * callback that started the run is still installed. release drops queued posts, the callback and
 * the activity.
 */
package download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import app.workout2.UserPrefs;
import app.workout2.ZipUtil;

/**
 * Fetches the workout data a plan needs before it can start, reporting progress to the bound
 * screen: downloads workout_data.zip from the data server (UserPrefs.getDataServer) in the
 * background and unpacks it into files/workout_data. No server, no network or a failed
 * download reports onFailed.
 */
public class AppCollector {
    private static AppCollector instance;

    /**
     * Tied to the main looper, so every callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so the singleton does not keep a bound activity alive.
     */
    private WeakReference<Activity> activityRef;
    private DownloadCallback callback;

    public interface DownloadCallback {
        void onFailed();

        void onSucceeded();

        void onProgress(int percent);
    }

    private AppCollector() {
    }

    public static synchronized AppCollector getInstance() {
        if (instance == null) {
            instance = new AppCollector();
        }
        return instance;
    }

    public AppCollector bind(Activity activity) {
        activityRef = new WeakReference<>(activity);
        return this;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
        start();
    }

    private void start() {
        // Drops progress or result posts still queued from an earlier run before a new one starts.
        handler.removeCallbacksAndMessages(null);
        Activity activity = activityRef != null ? activityRef.get() : null;
        final String server = activity != null ? UserPrefs.getDataServer(activity) : "";
        if (activity == null || !NetworkUtil.isConnected(activity) || TextUtils.isEmpty(server)) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // Captured so each post of this run can be matched against the callback installed when it
        // arrives; a later setCallback or release makes it be dropped.
        final DownloadCallback target = callback;
        final File filesDir = activity.getFilesDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = fetch(server + "/workout_data.zip", filesDir, target);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != target || target == null) {
                            return;
                        }
                        if (ok) {
                            target.onSucceeded();
                        } else {
                            target.onFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Synchronized so two runs never share the staging folder; the zip goes to
     * workout_data.download, and the folder is cleared before and after.
     */
    private synchronized boolean fetch(String address, File filesDir, final DownloadCallback target) {
        File staging = new File(filesDir, "workout_data.download");
        ZipUtil.deleteFile(staging);
        File zip = new File(staging, "workout_data.zip");
        try {
            boolean ok = FileFetcher.fetch(address, zip, new FileFetcher.Progress() {
                @Override
                public void onProgress(final int percent) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == target && target != null) {
                                target.onProgress(percent);
                            }
                        }
                    });
                }
            });
            // Any failed step, deleting the zip included, returns false before the old
            // workout_data is touched.
            if (!ok || !ZipUtil.unzip(zip) || !zip.delete()) {
                return false;
            }
            File data = new File(filesDir, "workout_data");
            ZipUtil.deleteFile(data);
            // Old data is removed only after the download and unpacking succeeded; the finally
            // block then clears whatever staging remains.
            return staging.renameTo(data);
        } finally {
            ZipUtil.deleteFile(staging);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
        activityRef = null;
    }
}
