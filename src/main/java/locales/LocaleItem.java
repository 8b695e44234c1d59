package locales;

import java.util.Locale;

/**
 * One language the app can be shown in.
 */
public class LocaleItem {
    private final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
