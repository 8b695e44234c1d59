package com.cylalor.thirtydaylib.utils;

import android.content.Context;

import language.LocaleManager;

public class LanguageUtils {

    /** The app language at the given index of the language list; -1 keeps the current one. */
    public static void setLanguage(Context context, int index) {
        LocaleManager.setLanguage(context, index);
    }
}
