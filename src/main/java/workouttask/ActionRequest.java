/*
 * Makes sure a workout's data file is on the device and reports progress, success or failure to an
 * Analytics.DownloadCallback on the main thread. Calling setCallback starts the work. If the
 * workout is not already present and a data server is set, a background thread fetches
 * <server>/workouts/<id>/workout.json into the app's files directory. Otherwise the outcome is
 * posted at once. Each setCallback call runs its own check and, when needed, its own fetch.
 */
package workouttask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

import app.workout2.UserPrefs;
import download.FileFetcher;
import workoutdata.Analytics;

/**
 * Makes a workout's data available on the device. Workouts already there succeed at once; any
 * other is fetched in the background from the data server (UserPrefs.getDataServer) into
 * files/workouts/<id>/workout.json, and reports an error when no server is set or the fetch fails.
 */
public class ActionRequest {
    private final Context context;
    private final int workoutId;
    /**
     * Handler on the main looper, so every callback runs on the UI thread, whichever thread called
     * setCallback or ran the fetch.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ActionRequest(Context context, int workoutId) {
        this.context = context;
        this.workoutId = workoutId;
    }

    public void setCallback(final Analytics.DownloadCallback callback) {
        if (callback == null) {
            return;
        }
        // Both checks run on the calling thread before any thread starts. isDownloaded also counts
        // workouts bundled in the assets, so those are never fetched.
        final boolean downloaded = Analytics.getInstance().isDownloaded(context, workoutId);
        final String server = UserPrefs.getDataServer(context);
        if (!downloaded && !TextUtils.isEmpty(server)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File target = new File(context.getFilesDir(), "workouts/" + workoutId + "/workout.json");
                    // Blocks this worker thread until the fetch ends. Each progress percent is
                    // posted separately, and since the final result is posted after fetch returns,
                    // every progress update reaches the main thread first.
                    final boolean ok = FileFetcher.fetch(server + "/workouts/" + workoutId + "/workout.json",
                            target, new FileFetcher.Progress() {
                                @Override
                                public void onProgress(final int percent) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onProgress(percent);
                                        }
                                    });
                                }
                            });
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok) {
                                callback.onSuccess();
                            } else {
                                callback.onError("download failed for workout " + workoutId);
                            }
                        }
                    });
                }
            }).start();
            return;
        }
        // Posted rather than called directly, so the callback never runs before setCallback
        // returns, just as on the fetching path. A workout already present reports 100, then
        // success. A missing workout with no server set reports an error.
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
