package iap;

import android.content.Context;

import im.StringDecoder;

/**
 * Stores the welcome screen's purchase page choices.
 */
public class IapUtils {
    private static final String PREFS = "iap_utils";
    private static final String KEY_CHOICE = "welcome_iap_choice";

    public static void saveChoice(Context context, int choice) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_CHOICE, choice).apply();
    }

    public static void saveState(Context context, String key, int state) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, state).apply();
    }

    /** The state the purchase page saved with saveState (under its hidden key). */
    public static int getPurchaseState(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(StringDecoder.decode("", ""), 0);
    }
}
