package pagesetup;

import android.app.Activity;
import android.media.AudioManager;

/**
 * On workout pages the hardware volume keys change the coach voice (media) volume.
 */
public class PageSetup {

    public static void init(Activity activity) {
        if (activity != null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }
}
