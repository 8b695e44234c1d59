/*
 * Builds Android contexts for a chosen locale and turns a hyphenated language tag into a Locale.
 * parseLocale starts from the locale already held by TtsController. toLanguageCode reduces the
 * locale to the key looked up in supportedLanguages, and the result falls back to English when
 * that list is non-empty and lacks the key.
 */
package tts;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {

    private static List<String> supportedLanguages = new ArrayList<>();

    /**
     * Copies the current configuration so that only the locale changes. On any exception the
     * original context is returned unchanged.
     */
    public static Context createLocaleContext(Context context, Locale locale) {
        try {
            Configuration conf = new Configuration(context.getResources().getConfiguration());
            conf.setLocale(locale);
            return context.createConfigurationContext(conf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

    /**
     * Examples: zh-TW gives "zh_TW", id-ID gives "in_ID", he gives "iw", and en-US gives just
     * "en".
     */
    private static String toLanguageCode(Locale locale) {
        if (locale.getLanguage().equals("zh") || locale.getLanguage().equals("in")) {
            return locale.getLanguage() + "_" + locale.getCountry();
        } else if (locale.getLanguage().equals("id")) {
            return "in_" + locale.getCountry();
        } else if (locale.getLanguage().equals("he")) {
            return "iw";
        }
        return locale.getLanguage();
    }

    public static Locale parseLocale(Context context, String localeStr) {
        Locale locale = TtsController.getInstance(context).locale;
        if (!TextUtils.isEmpty(localeStr)) {
            // "pt-BR" yields language "pt" and country "BR". Parts beyond the second are ignored,
            // and a string of only hyphens such as "--" splits to zero parts and takes the else
            // branch.
            String[] components = localeStr.split("-");
            if (components.length == 1) {
                locale = new Locale(components[0]);
            } else if (components.length > 1) {
                locale = new Locale(components[0], components[1]);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        }

        String languageCode = toLanguageCode(locale);
        // With an empty list every parsed locale is accepted as is.
        if (supportedLanguages.isEmpty()) {
            return locale;
        }

        if (supportedLanguages.contains(languageCode)) {
            return locale;
        }

        return Locale.ENGLISH;
    }
}
