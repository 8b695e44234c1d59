/*
 * Holds one action's display and calorie data, filled by ActionProgress.buildInfoMap, with empty
 * strings and the default duration when no source data exists.
 */
package app.workout;

import java.io.Serializable;

import app.action.ActionDefaults;

public class ExerciseInfo implements Serializable {
    public String name = "";
    public String subtitle = "";
    public String thumbUrl = "";
    public String tips = "";
    public double met = 0.0;
    public int   duration = ActionDefaults.DEFAULT_DURATION;
    public boolean isPremium = false;
    public int exerciseId;
}
