package app;

import android.content.Context;

/**
 * Name of the running app, which picks its ad lists.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }
}
