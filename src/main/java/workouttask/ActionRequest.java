package workouttask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import workoutdata.Analytics;

/**
 * Makes a workout's data available on the device. Workouts already there succeed at once; no
 * download server is configured in this build, so any other workout reports an error.
 */
public class ActionRequest {
    private final Context context;
    private final int workoutId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ActionRequest(Context context, int workoutId) {
        this.context = context;
        this.workoutId = workoutId;
    }

    public void setCallback(final Analytics.DownloadCallback callback) {
        if (callback == null) {
            return;
        }
        final boolean downloaded = Analytics.getInstance().isDownloaded(context, workoutId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (downloaded) {
                    callback.onProgress(100);
                    callback.onSuccess();
                } else {
                    callback.onError("no download source for workout " + workoutId);
                }
            }
        });
    }
}
