/*
 * Builds a mailto intent for feedback. The callback fills a fresh FeedbackBuilder, and the body is
 * the user's text followed by the builder's extra info and logs, each after a blank line and only
 * when non-empty. Without a callback, the address and subject stay empty. If starting the email
 * app fails, the exception is printed and nothing else happens.
 */
package feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import feedbackform.FeedbackBuilder;
import feedbackform.FeedbackCallback;

/**
 * Opens the feedback form as an email: the callback fills in the address, subject and logs, and
 * the user's text comes first in the body.
 */
public final class FeedbackManager {
    public static final FeedbackManager INSTANCE = new FeedbackManager();

    private FeedbackManager() {
    }

    public void open(Activity activity, String content, FeedbackCallback callback) {
        if (activity == null) {
            return;
        }
        FeedbackBuilder builder = new FeedbackBuilder();
        if (callback != null) {
            callback.onCreateForm(activity, builder);
        }
        // Null content becomes empty text, so the body can begin with the blank line that comes
        // before the extra info.
        StringBuilder body = new StringBuilder(content == null ? "" : content);
        if (!TextUtils.isEmpty(builder.getExtraInfo())) {
            body.append("\n\n").append(builder.getExtraInfo());
        }
        if (!TextUtils.isEmpty(builder.getLogs())) {
            body.append("\n\n").append(builder.getLogs());
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + builder.getEmail()));
        intent.putExtra(Intent.EXTRA_SUBJECT, builder.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
