/*
 * One step of a welcome flow: shortly after creation it tells the host WelcomeActivityB to move to
 * the status-six step, and meanwhile it shows three texts chosen by ProfileState's page index. A
 * main-thread Handler carries the delayed message from onCreate to handleMessage. onCreateView
 * inflates a view binding, which setupViews and updateLabels then style and fill. The binding
 * field is the shared state, and onCreateView must set it before setupViews runs.
 */
package app.setup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;

import app.rates.ProfileState;

import app.ui.binding.ConstraintItemBinding;

import app.workout2.FontCache;

import base.BaseFragment;

import locale.LocaleManager;

import kotlin.jvm.internal.Intrinsics;

import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

public final class TimerFragment extends BaseFragment {
    /**
     * Bound to the main looper, so the delayed message and the activity call it triggers both run
     * on the UI thread. The lambda forwards each message to the static handleMessage together with
     * this fragment.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> handleMessage(this, msg));
    private ConstraintItemBinding binding;

    /**
     * Returns false on both paths. It acts only on what 0 and only while the fragment is attached,
     * so a message that arrives after the fragment has been removed never reaches the activity.
     */
    private static final boolean handleMessage(TimerFragment fragment, Message msg) {
        Intrinsics.checkNotNullParameter(msg, StringDecoder.decode("", ""));
        if (!fragment.isAdded()) {
            return false;
        } else {
            if (msg.what == 0) {
                // The not-null check throws if no activity is returned, and the cast requires the
                // host to be WelcomeActivityB; any other host throws ClassCastException here.
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode("", ""));
                ((WelcomeActivityB) activity).advanceStep(WelcomeActivityB.companion.getStatusSix());
            }

            return false;
        }
    }

    public TimerFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Moves the welcome flow on after one second
        this.handler.sendEmptyMessageDelayed(0, 1000L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container, because the returned root is added by the
        // fragment manager.
        this.binding = ConstraintItemBinding.inflate(inflater, container, false);
        ConstraintItemBinding inflated = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never takes effect; every later binding check in this class follows the same pattern.
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            inflated = null;
        }

        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode("", ""));
        return (View) root;
    }

    @Override
    public void bindViews() {
    }

    @Override
    public int getLayoutId() {
        return 2131558644;
    }

    @Override
    public void setupViews() {
        ConstraintItemBinding currentBinding = this.binding;
        ConstraintItemBinding firstBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            currentBinding = null;
        }

        // Style 2 is Typeface.ITALIC, applied on top of the semi-bold family.
        currentBinding.secondText.setTypeface(FontCache.getInstance().getPoppinsSemiBold(this.getContext()), 2);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            currentBinding = null;
        }

        AppCompatTextView titleView = currentBinding.titleText;
        titleView.setTypeface(FontCache.getInstance().getPoppinsExtraBoldItalic(titleView.getContext()));
        // requireContext throws when the fragment is detached, so setupViews must run while it is
        // attached.
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
        // Chooses gravity 3, Gravity.LEFT, when LocaleManager reports left-to-right for this
        // context, and 2 otherwise.
        titleView.setGravity(LocaleManager.isLeftToRight(context) ? 3 : 2);
        firstBinding = this.binding;
        if (firstBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            firstBinding = null;
        }

        firstBinding.firstText.setTypeface(FontCache.getInstance().getItalicFont(this.getContext()));
        // This is the only call to updateLabels, so the texts reflect ProfileState's page index as
        // it is now; a later change to it shows only after setupViews runs again.
        this.updateLabels();
    }

    /**
     * Returns early when the fragment is not attached, because getString needs its context.
     * Otherwise each branch sets the first text, an uppercased title and the second text, in that
     * order.
     */
    private final void updateLabels() {
        if (this.isAdded()) {
            ConstraintItemBinding firstBinding;
            ConstraintItemBinding titleBinding;
            ConstraintItemBinding secondBinding;
            String label;
            String upperLabel;
            // For example, a page index of 2 selects the part-two guide line and the about-you
            // title. Only 1, 2 and 3 have branches of their own.
            switch (ProfileState.INSTANCE.getPageIndex()) {
                case 1:
                    firstBinding = this.binding;
                    if (firstBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        firstBinding = null;
                    }

                    firstBinding.firstText.setText(this.getString(R.string.guide_part_one_gpt));
                    titleBinding = this.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        titleBinding = null;
                    }

                    label = this.getString(R.string.goal_focus);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    // Locale.ROOT keeps the uppercased title the same whatever the device
                    // language; under the default locale some letters map differently, the Turkish
                    // dotted and dotless i being the usual example.
                    upperLabel = label.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperLabel, StringDecoder.decode("", ""));
                    titleBinding.titleText.setText(upperLabel);
                    secondBinding = this.binding;
                    if (secondBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        secondBinding = null;
                    }

                    secondBinding.secondText.setText(StringDecoder.decode("", ""));
                    break;
                // Same steps as page 1, with the part-two guide line and the about-you title.
                case 2:
                    firstBinding = this.binding;
                    if (firstBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        firstBinding = null;
                    }

                    firstBinding.firstText.setText(this.getString(R.string.guide_part_two_gpt));
                    titleBinding = this.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        titleBinding = null;
                    }

                    label = this.getString(R.string.about_you);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    upperLabel = label.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperLabel, StringDecoder.decode("", ""));
                    titleBinding.titleText.setText(upperLabel);
                    secondBinding = this.binding;
                    if (secondBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        secondBinding = null;
                    }

                    secondBinding.secondText.setText(StringDecoder.decode("", ""));
                    break;
                // Same steps again, with the part-three guide line and the assessment title.
                case 3:
                    firstBinding = this.binding;
                    if (firstBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        firstBinding = null;
                    }

                    firstBinding.firstText.setText(this.getString(R.string.guide_part_three_gpt));
                    titleBinding = this.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        titleBinding = null;
                    }

                    label = this.getString(R.string.assessment_gpt);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    upperLabel = label.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperLabel, StringDecoder.decode("", ""));
                    titleBinding.titleText.setText(upperLabel);
                    secondBinding = this.binding;
                    if (secondBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        secondBinding = null;
                    }

                    secondBinding.secondText.setText(StringDecoder.decode("", ""));
                    break;
                // Any other index, such as 0, a negative value or one above 3, repeats page one's
                // texts, so the screen is still filled when the index is unset or out of range.
                default:
                    firstBinding = this.binding;
                    if (firstBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        firstBinding = null;
                    }

                    firstBinding.firstText.setText(this.getString(R.string.guide_part_one_gpt));
                    titleBinding = this.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        titleBinding = null;
                    }

                    label = this.getString(R.string.goal_focus);
                    Intrinsics.checkNotNullExpressionValue(label, StringDecoder.decode("", ""));
                    upperLabel = label.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperLabel, StringDecoder.decode("", ""));
                    titleBinding.titleText.setText(upperLabel);
                    secondBinding = this.binding;
                    if (secondBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        secondBinding = null;
                    }

                    secondBinding.secondText.setText(StringDecoder.decode("", ""));
            }

        }
    }
}
