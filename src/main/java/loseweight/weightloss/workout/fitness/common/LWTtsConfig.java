package loseweight.weightloss.workout.fitness.common;

/** The app's voice settings handed to the voice library when its engine starts. */
public class LWTtsConfig {
}
