package app.action;

/**
 * Defaults for exercise data that carries no value of its own.
 */
public class ActionDefaults {
    /** Seconds per repetition when the exercise data gives none. */
    public static final int DEFAULT_DURATION = 3;
}
