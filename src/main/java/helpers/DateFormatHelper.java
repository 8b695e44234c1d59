package helpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date patterns that follow the conventions of a language.
 */
public class DateFormatHelper {

    /**
     * @return the medium date pattern of the locale, e.g. "MMM d, y" for English
     */
    public static String getDatePattern(Locale locale) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale != null ? locale : Locale.getDefault());
        if (format instanceof SimpleDateFormat) {
            return ((SimpleDateFormat) format).toPattern();
        }
        return "MMM d, yyyy";
    }
}
