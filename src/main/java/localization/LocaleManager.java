package localization;

import java.util.Locale;

/**
 * Holds the locale the app is shown in; until one is chosen it is the system default.
 */
public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();
    public static final LocaleManager instance = INSTANCE;

    private Locale locale;

    private LocaleManager() {
    }

    public Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }
}
