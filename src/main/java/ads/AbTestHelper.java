package ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Puts each install in test group "A" or "B" once, and keeps it there.
 */
public class AbTestHelper {
    private static final String PREFS = "ab_test";
    private static final String KEY_GROUP = "ad_layout_group";

    public static String getGroup(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String group = prefs.getString(KEY_GROUP, null);
        if (group == null) {
            group = new Random().nextBoolean() ? "A" : "B";
            prefs.edit().putString(KEY_GROUP, group).apply();
        }
        return group;
    }
}
