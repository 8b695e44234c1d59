package engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Speech engines that must not be used, kept as a comma separated list of package names in the TTS
 * preferences. An engine not on the list is allowed.
 */
public final class EngineFilter {

    private static final String PREFS_NAME = "tts_engine_filter";
    private static final String KEY_DISABLED = "disabled_engines";

    private EngineFilter() {
    }

    public static boolean isDisabled(Context context, String engine) {
        if (context == null || TextUtils.isEmpty(engine)) {
            return false;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String list = prefs.getString(KEY_DISABLED, "");
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        for (String name : list.split(",")) {
            if (engine.equals(name.trim())) {
                return true;
            }
        }
        return false;
    }
}
