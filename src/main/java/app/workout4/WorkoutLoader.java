/*
 * Loads a fixed set of workouts one at a time into a shared in-memory list, then can search that
 * list for workouts that use a given action. loadAll hands its id list to loadSequentially. For
 * each id, that method either loads an already downloaded workout through requestWorkout or first
 * downloads it through fetchWorkout, and it starts the next id only from the current id's
 * callback. The single instance from getInstance owns the list, so findWorkoutsWithAction sees
 * only the workouts that have finished loading so far.
 */
package app.workout4;

import android.content.Context;

import com.google.gson.avo.WorkoutVo;

import im.StringDecoder;

import exercise.ActionInfo;
import workoutdata.Analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkoutLoader {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static WorkoutLoader instance;
    /**
     * Filled by loadAll and only appended to; nothing here clears it, so a second loadAll adds the
     * same workouts again.
     */
    private List<WorkoutVo> workouts = new ArrayList();

    // Loads the workouts one after another, moving to the next id once the current one finished or failed.
    private void loadSequentially(final Context context, final List<Long> ids, final int index, final List<WorkoutVo> results) {
        // Stops once index passes the last id. The recursion moves on only inside a callback, so
        // no two requests from one chain run at once, and a failing id doesn't end the chain.
        if (index >= ids.size()) {
            return;
        }
        // The Long id is narrowed to int for the download check, the download and the load calls.
        if (Analytics.getInstance().isDownloaded(context, ids.get(index).intValue())) {
            requestWorkout(context, ids.get(index).longValue(), new Analytics.WorkoutCallback() {
                @Override
                public void onLoaded(WorkoutVo workoutVo) {
                    // Null results are skipped, so results can end up with fewer entries than ids.
                    if (workoutVo != null) {
                        results.add(workoutVo);
                    }
                    int next = index + 1;
                    // The next load is started before this id's log line is written.
                    loadSequentially(context, ids, next, results);
                    DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ids.get(index) + StringDecoder.decode("", "") + workoutVo);
                }

                @Override
                public void onError(String message) {
                    int next = index + 1;
                    loadSequentially(context, ids, next, results);
                    DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ids.get(index) + StringDecoder.decode("", "") + message);
                }
            });
        } else {
            fetchWorkout(context, ids.get(index).longValue(), new Analytics.WorkoutCallback() {
                @Override
                public void onLoaded(WorkoutVo workoutVo) {
                    if (workoutVo != null) {
                        results.add(workoutVo);
                    }
                    int next = index + 1;
                    loadSequentially(context, ids, next, results);
                    DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ids.get(index) + StringDecoder.decode("", ""));
                }

                @Override
                public void onError(String message) {
                    int next = index + 1;
                    loadSequentially(context, ids, next, results);
                    DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ids.get(index) + StringDecoder.decode("", "") + message);
                }
            });
        }
    }

    // Downloads the workout first and then loads it.
    private void fetchWorkout(final Context context, final long workoutId, final Analytics.WorkoutCallback callback) {
        // A download error goes straight to callback.onError. On success the workout is loaded,
        // and its result or error is passed through unchanged. Progress reports are ignored.
        Analytics.getInstance().download(context, (int) workoutId).setCallback(new Analytics.DownloadCallback() {
            @Override
            public void onSuccess() {
                DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + workoutId + StringDecoder.decode("", ""));
                requestWorkout(context, workoutId, new Analytics.WorkoutCallback() {
                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onLoaded(WorkoutVo workoutVo) {
                        callback.onLoaded(workoutVo);
                    }
                });
            }

            @Override
            public void onError(String message) {
                DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + workoutId + StringDecoder.decode("", "") + message);
                callback.onError(message);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    public static WorkoutLoader getInstance() {
        if (instance == null) {
            instance = new WorkoutLoader();
        }
        return instance;
    }

    private void requestWorkout(Context context, long workoutId, Analytics.WorkoutCallback callback) {
        // Delegates to Analytics; the given callback receives the loaded WorkoutVo or the error
        // message.
        Analytics.getInstance().loadWorkoutTask(context, (int) workoutId, 0).setCallback(callback);
    }

    public void loadAll(Context context) {
        // The ids are loaded in list order, starting at index 0.
        ArrayList arrayList = new ArrayList();
        arrayList.add(24L);
        arrayList.add(25L);
        arrayList.add(26L);
        arrayList.add(27L);
        arrayList.add(28L);
        arrayList.add(29L);
        arrayList.add(30L);
        arrayList.add(31L);
        arrayList.add(32L);
        arrayList.add(33L);
        arrayList.add(34L);
        arrayList.add(35L);
        arrayList.add(36L);
        arrayList.add(37L);
        arrayList.add(38L);
        arrayList.add(39L);
        arrayList.add(40L);
        arrayList.add(41L);
        arrayList.add(42L);
        arrayList.add(44L);
        arrayList.add(45L);
        arrayList.add(46L);
        arrayList.add(47L);
        arrayList.add(48L);
        arrayList.add(49L);
        arrayList.add(50L);
        arrayList.add(51L);
        arrayList.add(52L);
        arrayList.add(53L);
        arrayList.add(54L);
        arrayList.add(55L);
        arrayList.add(56L);
        arrayList.add(57L);
        arrayList.add(58L);
        arrayList.add(59L);
        arrayList.add(60L);
        arrayList.add(61L);
        arrayList.add(62L);
        arrayList.add(63L);
        arrayList.add(64L);
        arrayList.add(65L);
        arrayList.add(66L);
        arrayList.add(67L);
        arrayList.add(69L);
        arrayList.add(70L);
        arrayList.add(71L);
        arrayList.add(72L);
        arrayList.add(73L);
        arrayList.add(74L);
        arrayList.add(75L);
        arrayList.add(76L);
        arrayList.add(77L);
        arrayList.add(175L);
        arrayList.add(193L);
        arrayList.add(194L);
        arrayList.add(195L);
        arrayList.add(196L);
        arrayList.add(338L);
        arrayList.add(339L);
        arrayList.add(340L);
        arrayList.add(341L);
        arrayList.add(342L);
        arrayList.add(343L);
        arrayList.add(1107L);
        arrayList.add(1310L);
        arrayList.add(1311L);
        arrayList.add(1312L);
        arrayList.add(1313L);
        arrayList.add(1843L);
        arrayList.add(1844L);
        arrayList.add(1845L);
        arrayList.add(1846L);
        arrayList.add(1858L);
        arrayList.add(1859L);
        arrayList.add(1860L);
        arrayList.add(1861L);
        arrayList.add(1862L);
        arrayList.add(1863L);
        arrayList.add(1864L);
        // Returns right away; the workouts arrive in this.workouts over time through the
        // callbacks.
        loadSequentially(context, arrayList, 0, this.workouts);
    }

    /**
     * Collects the ids of loaded workouts whose exercise map holds an action with this id; the
     * result is only logged, not returned. A workout is added once for each matching action, so
     * its id can appear more than once.
     */
    public void findWorkoutsWithAction(int actionId) {
        ArrayList workoutIds = new ArrayList();
        // If nothing has loaded yet, only a log line is written.
        if (this.workouts == null || workouts.size() == 0) {
            DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        for (WorkoutVo workoutVo : this.workouts) {
            if (workoutVo != null) {
                Map actionMap = workoutVo.getExerciseVoMap();
                if (actionMap != null) {
                    // Only the map's values are checked, by comparing ActionInfo.id; null entries
                    // are skipped.
                    Iterator<ActionInfo> it = ((Collection<ActionInfo>) actionMap.values()).iterator();
                    while (it.hasNext()) {
                        ActionInfo next = it.next();
                        if (next != null && next.id == actionId) {
                            DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + actionId + StringDecoder.decode("", "") + workoutVo.getWorkoutId());
                            workoutIds.add(Long.valueOf(workoutVo.getWorkoutId()));
                        }
                    }
                }
            }
        }
        DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + actionId + StringDecoder.decode("", "") + workoutIds);
    }
}
