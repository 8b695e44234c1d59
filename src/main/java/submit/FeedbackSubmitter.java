package submit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import feedbackform.FeedbackBuilder;
import feedbackform.FeedbackCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends the feedback as an email: the host fills in address, subject, extra text and logs
 * (FeedbackCallback.onCreateForm); the body is the user's text, then the reasons, extra text and
 * logs; photos go along as attachments.
 */
public final class FeedbackSubmitter {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * onSent runs once the email app has been opened; with no app to take it, nothing is sent.
         */
        public void submit(Activity activity, String text, String reasons, FeedbackCallback callback,
                           ArrayList<Uri> photos, Function0<Unit> onSent) {
            FeedbackBuilder builder = new FeedbackBuilder();
            if (callback != null) {
                callback.onCreateForm(activity, builder);
            }
            StringBuilder body = new StringBuilder(text == null ? "" : text);
            body.append("\n\n").append(reasons);
            if (!TextUtils.isEmpty(builder.getExtraInfo())) {
                body.append("\n\n").append(builder.getExtraInfo());
            }
            if (!TextUtils.isEmpty(builder.getLogs())) {
                body.append("\n\n").append(builder.getLogs());
            }
            Intent intent;
            if (photos == null || photos.isEmpty()) {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + builder.getEmail()));
            } else {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{builder.getEmail()});
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, builder.getSubject());
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return;
            }
            if (onSent != null) {
                onSent.invoke();
            }
        }
    }
}
