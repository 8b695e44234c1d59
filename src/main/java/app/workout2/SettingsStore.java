/*
 * Reads and writes boolean flags in one private SharedPreferences file through a single shared
 * instance. Every getter and setter funnels into getBoolean or putBoolean, which are synchronized
 * on that instance. Both fall back quietly when no context is given: reads return the supplied
 * default and writes are dropped. The numbered option flags take their keys from
 * StringDecoder.decode and default to true. The one-time event flags use literal keys and default
 * to true, except first_start_logged.
 */
package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;

import im.StringDecoder;

public final class SettingsStore {

    /**
     * The private constructor means the two static fields below are the only instance.
     */
    private SettingsStore() {}

    /**
     * instance and INSTANCE are the same object, so code using either name shares one monitor for
     * the synchronized methods.
     */
    public static final SettingsStore instance = new SettingsStore();
    public static final SettingsStore INSTANCE = instance;

    private synchronized SharedPreferences getPreferences(Context context) {
        // Returns null for a null context, which getBoolean and putBoolean treat as having no
        // store. The file name comes from StringDecoder.decode.
        return context != null ? context.getSharedPreferences(
                StringDecoder.decode("", ""), Context.MODE_PRIVATE) : null;
    }

    public synchronized boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pre = getPreferences(context);
        // A missing key and a null context both yield defaultValue.
        return pre != null ? pre.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Each option getter reads a key produced by StringDecoder.decode and reports true until false
     * has been stored under that key, so on a fresh install every option starts on.
     */
    public boolean isFirstOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isSecondOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isThirdOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isFourthOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isFifthOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isSixthOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isSeventhOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isEighthOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isNinthOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isTenthOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public boolean isEleventhOptionEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    /**
     * Each null check stops the write without any error. apply commits to memory at once and to
     * disk in the background, so a following getBoolean already sees the new value.
     */
    public synchronized void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor =  preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor putBool = editor.putBoolean(key, value);
                if (putBool != null) {
                    putBool.apply();
                }
            }
        }
    }

    /**
     * Each setter writes through putBoolean under the key from the same StringDecoder.decode call
     * that its matching getter uses.
     */
    public void setFirstOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setSecondOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setThirdOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setFourthOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setFifthOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setSixthOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setSeventhOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setEighthOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setNinthOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setTenthOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public void setEleventhOptionEnabled(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    // One-time events: each flag is true until the event has been reported once.

    public boolean isFirstStartPending(Context context) {
        return getBoolean(context, "first_start_pending", true);
    }

    public void setFirstStartPending(Context context, boolean value) {
        putBoolean(context, "first_start_pending", value);
    }

    public boolean isFirstStartLogged(Context context) {
        // Unlike the pending flags, this one defaults to false, so it reads true only after true
        // has been stored under first_start_logged.
        return getBoolean(context, "first_start_logged", false);
    }

    public boolean isFirstEndPending(Context context) {
        return getBoolean(context, "first_end_pending", true);
    }

    public void setFirstEndPending(Context context, boolean value) {
        putBoolean(context, "first_end_pending", value);
    }

    public boolean isNewHomePending(Context context) {
        return getBoolean(context, "new_home_pending", true);
    }

    public void setNewHomePending(Context context, boolean value) {
        putBoolean(context, "new_home_pending", value);
    }

    public boolean isPlanStartPending(Context context) {
        return getBoolean(context, "plan_start_pending", true);
    }

    public void setPlanStartPending(Context context, boolean value) {
        putBoolean(context, "plan_start_pending", value);
    }

    public boolean isFirstPlanReportPending(Context context) {
        // The four plan report flags use keys ending in 1 to 4. Each defaults to true and is
        // stored separately from the others and from plans_report_pending.
        return getBoolean(context, "plan_report_pending_1", true);
    }

    public void setFirstPlanReportPending(Context context, boolean value) {
        putBoolean(context, "plan_report_pending_1", value);
    }

    public boolean isSecondPlanReportPending(Context context) {
        return getBoolean(context, "plan_report_pending_2", true);
    }

    public void setSecondPlanReportPending(Context context, boolean value) {
        putBoolean(context, "plan_report_pending_2", value);
    }

    public boolean isThirdPlanReportPending(Context context) {
        return getBoolean(context, "plan_report_pending_3", true);
    }

    public void setThirdPlanReportPending(Context context, boolean value) {
        putBoolean(context, "plan_report_pending_3", value);
    }

    public boolean isFourthPlanReportPending(Context context) {
        return getBoolean(context, "plan_report_pending_4", true);
    }

    public void setFourthPlanReportPending(Context context, boolean value) {
        putBoolean(context, "plan_report_pending_4", value);
    }

    public boolean isPlansReportPending(Context context) {
        return getBoolean(context, "plans_report_pending", true);
    }

    public void setPlansReportPending(Context context, boolean value) {
        putBoolean(context, "plans_report_pending", value);
    }
}
