package util;

/** Whether the Discover workouts are being downloaded, and the last word about it. */
public class WorkoutDataStore {
    private volatile boolean downloading;
    private volatile String message = "";

    public static final class Instance {
        private static final WorkoutDataStore STORE = new WorkoutDataStore();

        public static WorkoutDataStore get() {
            return STORE;
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    public String getMessage() {
        return message;
    }

    public void update(boolean downloading, String message) {
        this.downloading = downloading;
        this.message = message;
    }
}
