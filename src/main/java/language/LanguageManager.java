package language;

import java.util.Locale;

/**
 * The language the app is shown in; the app's locale wrapper makes it the default locale.
 */
public class LanguageManager {

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
