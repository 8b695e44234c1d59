package downloads;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * The workouts already on the device (files/workouts/<workoutId>/, as workoutdata.Analytics keeps
 * them), by workout id, for FetchOldUtil to fetch again.
 */
public class DownloadManager {
    public static final Map<Long, File> downloadMap = new TreeMap<>();

    /**
     * Fills downloadMap from the workout folders, in id order, then runs the callback.
     */
    public static void load(Context context, Runnable callback) {
        downloadMap.clear();
        File[] dirs = new File(context.getFilesDir(), "workouts").listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                try {
                    downloadMap.put(Long.parseLong(dir.getName()), dir);
                } catch (NumberFormatException e) {
                    // not a workout folder
                }
            }
        }
        if (callback != null) {
            callback.run();
        }
    }
}
