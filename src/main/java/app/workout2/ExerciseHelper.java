/*
 * Every public method passes its arguments unchanged to the UiPrefs method of the same name and
 * returns that method's result. Behaviour, defaults and storage keys are therefore all decided in
 * UiPrefs, and this class holds no state of its own. Two names differ: setDayText goes to
 * setTextOrEmpty, and getProgressMap goes to loadProgressMap, which is the same call
 * loadProgressMap itself makes. To change what a screen sees, change UiPrefs; a new plan value
 * needs a method in both classes.
 */
package app.workout2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;

import app.training.Counters;

/**
 * The plan position (level, day, zone, exercise type), the saved progress of each plan day and the
 * small text helpers the plan screens share. The values live in UiPrefs; this is the entry point the
 * screens call.
 */
public final class ExerciseHelper {

    /**
     * Private, so the class has no instances and is used only through its static methods.
     */
    private ExerciseHelper() {
    }

    public static void applyGradientText(TextView textView, int[] colors) {
        UiPrefs.applyGradientText(textView, colors);
    }

    public static String formatTime(Locale locale, int totalSeconds, boolean hasHour) {
        return UiPrefs.formatTime(locale, totalSeconds, hasHour);
    }

    public static String formatElapsedTime(long millis) {
        return UiPrefs.formatElapsedTime(millis);
    }

    public static String formatDurationMinutes(Context context, long duration) {
        return UiPrefs.formatDurationMinutes(context, duration);
    }

    public static String getCaloriesLabel(Context context, float value) {
        return UiPrefs.getCaloriesLabel(context, value);
    }

    public static void setTextOrEmpty(TextView textView, String text) {
        UiPrefs.setTextOrEmpty(textView, text);
    }

    /** Shows a day label ("Day 3"), or nothing when it is empty. */
    public static void setDayText(TextView textView, String dayLabel) {
        // Makes the same call as setTextOrEmpty, so a day label is shown exactly like any other
        // text.
        UiPrefs.setTextOrEmpty(textView, dayLabel);
    }

    public static void shareText(Context context, String subject, String message) {
        UiPrefs.shareText(context, subject, message);
    }

    public static void setStatusBarStyle(Activity activity, int statusBarColor, boolean darkStyle, boolean darkContent) {
        UiPrefs.setStatusBarStyle(activity, statusBarColor, darkStyle, darkContent);
    }

    public static String readAssetText(Context context, String fileName) {
        return UiPrefs.readAssetText(context, fileName);
    }

    public static Bitmap loadDecodedBitmap(Context context, String path) {
        return UiPrefs.loadDecodedBitmap(context, path);
    }

    public static int dpToPx(Context context, float dp) {
        return UiPrefs.dpToPx(context, dp);
    }

    public static boolean isFourthDay(int position) {
        return UiPrefs.isFourthDay(position);
    }

    public static boolean isProVersion(Context context) {
        return UiPrefs.isProVersion(context);
    }

    public static boolean isCoachTipEnabled(Context context) {
        return UiPrefs.isCoachTipEnabled(context);
    }

    public static int getExerciseType(Context context) {
        return UiPrefs.getExerciseType(context);
    }

    public static void saveExerciseType(Context context, int type) {
        UiPrefs.saveExerciseType(context, type);
    }

    /**
     * Level, day and zone each have their own get and save pair, and each call is forwarded on its
     * own. A screen that moves the plan position must save each part with a separate call.
     */
    public static int getLevelPosition(Context context) {
        return UiPrefs.getLevelPosition(context);
    }

    public static void saveLevelPosition(Context context, int level) {
        UiPrefs.saveLevelPosition(context, level);
    }

    public static int getDayPosition(Context context) {
        return UiPrefs.getDayPosition(context);
    }

    public static void saveDayPosition(Context context, int day) {
        UiPrefs.saveDayPosition(context, day);
    }

    public static int getZonePosition(Context context) {
        return UiPrefs.getZonePosition(context);
    }

    public static void saveZonePosition(Context context, int zone) {
        UiPrefs.saveZonePosition(context, zone);
    }

    /**
     * Takes only the context, so the plan index and the day key come from whatever position
     * UiPrefs holds at the time of the call, not from arguments. When the position changes, save
     * it before calling these.
     */
    public static int getPlanIndex(Context context) {
        return UiPrefs.getPlanIndex(context);
    }

    public static String getDayKey(Context context) {
        return UiPrefs.getDayKey(context);
    }

    public static String getDayLabel(Context context, int level, int day) {
        return UiPrefs.getDayLabel(context, level, day);
    }

    public static int getSavedDayProgress(Context context) {
        return UiPrefs.getSavedDayProgress(context);
    }

    /**
     * Unlike getSavedDayProgress, which takes only the context, this method is given an explicit
     * level and zone.
     */
    public static int getSavedProgressFor(Context context, int level, int zone) {
        return UiPrefs.getSavedProgressFor(context, level, zone);
    }

    /** Saved progress of every plan day, keyed "level-day-zone". */
    public static HashMap<String, Counters> loadProgressMap(Context context) {
        return UiPrefs.loadProgressMap(context);
    }

    /**
     * Forwards to loadProgressMap exactly as loadProgressMap does, so the two return what the same
     * UiPrefs call returns.
     */
    public static HashMap<String, Counters> getProgressMap(Context context) {
        return UiPrefs.loadProgressMap(context);
    }

    /**
     * Takes level, day and zone explicitly rather than reading the saved position, so progress can
     * be written for any plan day.
     */
    public static void saveExerciseProgress(Context context, int level, int day, int zone, int progress) {
        UiPrefs.saveExerciseProgress(context, level, day, zone, progress);
    }

    /**
     * Forwarded like the others; nothing in this class calls it, so when it runs is up to the
     * caller.
     */
    public static void migrateProgress(Context context) {
        UiPrefs.migrateProgress(context);
    }
}
