package feedbackform;

import android.content.Context;

/**
 * Lets the caller fill in the feedback form before it is sent. The feedback page also reports
 * its steps to it (onEvent: 2 camera, 3 gallery, 4 permission settings) and lets it wrap the
 * page's base context.
 */
public interface FeedbackCallback {
    void onCreateForm(Context context, FeedbackBuilder builder);

    default void onEvent(int event) {
    }

    /**
     * The context the page is to use instead of newBase, or null to keep newBase.
     */
    default Context wrapBaseContext(Context newBase) {
        return null;
    }
}
