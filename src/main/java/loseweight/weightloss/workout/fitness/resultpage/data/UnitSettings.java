package loseweight.weightloss.workout.fitness.resultpage.data;

import android.content.Context;

import app.workout2.UserPrefs;

/** The units the result pages show, kept with the user's settings (UserPrefs). */
public class UnitSettings {

    public static void setHeightUnit(Context context, int unit) {
        UserPrefs.setHeightUnit(context, unit);
    }

    public static void setWeightUnit(Context context, int unit) {
        UserPrefs.setWeightUnit(context, unit);
    }
}
