package loseweight.weightloss.workout.fitness.base;

import android.app.Application;

/**
 * Base of the app's Application.
 */
public class BaseApp extends Application {
}
