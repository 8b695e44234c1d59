package loseweight.weightloss.workout.fitness.common;

public class GlobalFlags {
    /** The voice engine has started. */
    public static boolean ttsReady;
}
