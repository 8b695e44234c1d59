package common;

import android.content.Context;

/**
 * Plan position preferences read by the thirty-day pages.
 */
public class UiPrefs {

    /**
     * @return the level the user is currently training
     */
    public static int getCurrent(Context context) {
        return app.workout2.UiPrefs.getLevelPosition(context);
    }
}
