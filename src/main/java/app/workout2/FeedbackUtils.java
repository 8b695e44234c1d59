/*
 * Opens the feedback form through FeedbackManager. Both public entry points pass "" as email to
 * showFeedbackInternal. That method registers a callback which, when the form is created, fills it
 * with a decoded string, the app name and the current logs.
 */
package app.workout2;

import android.app.Activity;
import android.content.Context;

import com.cylalor.thirtydaylib.R;

import im.StringDecoder;
import feedback.FeedbackManager;
import feedbackform.FeedbackBuilder;
import feedbackform.FeedbackCallback;
import logs.Logger;

public class FeedbackUtils {

    public static final String encodedTextA = StringDecoder.decode("", "");
    public static final String encodedTextB = StringDecoder.decode("", "");

    public static void showSimpleFeedback(Activity activity, String feedback) {
        showFeedbackInternal(activity, "", feedback, "");
    }

    public static void showFeedbackWithTitle(Activity activity, String content, String title) {
        showFeedbackInternal(activity, "", content, title);
    }

    public static void showFeedbackInternal(Activity activity, String email, String content, final String title) {
        FeedbackManager.INSTANCE.open(activity, content, new FeedbackCallback() {
            @Override
            public void onCreateForm(Context context, FeedbackBuilder builder) {
                // Logger.getLogs runs when the form is created, so the logs attached are those
                // present at that moment, not at the time of the open call.
                builder.setInfo(StringDecoder.decode("", ""),
                        context.getString(R.string.app_name), "", Logger.getLogs());
            }
        });
    }
}
