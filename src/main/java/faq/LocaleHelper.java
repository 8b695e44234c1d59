/*
 * Picks the locale folder name for FAQ assets from the device configuration, limited to codes
 * registered through addSupportedLocales, and tells whether that choice is one of four
 * right-to-left languages.
 */
package faq;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for locale management
 */
public class LocaleHelper {
    private Map<String, String> supportedLocales = new HashMap<>();
    private static LocaleHelper instance;

    private LocaleHelper() {
    }

    public static LocaleHelper getInstance() {
        if (instance == null) {
            instance = new LocaleHelper();
        }
        return instance;
    }

    public static boolean isRtlLanguage(Context context) {
        LocaleHelper helper = getInstance();
        String locale = helper.getLocale(context);
        // Compares the resolved string whole, so a region form such as ar_EG, or the en fallback,
        // returns false.
        return locale.equals("ar") || locale.equals("iw") || locale.equals("fa") || locale.equals("ur");
    }

    public String getLocale(Context context) {
        return resolveLocale(context, "en");
    }

    /**
     * With supported codes pt and pt_BR, a pt-BR device resolves to pt_BR, pt-PT to pt and fr-FR
     * to the default en; any zh outside CN becomes zh_TW even when unregistered.
     */
    public String resolveLocale(Context context, String defaultLang) {
        String country = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
        String locale = context.getResources().getConfiguration().getLocales().get(0).getLanguage().toLowerCase();
        String defaultLocale = defaultLang;

        if (supportedLocales.containsKey(locale)) {
            defaultLocale = locale;
        }

        String fullLocale = locale + "_" + country;
        if (supportedLocales.containsKey(fullLocale)) {
            defaultLocale = fullLocale;
        }

        // Special handling for Chinese
        if (locale.equals("zh")) {
            if (!country.equals("CN")) {
                defaultLocale = "zh_TW";
            }
        }

        return defaultLocale;
    }

    public void addSupportedLocales(String[] locales) {
        if (locales != null) {
            for (String locale : locales) {
                // Each code is stored as both key and value, so duplicates collapse; a null array
                // is ignored.
                supportedLocales.put(locale, locale);
            }
        }
    }
}
