package cards;

import java.util.ArrayList;

import app.training.DayPlan;
import app.training.WorkoutPlan;

/**
 * One card of the home pager: a 30-day plan (type 0, its days in dayPlans) or the plans page
 * (type 1, its weeks in workoutPlans). id is the plan id (1000, 1200 ... 2000); summary is the
 * "N days left" text and percent the share of the plan that is done.
 */
public class CardItem implements java.io.Serializable {
    public int type;
    public int id;
    public ArrayList<DayPlan> dayPlans = new ArrayList<>();
    public ArrayList<WorkoutPlan> workoutPlans = new ArrayList<>();
    public String summary = "";
    public int percent;
}
