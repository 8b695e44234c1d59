package language;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.cylalor.thirtydaylib.utils.SpUtils;

/**
 * The app language the user picked on the language screen. Index 0 follows the system language;
 * the others are fixed languages. The choice is kept in the 30-day screens' preferences (SpUtils).
 */
public final class LocaleManager {

    public static final LocaleManager instance = new LocaleManager();
    public static final LocaleManager INSTANCE = instance;

    /** The key the older settings screen and the day list read (SpUtils' file). */
    private static final String KEY_INDEX = "langage_index";

    /** Language tags by index; "" is the system language. */
    private static final String[] LANGUAGES = {"", "en", "ar", "de", "es", "fa", "fr", "in", "it", "ja",
            "ko", "nl", "pl", "pt", "ru", "sv", "th", "tr", "uk", "vi", "zh-CN", "zh-TW"};

    private static final Locale SYSTEM_LOCALE = Locale.getDefault();
    private static int selectedIndex = 0;
    private static boolean loaded;

    private LocaleManager() {
    }

    private static synchronized void load(Context context) {
        if (loaded || context == null) return;
        int index = SpUtils.getInt(context.getApplicationContext(), KEY_INDEX, 0);
        selectedIndex = index >= 0 && index < LANGUAGES.length ? index : 0;
        loaded = true;
    }

    /** Index of the picked language in the language list, 0 for the system language. */
    public static int getSelectedIndex() {
        return selectedIndex;
    }

    /** Stores the language at the given list index as the app language. */
    public static void setLanguage(Context context, int index) {
        if (index < 0 || index >= LANGUAGES.length) return;
        selectedIndex = index;
        loaded = true;
        if (context != null) {
            SpUtils.putInt(context.getApplicationContext(), KEY_INDEX, index);
        }
    }

    /** The names of the languages of the list, each in its own language; the first is the system language. */
    public static List<String> getLanguages() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < LANGUAGES.length; i++) {
            Locale locale = i == 0 ? SYSTEM_LOCALE : localeOf(LANGUAGES[i]);
            names.add(locale.getDisplayName(locale));
        }
        return names;
    }

    /** The manager, with the stored choice read from the context's preferences. */
    public static LocaleManager getLanguage(Context context) {
        load(context);
        return instance;
    }

    /** The locale the app shows its texts in. */
    public Locale getLocale() {
        String tag = LANGUAGES[selectedIndex];
        if (tag.isEmpty()) {
            return SYSTEM_LOCALE;
        }
        return localeOf(tag);
    }

    private static Locale localeOf(String tag) {
        int dash = tag.indexOf('-');
        return dash < 0 ? new Locale(tag) : new Locale(tag.substring(0, dash), tag.substring(dash + 1));
    }

    /** Language code of the app locale, with the country for Chinese (e.g. "zh_TW"). */
    public String getLanguageCode() {
        Locale locale = getLocale();
        if ("zh".equals(locale.getLanguage()) && !locale.getCountry().isEmpty()) {
            return locale.getLanguage() + "_" + locale.getCountry();
        }
        return locale.getLanguage();
    }

    public static final class LocaleConfig {
        private LocaleConfig() {
        }

        public static Locale currentLocale() {
            return instance.getLocale();
        }
    }
}
