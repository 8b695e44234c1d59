package app.workout4;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import tts.TtsState;

/**
 * Whether a coach voice can be played: a recorded voice needs its files on the device, the
 * text-to-speech voice needs an available engine.
 */
public class PermissionChecker {
    private static final String AUDIO_DIR = "tts_audio";

    public static boolean isGranted(Context context, boolean recorded, String voiceName) {
        if (context == null) {
            return false;
        }
        if (!recorded) {
            return TtsState.getInstance().isAvailable(context);
        }
        return isFileReady(context, AUDIO_DIR, voiceName);
    }

    /**
     * Kotlin default-argument form: bit 2 of mask set means voiceName takes its default (none).
     */
    public static boolean isGranted(Context context, boolean recorded, String voiceName, int mask, Object marker) {
        return isGranted(context, recorded, (mask & 4) != 0 ? null : voiceName);
    }

    /**
     * @return true when dirName (inside the app files) holds files, or the file voiceName
     */
    public static boolean isFileReady(Context context, String dirName, String voiceName) {
        if (context == null || TextUtils.isEmpty(dirName)) {
            return false;
        }
        File dir = new File(context.getFilesDir(), dirName);
        if (!TextUtils.isEmpty(voiceName)) {
            return new File(dir, voiceName).exists();
        }
        String[] files = dir.list();
        return files != null && files.length > 0;
    }
}
