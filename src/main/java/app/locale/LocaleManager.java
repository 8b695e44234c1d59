package app.locale;

import java.util.Locale;

/**
 * The app's display locale: the locale the app's resources are configured with (see LocaleConfig),
 * or the process default before any is set.
 */
public final class LocaleManager {

    public static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public Locale getLocale() {
        return app.locale.LocaleConfig.INSTANCE.getLocale();
    }

    public static final class LocaleConfig {
        private LocaleConfig() {
        }

        public static Locale getLocale() {
            return INSTANCE.getLocale();
        }
    }
}
