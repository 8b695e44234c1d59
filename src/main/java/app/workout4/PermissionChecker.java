package app.workout4;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

import app.workout2.UserPrefs;
import audio.download.DownloadCallback;
import download.FileFetcher;
import speech.TtsUrlBuilder;
import td.ModeParams;

/**
 * The coach's recorded voices (male or female): which are offered, and their download into the
 * voice folder (files/tts_audio/man or woman, see ud.CheckerUtils for "downloaded").
 */
public class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();
    private static final String AUDIO_DIR = "tts_audio";
    /** Room a voice pack download needs in the app files. */
    private static final long MIN_FREE_BYTES = 20L * 1024 * 1024;

    /**
     * Every recorded voice is offered (listed to choose, or to download when it is not on the
     * device); the app keeps no list of voices per language.
     */
    public static boolean isGranted(Context context, boolean male, String voiceName) {
        return context != null;
    }

    /**
     * Kotlin default-argument form: bit 2 of mask set means voiceName takes its default (none).
     */
    public static boolean isGranted(Context context, boolean male, String voiceName, int mask, Object marker) {
        return isGranted(context, male, (mask & 4) != 0 ? null : voiceName);
    }

    /** The folder of the male or female voice inside the app files, named as its URL names it. */
    public static String voiceDir(boolean male) {
        return AUDIO_DIR + (male ? "/man" : "/woman");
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
     * Fetches the voice pack of params (male when its sixth flag is set) from the data server
     * (UserPrefs.getDataServer), at the path TtsUrlBuilder builds, into the voice's folder, off
     * the main thread; the callback hears the outcome on the main thread (an error with no server).
     */
    public static void download(Context context, ModeParams params, DownloadCallback callback) {
        model.ModeParams audio = new model.ModeParams(params.getVoiceName(), true, params.isPreload(), -1, "",
                true, params.getLanguage(), "", false);
        String url = UserPrefs.getDataServer(context) + Uri.parse(TtsUrlBuilder.buildAudioUrl(context, audio)).getEncodedPath();
        File file = new File(new File(context.getFilesDir(), voiceDir(params.isPreload())), url.substring(url.lastIndexOf('/') + 1));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = FileFetcher.fetch(url, file, percent -> main.post(() -> callback.onProgress(url, percent)));
            main.post(() -> {
                if (ok) {
                    callback.onSuccess(url);
                } else {
                    callback.onError(url, "download failed");
                }
            });
        }).start();
    }
}
