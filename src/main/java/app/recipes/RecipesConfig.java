/*
 * Reads recipe feature switches stored as strings in AdsPrefs, logging each key with its value,
 * and treats only the exact string "true" as on.
 */
package app.recipes;

import android.content.Context;
import android.util.Log;

import ads.AdsPrefs;

public class RecipesConfig {

    private static String getFirebaseConfigString(Context context, String key, String defVal) {
        String firebaseVal = AdsPrefs.getString(context, key, defVal);
        Log.e("getFirebaseConfigString", key + "==" + firebaseVal);
        return firebaseVal;
    }

    public static boolean isRecipesCardShown(Context context) {
        String showRecipesCard = getFirebaseConfigString(context, "show_recipes_card", "false");
        // Any other value, such as "TRUE" or the "false" default for a missing key, means the card
        // stays hidden.
        return showRecipesCard.equals("true");
    }

    public static boolean isRecipesFullShown(Context context) {
        String showRecipesFull = getFirebaseConfigString(context, "show_recipes_full", "false");
        return showRecipesFull.equals("true");
    }
}
