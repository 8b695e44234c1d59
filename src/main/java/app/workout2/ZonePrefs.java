package app.workout2;

import android.content.Context;

/**
 * The body zone the user chose to focus on. Male users keep their choice under its own key
 * (see UserPrefs.migrateTroubleZone); -1 means none was chosen.
 */
class ZonePrefs {

    static int getCurrentZone(Context context) {
        String key = UserPrefs.getUserGender(context) != 2 ? "trouble_zone_male" : "trouble_zone";
        return UserPrefs.getIntValue(context, key, -1);
    }
}
