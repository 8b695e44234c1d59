package app.recipes;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.zj.lib.recipes.R;

import g8.LocaleManager;
import im.StringDecoder;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Sets the locale for the given context and returns the updated locale.
     * @param context The context for setting the locale.
     * @param locale The locale to be set for the context.
     * @return The set locale.
     */
    public static Locale setLocale(Context context, Locale locale) {
        try {
            final Configuration configuration = context.getResources().getConfiguration();
            configuration.locale = locale;

            context.getResources().updateConfiguration(configuration, null);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return locale;
    }

    /**
     * Returns the localized day text for the given day number.
     * @param context The context for accessing resources.
     * @param dayNumber The day number to be localized.
     * @return The localized day text.
     */
    public static String getDayText(Context context, int dayNumber) {
        if (dayNumber == -1) {
            return "";
        }

        String dayText = "";
        try {
            String language = LocaleManager.Companion.getAppLocale().getLanguage();
            if (TextUtils.equals(language, StringDecoder.decrypt("", ""))) {
                if (dayNumber == 1 || (dayNumber >= 10 && dayNumber <= 85)) {
                    dayText = context.getString(R.string.recipes_dayx1, dayNumber + "");
                } else if (dayNumber >= 2 && dayNumber <= 9) {
                    dayText = context.getString(R.string.recipes_dayx2, dayNumber + "");
                }
            } else {
                dayText = context.getString(R.string.recipes_dayx, dayNumber + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayText;
    }

    /**
     * Returns the localized day text for the given day number string.
     * @param context The context for accessing resources.
     * @param day The day number string to be localized.
     * @return The localized day text.
     */
    public static String getDayTextFromString(Context context, String day) {
        if (!TextUtils.isEmpty(day) && TextUtils.isDigitsOnly(day)) {
            return getDayText(context, Integer.parseInt(day));
        }
        return "";
    }

    /**
     * Modifies the file name to include the locale suffix.
     * @param fileName The original file name.
     * @param locale The locale to be added to the file name.
     * @return The modified file name with the locale suffix.
     */
    public static String getLocalizedFileName(String fileName, Locale locale) {
        String localeSuffix = getLocaleSuffix(locale);
        if (localeSuffix.equals(StringDecoder.decrypt("", ""))) {
            localeSuffix = StringDecoder.decrypt("", "");
        }
        if (localeSuffix.startsWith(StringDecoder.decrypt("", ""))) {
            return "" + fileName;
        }
        return fileName + StringDecoder.decrypt("", "") + localeSuffix;
    }

    /**
     * Returns the locale suffix based on the provided locale.
     * @param locale The locale used to determine the suffix.
     * @return The locale suffix.
     */
    private static String getLocaleSuffix(Locale locale) {
        if (locale != null) {
            final String languageCode = locale.getLanguage();
            final String countryCode = locale.getCountry();

            // Some languages also carry the country code
            if (languageCode.startsWith(StringDecoder.decrypt("", ""))) {
                return languageCode + StringDecoder.decrypt("", "") + countryCode;
            } else {
                return languageCode;
            }
        } else {
            return StringDecoder.decrypt("", "");
        }
    }

    /**
     * Checks whether the current app language is one of a fixed set of languages.
     *
     * @param context Not used.
     * @return true if the language is in the set, otherwise false.
     */
    public static boolean isLanguageSupported(Context context) {
        final String lang = LocaleManager.Companion.getAppLocale().getLanguage().toLowerCase();
        return lang.equals(StringDecoder.decrypt("", ""))
                || lang.equals(StringDecoder.decrypt("", ""))
                || lang.equals(StringDecoder.decrypt("", ""))
                || lang.equals(StringDecoder.decrypt("", ""))
                || lang.equals(StringDecoder.decrypt("", ""));
    }
}
