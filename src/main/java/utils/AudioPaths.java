package utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import model.ModeParams;

/**
 * Where speech audio files live. Text-to-speech audio is kept per language, speaker and voice under
 * files/audio/tts; other audio under files/audio/&lt;category&gt;. A version above 0 names a
 * compressed variant ("name_v3.mp3").
 */
public final class AudioPaths {

    private AudioPaths() {
    }

    public static final class Companion {

        private static final String ROOT = "audio";
        private static final String EXTENSION = ".mp3";

        private Companion() {
        }

        /**
         * The file name alone, e.g. "hello.mp3" or "hello_v3.mp3".
         */
        public static String getFileName(Context context, ModeParams params) {
            String name = params.getName() == null ? "" : params.getName();
            if (params.getVersion() > 0) {
                return name + "_v" + params.getVersion() + EXTENSION;
            }
            return name + EXTENSION;
        }

        /**
         * The file name for text-to-speech audio (its URL already carries language, speaker and
         * voice); "/" and the file name for other audio.
         */
        public static String getFilePath(Context context, ModeParams params) {
            if (params.isTts()) {
                return getFileName(context, params);
            }
            return "/" + getFileName(context, params);
        }

        /**
         * The local file of the audio; with mkdirs, its folder is created when missing.
         */
        public static File getFile(Context context, ModeParams params, boolean mkdirs) {
            File dir = new File(context.getFilesDir(), ROOT);
            if (params.isTts()) {
                dir = new File(dir, "tts");
                if (!TextUtils.isEmpty(params.getLanguage())) {
                    dir = new File(dir, params.getLanguage());
                }
                if (!TextUtils.isEmpty(params.getSpeaker())) {
                    dir = new File(dir, params.getSpeaker());
                }
                dir = new File(dir, params.isMale() ? "man" : "woman");
            } else if (!TextUtils.isEmpty(params.getCategory())) {
                dir = new File(dir, params.getCategory());
            }
            if (mkdirs && !dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, getFileName(context, params));
        }
    }
}
