package user;

import android.content.Context;

import app.workout2.UserPrefs;

public class UserProfile {

    /** The user's weight in kg, as last entered. */
    public static float getWeight(Context context) {
        return UserPrefs.getLastInputWeight(context);
    }
}
