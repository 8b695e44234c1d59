package app.config;

/**
 * Fixed data of the thirty day plans.
 */
public final class CalorieConfig {

    /** Number of days of each plan category (td_category_name). */
    public static final int[] categoryCounts = {30, 30, 30, 30, 30, 30, 30};

    private CalorieConfig() {
    }
}
