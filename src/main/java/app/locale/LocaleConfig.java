package app.locale;

import java.util.Locale;

/**
 * The locale the app shows its texts in: the default locale of the process, which the app's
 * language setting is applied to.
 */
public final class LocaleConfig {

    public static final LocaleConfig INSTANCE = new LocaleConfig();

    private LocaleConfig() {
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
