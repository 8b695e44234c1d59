/*
 * Stores app settings and timestamps as typed values in one SharedPreferences file, opened in
 * private mode by name on each call. The named setters and getters each fix one key, taken either
 * from StringDecoder.decode or from a literal, and delegate to the generic synchronized getX and
 * putX methods. Those methods fetch the preferences through getPrefs and fall back to the caller's
 * default when the Context is null. They write through apply(), which updates the in-memory copy
 * at once and saves to disk in the background. Two derived checks compare the stored last and
 * previous check times against a one-hour gap.
 */
package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import im.StringDecoder;

public final class PrefsStore {
    /**
     * Shared instance. The synchronized methods all lock on it, so calls to the generic get and
     * put methods run one at a time.
     */
    public static final PrefsStore INSTANCE = new PrefsStore();

    private PrefsStore() {
    }

    public final void setFlagA(Context context, boolean value) {
        // Writes through putBoolean and apply(), so a read right after this call already sees the
        // new value even if the disk write has not finished.
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagB(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagC(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagD(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagE(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagF(Context context, long value) {
        putLong(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagG(Context context) {
        // Always stores 0; this setter takes no value to write.
        putLong(context, StringDecoder.decode("", ""), 0L);
    }

    public final void setFlagH(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagI(Context context, int value) {
        putInt(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagJ(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    // Written synchronously with commit() instead of apply().
    public final void setFlagK(Context context, boolean value) {
        // Each step returns quietly on null, so a missing Context drops the write with no error.
        // This method itself is not synchronized, and the store's lock is held only inside
        // getPrefs.
        if (context == null) return;
        SharedPreferences prefs = getPrefs(context);
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) return;
        SharedPreferences.Editor putBoolean = editor.putBoolean(StringDecoder.decode("", ""), value);
        if (putBoolean == null) return;
        // commit() blocks until the write is saved and reports success as a boolean, which is
        // ignored here.
        putBoolean.commit();
    }

    public final void setFlagL(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final void setFlagN(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    // Welcome: the answer of the two-option step (true: the second answer, whose pages follow)
    public final void setChoiceFlag(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final boolean isEnabled(Context context) {
        // Defaults to false, so the check reads as off while the key has never been written or the
        // Context is null.
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final void setWelcomeFlag(Context context, boolean value) {
        putBoolean(context, StringDecoder.decode("", ""), value);
    }

    public final boolean isVariantEnabled(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final boolean getFlagA(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final boolean getFlagD(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final boolean getFlagE(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final String getFlagF(Context context) {
        return getString(context, StringDecoder.decode("", ""), "");
    }

    public final boolean getFlagG(Context context) {
        // One of three getters, with getFlagP and getFlagS, whose default is true, so an unset key
        // reads as on.
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public final boolean getFlagH(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final boolean getFlagJ(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final boolean getFlagP(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public final boolean getFlagR(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    public final boolean getFlagS(Context context) {
        // The default of true makes isUpdateDue depend only on account type and time gap until
        // this key is written false.
        return getBoolean(context, StringDecoder.decode("", ""), true);
    }

    public final boolean getFlagU(Context context) {
        return getBoolean(context, StringDecoder.decode("", ""), false);
    }

    private final synchronized SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. A null Context yields null, and every caller treats that
        // as "return the default" or "skip the write".
        return context != null ? context.getSharedPreferences(StringDecoder.decode("", ""), 0) : null;
    }

    public final synchronized String getString(Context context, String key, String defaultValue) {
        // Throws on a null default. Both fallbacks below return that default, so this method never
        // returns null.
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        SharedPreferences prefs = getPrefs(context);
        if (prefs == null) return defaultValue;
        String str = prefs.getString(key, defaultValue);
        return str != null ? str : defaultValue;
    }

    public final synchronized int getInt(Context context, String str, int value) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = this.getPrefs(context);
        if (preferences != null) {
            // Reassigns the parameter, so the method returns the stored int when one is present
            // and otherwise the default the caller passed. getBoolean and getLong follow the same
            // pattern.
            value = preferences.getInt(str, value);
        }
        return value;
    }

    public final synchronized boolean getBoolean(Context context, String str, boolean value) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = this.getPrefs(context);
        if (preferences != null) {
            value = preferences.getBoolean(str, value);
        }
        return value;
    }

    public final synchronized long getLong(Context context, String str, long value) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = this.getPrefs(context);
        if (preferences != null) {
            value = preferences.getLong(str, value);
        }
        return value;
    }

    public final synchronized void putBoolean(Context context, String str, boolean value) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = this.getPrefs(context);
        if (preferences != null) {
            android.content.SharedPreferences.Editor edit;
            // Each editor step is null-checked, and a null stops the write silently instead of
            // throwing.
            if ((edit = preferences.edit()) != null && (edit = edit.putBoolean(str, value)) != null) {
                edit.apply();
            }
        }
    }

    public final synchronized void putInt(Context context, String str, int value) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = this.getPrefs(context);
        if (preferences != null) {
            android.content.SharedPreferences.Editor preferences2;
            if ((preferences2 = preferences.edit()) != null && (preferences2 = preferences2.putInt(str, value)) != null) {
                preferences2.apply();
            }
        }
    }

    public final synchronized void putLong(Context context, String str, long value) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences preferences = this.getPrefs(context);
        if (preferences != null) {
            android.content.SharedPreferences.Editor preferences2;
            if ((preferences2 = preferences.edit()) != null && (preferences2 = preferences2.putLong(str, value)) != null) {
                preferences2.apply();
            }
        }
    }

    public final synchronized void putString(Context context, String key, String value) {
        // Saves through apply() like the other put methods; the key is handed straight to the
        // editor.
        SharedPreferences prefs = getPrefs(context);
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) return;
        SharedPreferences.Editor putString = editor.putString(key, value);
        if (putString == null) return;
        putString.apply();
    }

    public final int getCounter(Context context) {
        // Defaults to 0 when the key is unset or the Context is null.
        return getInt(context, StringDecoder.decode("", ""), 0);
    }

    public final long getLastChecked(Context context) {
        return getLong(context, StringDecoder.decode("", ""), 0L);
    }

    public final long getPreviousChecked(Context context) {
        return getLong(context, StringDecoder.decode("", ""), 0L);
    }

    // For one account type an update is only due once more than an hour has passed.
    public final boolean isUpdateDue(Context context) {
        // Example for the matching account type: last 7,200,000 and previous 3,000,000 differ by
        // 4,200,000 ms, which is above 3,600,000, so the result is getFlagS. A gap of exactly
        // 3,600,000 gives false. With neither time stored, both read 0 and the gap is 0, so that
        // account type gets false.
        long last = getLastChecked(context);
        long prev = getPreviousChecked(context);
        // equals is called on whatever AccountStore.getAccountType returns, so that result must
        // not be null.
        if (AccountStore.getAccountType(context).equals(StringDecoder.decode("", ""))) {
            return last - prev > 3600000 && getFlagS(context);
        } else {
            // Other account types ignore both timestamps.
            return getFlagS(context);
        }
    }

    // Uses the last check only once it is more than an hour past the previous one.
    public final long getLatestTimestamp(Context context) {
        // Example: previous 1,000 and last 3,601,001 differ by 3,600,001, so last is returned.
        // With last at 3,601,000 the gap equals the hour, and previous is returned. A last time
        // earlier than previous gives a negative gap, which also returns previous. With nothing
        // stored, both are 0 and so is the result.
        long previous = getPreviousChecked(context);
        long last = getLastChecked(context);
        long diff = last - previous;
        return diff > 3600000L ? last : previous;
    }

    public final boolean isChoiceDialogShown(Context context) {
        // Literal keys like this one go through the same getBoolean, so they read false until
        // written.
        return getBoolean(context, "choice_dialog_shown", false);
    }

    public final void setChoiceDialogShown(Context context, boolean value) {
        putBoolean(context, "choice_dialog_shown", value);
    }

    public final boolean isFlagCommitted(Context context) {
        return getBoolean(context, "flag_committed", false);
    }

    public final void commitFlag(Context context, boolean value) {
        // Goes through putBoolean, so this saves with apply() rather than commit().
        putBoolean(context, "flag_committed", value);
    }

    public final void setDiscountDialogPending(Context context, boolean value) {
        putBoolean(context, "discount_dialog_pending", value);
    }

    public final void setIapCardClosed(Context context, boolean value) {
        putBoolean(context, "iap_card_closed", value);
    }

    // Stores the value getCounter reads.
    public final void setIntValue(Context context, int value) {
        // Delegates to setFlagI, so it writes that setter's key through apply().
        setFlagI(context, value);
    }

    public final void setStartTime(Context context, long time) {
        // Delegates to setFlagF, storing the time as a long under that setter's key.
        setFlagF(context, time);
    }

    // Developer options: debug switches and the reset of the paid state.
    public final boolean isUseVipList(Context context) {
        // Every debug switch here defaults to false, so each stays off until its setter writes
        // true.
        return getBoolean(context, "debug_use_vip_list", false);
    }

    public final void setUseVipList(Context context, boolean value) {
        putBoolean(context, "debug_use_vip_list", value);
    }

    public final boolean isLongMonth(Context context) {
        return getBoolean(context, "debug_long_month", false);
    }

    public final void setLongMonth(Context context, boolean value) {
        putBoolean(context, "debug_long_month", value);
    }

    public final boolean isUseTempApi(Context context) {
        return getBoolean(context, "debug_use_temp_api", false);
    }

    public final void setUseTempApi(Context context, boolean value) {
        putBoolean(context, "debug_use_temp_api", value);
    }

    public final boolean isAbtButtonColor(Context context) {
        return getBoolean(context, "debug_abt_button_color", false);
    }

    public final void setAbtButtonColor(Context context, boolean value) {
        putBoolean(context, "debug_abt_button_color", value);
    }

    public final void setPaid(Context context, boolean value) {
        // Writes only the literal "is_paid" key. The pay time, guide and reset values each need
        // their own call, and each is a separate apply() write, so a read between calls can see
        // them partly updated.
        putBoolean(context, "is_paid", value);
    }

    public final void clearPayTime(Context context) {
        // Stores 0 instead of removing the key, so getLong on "pay_time" then reads 0 whatever
        // default a caller passes.
        putLong(context, "pay_time", 0L);
    }

    public final void setShowPayGuide(Context context, boolean value) {
        putBoolean(context, "show_pay_guide", value);
    }

    public final void setPayGuideShown(Context context, boolean value) {
        putBoolean(context, "pay_guide_shown", value);
    }

    public final void setPayReset(Context context, boolean value) {
        putBoolean(context, "pay_reset", value);
    }
}
