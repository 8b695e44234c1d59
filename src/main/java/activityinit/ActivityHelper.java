package activityinit;

import android.app.Activity;
import android.media.AudioManager;

/**
 * Sound option pages: the hardware volume keys change the media volume.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        if (activity != null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }
}
