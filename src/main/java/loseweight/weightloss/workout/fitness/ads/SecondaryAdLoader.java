package loseweight.weightloss.workout.fitness.ads;

import android.app.Activity;

/** Preloads the second full-screen ad. The ad SDKs are stand-ins with no fill: nothing is loaded. */
public class SecondaryAdLoader {
    private static SecondaryAdLoader instance;

    public static synchronized SecondaryAdLoader getInstance() {
        if (instance == null) {
            instance = new SecondaryAdLoader();
        }
        return instance;
    }

    public void load(Activity activity) {
    }
}
