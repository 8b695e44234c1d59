package com.cylalor.faqlib.utils;

import android.content.Context;

import faq.FaqLoader;

/**
 * Background work of the FAQ screens.
 */
public final class TaskUtils {

    private TaskUtils() {
    }

    /** Loads the FAQ groups of the current language; the callback runs on the loading thread. */
    public static void loadFAQData(Context context, FaqLoader.LoadCallback callback) {
        FaqLoader.load(context, callback);
    }
}
