package ud;

import android.content.Context;

import java.io.File;

import td.ModeParams;
import tts.TtsState;

/**
 * Tells whether a voice source of the coach can be used right now.
 */
public class CheckerUtils {
    private static final String AUDIO_DIR = "tts_audio";

    /**
     * The recorded voice needs its audio files on the device; the text-to-speech engine needs
     * to be available.
     */
    public static boolean isAvailable(Context context, ModeParams params) {
        if (context == null || params == null) {
            return false;
        }
        if (params.isPreload()) {
            File dir = new File(context.getFilesDir(), AUDIO_DIR);
            String[] files = dir.list();
            return files != null && files.length > 0;
        }
        return TtsState.getInstance().isAvailable(context);
    }
}
