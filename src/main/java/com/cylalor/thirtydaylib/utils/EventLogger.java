/*
 * Writes each event to the Android log under one tag, as its parts joined by spaces. The Context
 * parameters and the fatal flag of logException are accepted but not used, so calls keep the same
 * form whatever receives them.
 */
package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.util.Log;

import tts.TtsManager;

/** Analytics of the 30-day screens; the analytics service is not served, so events go to the log. */
public class EventLogger {
    private static final String TAG = "ThirtyDayEvent";

    public static final TtsManager.EventListener ttsLogger = new TtsManager.EventListener() {
        @Override
        public void onEvent(String event, String detail) {
            Log.d(TAG, "tts " + event + " " + detail);
        }
    };

    public static void logEvent(Context context, String category, String action, String label) {
        Log.d(TAG, category + " " + action + " " + label);
    }

    public static void logEventWithValue(Context context, String category, String action, String label, Long value) {
        // A null value prints as "null" through string concatenation.
        Log.d(TAG, category + " " + action + " " + label + " " + value);
    }

    public static void logException(Context context, String where, Exception e, boolean fatal) {
        Log.e(TAG, where, e);
    }
}
