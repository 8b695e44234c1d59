package app;

import android.content.Context;

import app.workout2.UserPrefs;

/**
 * Whether the user is spared ads (ads removed or pro bought).
 */
public final class AdPolicy {

    private AdPolicy() {
    }

    public static boolean isAdFree(Context context) {
        return context != null && UserPrefs.isAdFree(context);
    }
}
