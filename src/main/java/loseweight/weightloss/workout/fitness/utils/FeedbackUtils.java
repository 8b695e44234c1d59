package loseweight.weightloss.workout.fitness.utils;

import android.app.Activity;

public class FeedbackUtils {

    /** Opens the feedback mail with no text filled in. */
    public static void sendFeedback(Activity activity) {
        app.workout2.FeedbackUtils.showSimpleFeedback(activity, "");
    }
}
