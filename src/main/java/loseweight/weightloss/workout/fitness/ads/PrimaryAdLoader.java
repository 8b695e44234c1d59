package loseweight.weightloss.workout.fitness.ads;

import android.app.Activity;

/** Preloads the main full-screen ad. The ad SDKs are stand-ins with no fill: nothing is loaded. */
public class PrimaryAdLoader {
    private static PrimaryAdLoader instance;

    public static synchronized PrimaryAdLoader getInstance() {
        if (instance == null) {
            instance = new PrimaryAdLoader();
        }
        return instance;
    }

    public void load(Activity activity) {
    }
}
