/*
 * Loads one workout day through Analytics.loadWorkout on a background thread. The result, or an
 * error message when loading returns null, goes to the most recent callback on the main thread.
 */
package workouttask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.avo.WorkoutVo;

import workoutdata.Analytics;

/**
 * Loads one workout day in the background once a callback is set, and reports the result on the
 * main thread.
 */
public class DetailCard {
    private final Context context;
    private final int workoutId;
    private final int day;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read on the main thread when the result is delivered. Replacing it before then sends the
     * result to the new callback, and setting it to null drops the result.
     */
    private Analytics.WorkoutCallback callback;
    /**
     * Only the first setCallback starts a load. Later calls just swap the callback.
     */
    private boolean started;

    public DetailCard(Context context, int workoutId, int day) {
        this.context = context;
        this.workoutId = workoutId;
        this.day = day;
    }

    public synchronized void setCallback(Analytics.WorkoutCallback callback) {
        this.callback = callback;
        if (started) {
            return;
        }
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final WorkoutVo workoutVo = Analytics.getInstance().loadWorkout(context, workoutId, day);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field at delivery time instead of keeping the callback that
                        // started the load.
                        Analytics.WorkoutCallback cb = DetailCard.this.callback;
                        if (cb == null) {
                            return;
                        }
                        if (workoutVo != null) {
                            cb.onLoaded(workoutVo);
                        } else {
                            cb.onError("workout " + workoutId + " day " + day + " could not be loaded");
                        }
                    }
                });
            }
        }).start();
    }
}
