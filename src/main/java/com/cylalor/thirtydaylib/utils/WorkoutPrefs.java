/*
 * Reads strings from, and wipes, a private preference file separate from SpUtils's file. A missing
 * key reads as an empty string. clear commits synchronously, so the file is empty when it returns.
 */
package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences of the workout plans. */
public class WorkoutPrefs {
    private static final String FILE = "workout_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }
}
