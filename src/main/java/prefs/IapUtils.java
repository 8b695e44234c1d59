/*
 * Reads and writes the recipe screens' settings in one private preferences file, always opened
 * through the application context. The diet type has named accessors; any other key goes through
 * the generic int and boolean ones. Writes use apply(), so they are saved in the background and
 * reads see them at once.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the recipes screens (diet type, first-run flags, last shopping list tab).
 */
public class IapUtils {

    static final String PREFS_NAME = "recipes_prefs";
    static final String KEY_DIET_TYPE = "diet_type";
    /** Diet type 1 is vegetarian, 0 the standard diet. */
    static final int DIET_VEGETARIAN = 1;

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isVegetarian(Context context) {
        // Only the stored value 1 counts as vegetarian; an unset key reads as 0, the standard
        // diet.
        return getPrefs(context).getInt(KEY_DIET_TYPE, 0) == DIET_VEGETARIAN;
    }

    /**
     * 0 is the standard diet, 1 vegetarian.
     */
    public static int getDietType(Context context) {
        return getPrefs(context).getInt(KEY_DIET_TYPE, 0);
    }

    public static void setDietType(Context context, int dietType) {
        // Any int is stored as given; nothing limits it to 0 or 1.
        getPrefs(context).edit().putInt(KEY_DIET_TYPE, dietType).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }
}
