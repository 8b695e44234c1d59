/*
 * Static helpers that read the app locale from language.LocaleManager and derive the text
 * direction and locale-configured contexts from it. getInstance and isRtl call
 * language.LocaleManager.getLanguage with the context before the locale is read, and wrapContext
 * applies the locale to a copy of the base configuration.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** The app locale (the language picked by the user) and its text direction. */
public final class LocaleManager {

    public static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance(Context context) {
        // The result is discarded; only the call itself is wanted here.
        language.LocaleManager.getLanguage(context);
        return INSTANCE;
    }

    public static Locale getLocale() {
        return language.LocaleManager.instance.getLocale();
    }

    public static boolean isRtl(Context context) {
        if (context != null) {
            language.LocaleManager.getLanguage(context);
        }
        // Right-to-left when the locale's script runs that way, as for "ar" or "fa".
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLeftToRight(Context context) {
        return !isRtl(context);
    }

    /** The context with its configuration set to the app locale, for attachBaseContext. */
    public static Context wrapContext(Context base) {
        // A null base gives null rather than failing.
        if (base == null) return null;
        Locale locale = language.LocaleManager.getLanguage(base).getLocale();
        // A copy is changed, so the base context's own configuration stays as it was.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }

    public static final class LocaleConfig {
        private LocaleConfig() {
        }

        public static Locale getLocale() {
            return LocaleManager.getLocale();
        }
    }
}
