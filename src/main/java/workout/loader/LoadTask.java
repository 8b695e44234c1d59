/*
 * Abstract base for a background load: it holds a Context and a TaskConfig that exposes a workout
 * id, subclasses implement start, and LoadCallback reports the finished id.
 */
package workout.loader;

import android.content.Context;

public abstract class LoadTask {
    private TaskConfig config;
    protected Context context;

    public LoadTask(Context context, TaskConfig config) {
        this.context = context;
        this.config = config;
    }

    public TaskConfig getConfig() {
        return config;
    }

    public abstract void start();

    public static abstract class TaskConfig {
        public abstract long getWorkoutId();
    }

    public interface LoadCallback {
        void onLoaded(long workoutId);
    }
}
