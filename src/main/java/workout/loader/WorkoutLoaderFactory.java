/*
 * Process-wide factory that hands out pooled load tasks wrapped in handles: download tasks, ad
 * tasks and workout tasks. Each kind comes from its own pool, created with the argument 5 on first
 * use. Every obtain call receives the application context rather than the caller's context, so a
 * pooled task does not hold on to the caller.
 */
package workout.loader;

import android.content.Context;

import com.google.gson.avo.ActionListVo;

import handles.AdTaskHandle;
import handles.DetailCard;
import handles.DownloadTaskHandle;
import pools.AdTaskPool;
import pools.DownloadTaskPool;
import pools.WorkoutLoaderPool;

import java.util.List;

public class WorkoutLoaderFactory {
    private DownloadTaskPool workoutLoader;
    private AdTaskPool adLoader;
    private WorkoutLoaderPool planLoader;

    private static WorkoutLoaderFactory instance;

    private WorkoutLoaderFactory() {}

    /**
     * This lazy creation is not synchronized, unlike the task methods below, which lock on this
     * single instance.
     */
    public static WorkoutLoaderFactory getInstance() {
        if (instance == null) {
            instance = new WorkoutLoaderFactory();
        }
        return instance;
    }

    public synchronized DownloadTaskHandle newWorkoutTask(Context context, long planId, int planDay, boolean needImages, boolean allowDownload) {
        if (workoutLoader == null) {
            workoutLoader = new DownloadTaskPool(5);
        }
        DownloadTask method = workoutLoader.obtain(context.getApplicationContext(), planId, planDay, needImages, allowDownload);
        return new DownloadTaskHandle(method);
    }

    public synchronized AdTaskHandle newAdTask(Context context, boolean local, String algoKey) {
        if (adLoader == null) {
            adLoader = new AdTaskPool(5);
        }
        AdLoadTask method = adLoader.obtain(context.getApplicationContext(), local, algoKey);
        return new AdTaskHandle(method);
    }

    /**
     * Passes planId2 and actionList through to the pool alongside local, planDay and
     * allowDownload, and fixes the fourth argument to false.
     */
    public synchronized DetailCard newActionTask(Context context, long planId, boolean local, String planId2, int planDay, List<ActionListVo> actionList, boolean allowDownload) {
        if (planLoader == null) {
            planLoader = new WorkoutLoaderPool(5);
        }
        WorkoutLoader method = planLoader.obtain(context.getApplicationContext(), planId, local, planDay, false, planId2, actionList, allowDownload);
        return new DetailCard(method);
    }

}
