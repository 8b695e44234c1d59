package loseweight.weightloss.workout.fitness.model;

/** One row of ChangePlanActivity: a plan's percent done (bar and label), its "N days left" text and its type. */
public class PlanProgressItem {
    public int progress;
    public String progressText;
    public String daysLeftText;
    public int planType;

    public PlanProgressItem(int progress, String progressText, String daysLeftText, int planType) {
        this.progress = progress;
        this.progressText = progressText;
        this.daysLeftText = daysLeftText;
        this.planType = planType;
    }
}
