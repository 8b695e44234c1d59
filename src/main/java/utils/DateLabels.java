package utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Short date labels of the charts. */
public final class DateLabels {

    private DateLabels() {
    }

    /** Abbreviated month name of the time in the app locale, e.g. "Mar". */
    public static String formatTimestamp(Context context, long time) {
        return new SimpleDateFormat("MMM", language.LocaleManager.instance.getLocale()).format(new Date(time));
    }
}
