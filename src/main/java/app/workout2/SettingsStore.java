package app.workout2;

import android.content.Context;
import android.content.SharedPreferences;

import codec.StringDecoder;

public final class SettingsStore {

    private SettingsStore() {}

    public static final SettingsStore instance = new SettingsStore();

    private synchronized SharedPreferences getPreferences(Context context) {
        return context != null ? context.getSharedPreferences(
                StringDecoder.decode("", ""), Context.MODE_PRIVATE) : null;
    }

    public synchronized boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pre = getPreferences(context);
        return pre != null ? pre.getBoolean(key, defaultValue) : defaultValue;
    }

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
}
