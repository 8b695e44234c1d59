package app.plans;

/**
 * Ids of the four 30-day plans: DEFAULT_PLAN_IDS for the default images, ALTERNATE_PLAN_IDS for the
 * male images (the same plans, each id plus 10).
 */
public final class PlanConfig {

    public static final int[] DEFAULT_PLAN_IDS = {1000, 1200, 1400, 1600};

    public static final int[] ALTERNATE_PLAN_IDS = {1010, 1210, 1410, 1610};

    private PlanConfig() {
    }
}
