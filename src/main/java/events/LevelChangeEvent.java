package events;

/**
 * Posted when a workout of a plan is finished; planId is the plan (1000, 1200 ... 2000) it belongs to.
 */
public class LevelChangeEvent {
    private final int planId;

    public LevelChangeEvent(int planId) {
        this.planId = planId;
    }

    public int getPlanId() {
        return planId;
    }
}
