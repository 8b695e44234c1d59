/*
 * Reads the display locale from a context's resource configuration, or the device default when
 * that fails, and derives its language code and layout direction from it; one shared instance is
 * built when the class loads.
 */
package sh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The display language of the app's screens: its code and its writing direction.
 */
public final class ScreenWakeHelper {
    private static final ScreenWakeHelper instance = new ScreenWakeHelper();

    private ScreenWakeHelper() {
    }

    public static ScreenWakeHelper getInstance() {
        return instance;
    }

    /**
     * Falls back to Locale.getDefault() when the context is null, the configuration has no locale,
     * or reading the resources throws; the exception is printed and swallowed.
     */
    private Locale locale(Context context) {
        if (context != null) {
            try {
                Locale locale = context.getResources().getConfiguration().locale;
                if (locale != null) {
                    return locale;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Locale.getDefault();
    }

    /** The language code, lower case ("en", "de" ...). */
    public String getLocaleCode(Context context) {
        // Lower-casing with Locale.ENGLISH keeps the result free of the default locale's case
        // rules.
        return locale(context).getLanguage().toLowerCase(Locale.ENGLISH);
    }

    public boolean isRtl(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(locale(context)) == View.LAYOUT_DIRECTION_RTL;
    }
}
