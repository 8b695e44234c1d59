package utils;

import android.content.Context;
import android.content.SharedPreferences;

import model.ModeParams;

/**
 * Records about cached speech audio, kept in their own preference file.
 */
public final class CheckerUtils {

    static final String PREFS_NAME = "audio_records";
    static final String KEY_COMPRESSED_PREFIX = "compressed_version_";

    private CheckerUtils() {
    }

    static String recordName(ModeParams params) {
        String name = params.getName() == null ? "" : params.getName();
        if (params.isTts()) {
            return "tts/" + params.getLanguage() + "/" + params.getSpeaker() + "/" + (params.isMale() ? "man" : "woman") + "/" + name;
        }
        return params.getCategory() + "/" + name;
    }

    /**
     * The version of the compressed variant recorded for this audio, or 0 when there is none.
     */
    public static int getCompressedVersion(Context context, ModeParams params) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_COMPRESSED_PREFIX + recordName(params), 0);
    }
}
