/*
 * Shows a short message, rewritten by two string replacements and rendered as HTML, then after
 * three seconds asks WelcomeActivityB to advance the flow. bindViews must run before setupViews,
 * which throws an uninitialized-property exception if the message view was never stored.
 */
package app.setup2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import im.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleManager;

import base.BaseFragment;


import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;

public final class MessageFragment extends BaseFragment {
    /**
     * Bound to the main looper, so the delayed step always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView messageView;

    private static final void navigateToWelcome(MessageFragment fragment) {
        // If the fragment has lost its activity by the time the three-second delay ends, nothing
        // happens.
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity, StringDecoder.decode("", ""));
            ((WelcomeActivityB) activity).advanceStep(WelcomeActivityB.Companion.getStatusSix());
        }
    }

    @Override
    public int getLayoutId() {
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecoder.decode("", ""));
        boolean isRtl = LocaleManager.isRtl(ctx);
        // Locales where LocaleManager.isRtl is false get the regular layout, the others the tablet
        // variant.
        return !isRtl ? R.layout.view_ready : R.layout.view_ready_tablet;
    }

    @Override
    public void bindViews() {
        View v = findView(R.id.tv_loding);
        Intrinsics.checkNotNull(v, StringDecoder.decode("", ""));
        messageView = (TextView) v;
    }

    @Override
    public void setupViews() {
        TextView textView = messageView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            textView = null;
        }
        String rawText = getResources().getString(R.string.thanks_for_giving_us_a_moment_to_build_your_plan);
        Intrinsics.checkNotNullExpressionValue(rawText, StringDecoder.decode("", ""));
        String step1 = rawText.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String finalMessage = step1.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The two replacements run in order on the resource text before Html.fromHtml parses the
        // result.
        textView.setText(Html.fromHtml(finalMessage));

        // Move on to the next step after a short pause
        MessageFragment self = this;
        handler.postDelayed(() -> navigateToWelcome(self), 3000L);
    }
}
