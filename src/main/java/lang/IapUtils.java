/*
 * Resolves the locale of the purchase and recipe screens from a language tag saved in the
 * iap_utils preferences, and caches it in a static field once a saved tag has been read. getLocale
 * returns the cached locale if there is one, otherwise the saved tag, otherwise the device
 * default. The device default is not cached, so a tag saved later is still picked up. init drops
 * the cache and reloads it; setLocale updates the cache and the preferences together.
 */
package lang;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Language of the purchase and recipe screens, saved as a language tag. Without a saved tag the
 * device language is used.
 */
public final class IapUtils {
    private static final String PREFS = "iap_utils";
    private static final String KEY_LOCALE = "locale";
    private static Locale cached;

    private IapUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        cached = null;
        if (context != null) {
            getLocale(context);
        }
    }

    public static Locale getLocale(Context context) {
        if (cached != null) {
            return cached;
        }
        if (context != null) {
            String tag = prefs(context).getString(KEY_LOCALE, "");
            if (!TextUtils.isEmpty(tag)) {
                cached = Locale.forLanguageTag(tag);
                return cached;
            }
        }
        return Locale.getDefault();
    }

    public static void setLocale(Context context, Locale locale) {
        cached = locale;
        if (context != null) {
            // A null locale is stored as an empty tag. getLocale treats that as no saved tag and
            // falls back to the device language.
            prefs(context).edit().putString(KEY_LOCALE, locale != null ? locale.toLanguageTag() : "").apply();
        }
    }
}
