/*
 * Runs on a new background thread for each load call. It hands both lookup maps to the adapter and
 * asks it for the tag groups. Each tag gets the workout or workout list with its id, and each
 * group's title resource is turned into text. The finished list is posted to the main thread and
 * passed to the callback. A thrown exception ends the building early, and the groups built so far
 * are still delivered.
 */
package search;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.avo.module.DisSearchConfigAdapter;
import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.WorkoutGroup;

/**
 * Builds the search screen's tag groups off the main thread: each tag gets the workout or list
 * of its id; the adapter gets the maps to search in. The result comes back on the main thread.
 */
public class DataLoader {

    public interface Callback {
        void onLoaded(List<WorkoutGroup> result);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(final Activity activity, final DisSearchConfigAdapter configAdapter,
                     final Map<Long, WorkoutData> workoutDataMap, final Map<Long, WorkoutListData> listDataMap,
                     final Callback callback) {
        // Without an activity or an adapter, no thread is started and the callback is never
        // called.
        if (activity == null || configAdapter == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<WorkoutGroup> groups = new ArrayList<>();
                try {
                    configAdapter.setSearchData(workoutDataMap, listDataMap);
                    List<ConfigGroup> configGroups = configAdapter.getConfigGroupList(activity);
                    if (configGroups != null) {
                        for (ConfigGroup group : configGroups) {
                            if (group == null) continue;
                            List<WorkoutItem> items = new ArrayList<>();
                            for (WorkoutItem item : group.getItems()) {
                                if (item == null) continue;
                                Long id = item.getId();
                                // A workout with the id wins over a list with the same id; a tag
                                // that matches neither is still kept, with nothing attached.
                                if (workoutDataMap != null && workoutDataMap.get(id) != null) {
                                    item.setWorkout(workoutDataMap.get(id));
                                } else if (listDataMap != null && listDataMap.get(id) != null) {
                                    item.setWorkoutList(listDataMap.get(id));
                                }
                                items.add(item);
                            }
                            // Title resource 0 means no title and gives "".
                            String title = group.getTitleRes() != 0 ? activity.getString(group.getTitleRes()) : "";
                            groups.add(new WorkoutGroup(title, items));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted after a failure too, so the callback still gets a list, possibly empty or
                // partial.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A finishing activity gets no result, since its page is going away.
                        if (callback != null && !activity.isFinishing()) {
                            callback.onLoaded(groups);
                        }
                    }
                });
            }
        }).start();
    }
}
