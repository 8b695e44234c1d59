package com.cylalor.faqlib.utils;

import android.content.Context;

import faq.LocaleHelper;

/**
 * Language of the FAQ screens.
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /** Whether the FAQ is shown in a right-to-left language. */
    public static boolean isRtl(Context context) {
        return LocaleHelper.isRtlLanguage(context);
    }
}
