package rj;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote config values of the ad and recipes features, kept in their own preference file. A key
 * that was never fetched reads as the caller's default.
 */
public class AdsPrefs {

    private static final String PREFS_NAME = "ads_remote_config";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return getPrefs(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            // Remote values may have been stored as text
            try {
                return Integer.parseInt(getPrefs(context).getString(key, String.valueOf(defValue)).trim());
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return getPrefs(context).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }
}
