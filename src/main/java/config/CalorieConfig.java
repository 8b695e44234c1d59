package config;

/**
 * Constants for plan names and calorie estimates. levelNames and typeNames build the
 * preference keys of each plan/level pair; factor weighs a new calorie estimate against the old
 * one (factor / 6 of the difference is applied).
 */
public class CalorieConfig {
    public static final String[] levelNames = {"lose_weight", "full_body", "abs", "butt", "thigh", "arm"};
    public static final String[] typeNames = {"beginner", "intermediate", "advanced"};
    public static double factor = 1.0;
}
