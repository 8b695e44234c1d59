package data;

import android.content.Context;

import java.io.File;

/**
 * Whether the downloadable workout data (images and audio of the plans) is on the device: it is
 * once the download left its folder under the app's files.
 */
public final class AppCollector {

    private AppCollector() {
    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        File dir = new File(context.getFilesDir(), "workout_data");
        String[] files = dir.list();
        return files != null && files.length > 0;
    }
}
