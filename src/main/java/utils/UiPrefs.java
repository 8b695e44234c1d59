package utils;

import android.content.Context;

/**
 * Plan position preferences written by the setup pages.
 */
public class UiPrefs {

    public static void saveLevelPosition(Context context, int level) {
        app.workout2.UiPrefs.saveLevelPosition(context, level);
    }
}
