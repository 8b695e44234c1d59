/*
 * Keeps the supported languages as one array of tags and builds from it either LocaleItem objects
 * or plain strings, both in array order.
 */
package locales;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The languages the app supports, as locales and as language tags ("en", "pt_BR" ...).
 */
public class LocaleManager {
    private static final String[] LANGUAGES = {
            "en", "ar", "de", "es", "fa", "fr", "in", "it", "ja", "ko", "nl", "pl", "pt_BR",
            "pt_PT", "ru", "sv", "th", "tr", "uk", "vi", "zh_CN", "zh_TW"
    };

    public static List<LocaleItem> getSupportedLocales() {
        List<LocaleItem> items = new ArrayList<>();
        for (String language : LANGUAGES) {
            // A tag with an underscore gives language and country, so "pt_BR" becomes new
            // Locale("pt", "BR"), while "en" gives a language-only locale.
            String[] parts = language.split("_");
            Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
            items.add(new LocaleItem(locale));
        }
        return items;
    }

    public static List<String> getSupportedLanguages() {
        // Each call returns a new list, so callers may change it without touching the array.
        List<String> languages = new ArrayList<>();
        for (String language : LANGUAGES) {
            languages.add(language);
        }
        return languages;
    }
}
