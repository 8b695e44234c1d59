/*
 * Requests an in-app Play review through ReviewManager. Without force, each call counts a visit in
 * the "rating" preferences and asks only from the third visit on, and only while the shown flag is
 * unset. Once the flag is set, automatic calls return early until restore() clears both values. A
 * forced call skips the counting and the flag check, but it still sets the flag.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks for a Play review. The automatic request comes at most once, after the app was opened
 * a few times; showRating(activity, true) asks whenever it is called.
 */
public final class RatingHelper {
    public static final RatingHelper INSTANCE = new RatingHelper();
    /**
     * Both names refer to the same single instance.
     */
    public static final RatingHelper instance = INSTANCE;

    private static final String PREFS = "rating";
    private static final String KEY_SHOWN = "shown";
    private static final String KEY_VISITS = "visits";
    private static final int VISITS_BEFORE_ASKING = 3;

    private RatingHelper() {
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void showRatingDialog(Activity activity) {
        showRating(activity, false);
    }

    public void showRating(final Activity activity, boolean force) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = prefs(activity);
        if (!force) {
            if (prefs.getBoolean(KEY_SHOWN, false)) {
                return;
            }
            // Example: a stored count of 2 becomes 3, which is not below 3, so this call asks;
            // with 0 or 1 stored, the call only counts.
            int visits = prefs.getInt(KEY_VISITS, 0) + 1;
            prefs.edit().putInt(KEY_VISITS, visits).apply();
            if (visits < VISITS_BEFORE_ASKING) {
                return;
            }
        }
        // The flag is set before the request starts, so a failed request still counts as asked.
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        try {
            final ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                // The activity may have finished while the request was pending, so the flow
                // launches only if the request succeeded and the activity is still alive.
                if (task.isSuccessful() && !activity.isFinishing()) {
                    ReviewInfo info = task.getResult();
                    manager.launchReviewFlow(activity, info);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Forgets that the review was asked, so it is asked again later. */
    public void restore(Activity activity) {
        if (activity != null) {
            prefs(activity).edit().putBoolean(KEY_SHOWN, false).putInt(KEY_VISITS, 0).apply();
        }
    }
}
