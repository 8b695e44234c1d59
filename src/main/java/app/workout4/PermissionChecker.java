package app.workout4;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import audio.download.DownloadCallback;
import speech.TtsUrlBuilder;
import td.ModeParams;

import tts.TtsState;

/**
 * Whether a coach voice can be played: a recorded voice needs its files on the device, the
 * text-to-speech voice needs an available engine.
 */
public class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();
    private static final String AUDIO_DIR = "tts_audio";
    /** Room a voice pack download needs in the app files. */
    private static final long MIN_FREE_BYTES = 20L * 1024 * 1024;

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

    public boolean canDownload(Context context) {
        return context.getFilesDir().getUsableSpace() > MIN_FREE_BYTES;
    }

    public static void prepareDirectory(Context context, String dirName) {
        new File(context.getFilesDir(), dirName).mkdirs();
    }

    /**
     * Fetches the voice pack of params (male or female text-to-speech audio) from the audio
     * domain into the voice folder, off the main thread; the callback hears the outcome there.
     */
    public static void download(Context context, ModeParams params, DownloadCallback callback) {
        model.ModeParams audio = new model.ModeParams(params.getVoiceName(), true, params.isPreload(), -1, "",
                true, params.getLanguage(), "", false);
        String url = TtsUrlBuilder.buildAudioUrl(context, audio);
        File dir = new File(context.getFilesDir(), AUDIO_DIR);
        dir.mkdirs();
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                callback.onSuccess(url);
            } catch (Exception e) {
                file.delete();
                callback.onError(url, String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
