package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Diet preferences of the recipes screens. Uses the same preference file and diet type key as
 * prefs.IapUtils, so both read the same choice.
 */
public class IapUtils {

    private static final String PREFS_NAME = "recipes_prefs";
    private static final String KEY_DIET_TYPE = "diet_type";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * 0 is the standard diet, 1 vegetarian.
     */
    public static int getDietType(Context context) {
        return getPrefs(context).getInt(KEY_DIET_TYPE, 0);
    }

    public static void setDietType(Context context, int dietType) {
        getPrefs(context).edit().putInt(KEY_DIET_TYPE, dietType).apply();
    }
}
