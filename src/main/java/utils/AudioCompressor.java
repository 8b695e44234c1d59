package utils;

import android.content.Context;

import java.io.File;

import model.ModeParams;

/**
 * Picks the compressed variant of a speech audio file. This build carries no audio encoder, so a file
 * without a ready compressed variant is played as it is.
 */
public final class AudioCompressor {

    private AudioCompressor() {
    }

    /**
     * The compressed variant recorded for params when it exists and is not empty, else file itself.
     */
    public static File compress(Context context, File file, ModeParams params) {
        if (context == null || params == null) {
            return file;
        }
        int version = CheckerUtils.getCompressedVersion(context, params);
        if (version <= 0) {
            return file;
        }
        int oldVersion = params.getVersion();
        params.setVersion(version);
        File compressed = AudioPaths.Companion.getFile(context, params, false);
        params.setVersion(oldVersion);
        if (compressed.exists() && compressed.length() > 0L) {
            return compressed;
        }
        return file;
    }
}
