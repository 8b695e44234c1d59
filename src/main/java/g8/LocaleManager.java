package g8;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's display locale. Once a context was handed in through getInstance, the locale is the one
 * its resources are configured with (the app applies its language to them); before that it is the
 * default locale of the process.
 */
public final class LocaleManager {

    public static final LocaleManager INSTANCE = new LocaleManager();

    private static volatile Context appContext;

    private LocaleManager() {
    }

    public static LocaleManager getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return INSTANCE;
    }

    public Locale getLocale() {
        Context context = appContext;
        if (context != null) {
            try {
                Configuration configuration = context.getResources().getConfiguration();
                if (configuration.locale != null) {
                    return configuration.locale;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Locale.getDefault();
    }

    public static final class Companion {
        private Companion() {
        }

        public static Locale getAppLocale() {
            return INSTANCE.getLocale();
        }
    }

    public static final class LocaleConfig {
        private LocaleConfig() {
        }

        public static Locale getLocale() {
            return INSTANCE.getLocale();
        }
    }
}
