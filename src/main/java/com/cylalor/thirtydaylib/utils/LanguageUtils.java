package com.cylalor.thirtydaylib.utils;

import android.content.Context;

import java.util.Locale;

import language.LocaleManager;

public class LanguageUtils {
    /** The names of the app's languages, in the order of their indexes. */
    public static final String[] languages = LocaleManager.getLanguages().toArray(new String[0]);

    /** The name of the app language, as the language list shows it. */
    public static String getLanguageName(Context context) {
        LocaleManager.getLanguage(context);
        return languages[LocaleManager.getSelectedIndex()];
    }

    /** The app language at the given index of the language list; -1 keeps the current one. */
    public static Locale setLanguage(Context context, int index) {
        LocaleManager.setLanguage(context, index);
        return LocaleManager.instance.getLocale();
    }
}
