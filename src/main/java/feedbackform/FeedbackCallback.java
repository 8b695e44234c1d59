package feedbackform;

import android.content.Context;

/**
 * Lets the caller fill in the feedback form before it is sent.
 */
public interface FeedbackCallback {
    void onCreateForm(Context context, FeedbackBuilder builder);
}
