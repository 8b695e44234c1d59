// Stand-in for androidx.activity.SystemBarStyle (androidx.activity 1.8+; the class path has activity 1.2.4).
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

/** The scrim colors of one system bar and how to tell whether it shows dark. */
public final class SystemBarStyle {

    private final int lightScrim;
    private final int darkScrim;
    /** Configuration.UI_MODE_NIGHT_UNDEFINED follows the system's night mode. */
    private final int nightMode;

    private SystemBarStyle(int lightScrim, int darkScrim, int nightMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
    }

    /** Light scrim in day mode, dark scrim in night mode; the icons follow the system's mode. */
    public static SystemBarStyle auto(int lightScrim, int darkScrim) {
        return new SystemBarStyle(lightScrim, darkScrim, Configuration.UI_MODE_NIGHT_UNDEFINED);
    }

    /**
     * A light bar with dark icons. darkScrim is used where dark icons cannot be drawn (navigation
     * bar below API 26).
     */
    public static SystemBarStyle light(int scrim, int darkScrim) {
        return new SystemBarStyle(scrim, darkScrim, Configuration.UI_MODE_NIGHT_NO);
    }

    /** A dark bar with light icons. */
    public static SystemBarStyle dark(int scrim) {
        return new SystemBarStyle(scrim, scrim, Configuration.UI_MODE_NIGHT_YES);
    }

    boolean isDark(Resources resources) {
        if (nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
        }
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }

    int getDarkScrim() {
        return darkScrim;
    }
}
