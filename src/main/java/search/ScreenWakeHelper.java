package search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** The language and text direction the search screen is shown in. */
public final class ScreenWakeHelper {

    private static ScreenWakeHelper instance;

    private ScreenWakeHelper() {
    }

    public static synchronized ScreenWakeHelper getInstance() {
        if (instance == null) {
            instance = new ScreenWakeHelper();
        }
        return instance;
    }

    private static Locale locale(Context context) {
        Locale locale = context != null ? context.getResources().getConfiguration().locale : null;
        return locale != null ? locale : Locale.getDefault();
    }

    /** Language code of the context's locale, e.g. "fr". */
    public String getLanguage(Context context) {
        return locale(context).getLanguage();
    }

    public boolean isRtl(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(locale(context)) == View.LAYOUT_DIRECTION_RTL;
    }
}
