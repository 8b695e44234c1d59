package app.workout2;

import android.text.TextUtils;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats and layout choices that follow the display language (the process default locale).
 */
public final class DateFormats {

    private DateFormats() {
    }

    private static Locale locale() {
        return Locale.getDefault();
    }

    /** Whether the language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(locale()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Charts run from right to left for right-to-left languages. */
    public static boolean isReverseLayout() {
        return isRtl();
    }

    /** Languages whose words run long (German, Russian ...) get the roomier list rows. */
    public static boolean isAlternateFormat() {
        String language = locale().getLanguage();
        return "de".equals(language) || "ru".equals(language) || "fr".equals(language)
                || "es".equals(language) || "pt".equals(language) || "it".equals(language);
    }

    /** The roomier variant of a layout, for the languages with long words. */
    public static boolean useAltLayout() {
        return isAlternateFormat();
    }

    public static boolean isAltLayout() {
        return isAlternateFormat();
    }

    /** The compact variant of a screen, for the languages with long words. */
    public static boolean isCompact() {
        return isAlternateFormat();
    }

    /** The medium date pattern of the display language. */
    public static String getCurrentDateFormat() {
        return getDatePattern(locale());
    }

    /** Large rows are used except for the languages with long words. */
    public static boolean useLargeLayout() {
        return !isAlternateFormat();
    }

    /** Languages that put the count before its noun read "5 x" rather than "x 5". */
    public static boolean isNumberFirst() {
        String language = locale().getLanguage();
        return !("ja".equals(language) || "ko".equals(language) || "zh".equals(language));
    }

    /** The medium date pattern of the locale, e.g. "MMM d, y" for English. */
    public static String getDatePattern(Locale locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale != null ? locale : locale());
        if (format instanceof SimpleDateFormat) {
            return ((SimpleDateFormat) format).toPattern();
        }
        return "MMM d, yyyy";
    }

    /** The short month-and-day format of the locale. */
    public static SimpleDateFormat getDateFormat(Locale locale) {
        Locale l = locale != null ? locale : locale();
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(l, "MMMd"), l);
    }

    /** Day labels of the charts: day of month. */
    public static DateFormat dayLabelFormat(Locale locale) {
        Locale l = locale != null ? locale : locale();
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(l, "d"), l);
    }

    /** Month and year of the charts' headers. */
    public static DateFormat monthYearFormat(Locale locale) {
        Locale l = locale != null ? locale : locale();
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(l, "MMMyyyy"), l);
    }
}
