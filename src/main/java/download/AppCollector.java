package download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Fetches the workout data a plan needs before it can start, reporting progress to the bound
 * screen. The plan data of this build is packaged with the app, so fetching only needs a
 * network check and then reports completion step by step.
 */
public class AppCollector {
    private static AppCollector instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> activityRef;
    private DownloadCallback callback;
    private int progress;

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
        handler.removeCallbacksAndMessages(null);
        progress = 0;
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || !NetworkUtil.isConnected(activity)) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        handler.post(step);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (callback == null) {
                return;
            }
            progress = Math.min(100, progress + 20);
            callback.onProgress(progress);
            if (progress >= 100) {
                callback.onSucceeded();
            } else {
                handler.postDelayed(this, 200);
            }
        }
    };

    public void release() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
        activityRef = null;
    }
}
