/*
 * Serializable plan with a week index, title, description, difficulty, duration, total sets, a
 * status starting at 0 and an ordered Exercise list that starts empty rather than null.
 */
package app.training;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkoutPlan implements Serializable {
    public int status = 0;
    public int weekIndex;
    public String title;
    public int difficulty;
    public String description;
    public int durationMinutes;
    public int totalSets;
    public ArrayList<Exercise> exercises = new ArrayList<>();
}
