/*
 * Lets the user pick one of two options, highlights the chosen one and then moves the welcome flow
 * to its next step. setupViews looks up every view, because bindViews is empty, attaches a click
 * handler to each option and paints the backgrounds from the value already held in ProfileState. A
 * click locks further clicks, logs an event through CodeLabels, stores 0 or 1 as ProfileState's
 * end hour, repaints, and after 400 ms asks WelcomeActivityB to advance. The shared ProfileState
 * value is the only record of the choice; updateOptionBackgrounds reads it rather than any local
 * field.
 */
package app.setup2;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.rates.ProfileState;
import app.workout2.CodeLabels;
import app.workout2.FontCache;

import im.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;

public final class GenderChoiceFragment extends BaseFragment {
    /**
     * These three stay null until setupViews runs, which is why every use below is null-checked.
     */
    private ImageView backgroundImage;
    private TextView optionOne;
    private TextView optionTwo;

    private void updateOptionBackgrounds() {
        if (backgroundImage != null) {
            backgroundImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.img_select_gender, null));
        }

        ProfileState profileState = ProfileState.INSTANCE;
        // End hour 0 marks the first option and 1 the second; any other value shows both options
        // as unselected.
        if (profileState.getEndHour() == 0) {
            if (optionOne != null) {
                optionOne.setBackgroundResource(R.drawable.bg_for_select_button_new);
            }
            if (optionTwo != null) {
                optionTwo.setBackgroundResource(R.drawable.bg_for_select_none_button_new);
            }
        } else if (profileState.getEndHour() == 1) {
            if (optionOne != null) {
                optionOne.setBackgroundResource(R.drawable.bg_for_select_none_button_new);
            }
            if (optionTwo != null) {
                optionTwo.setBackgroundResource(R.drawable.bg_for_select_button_new);
            }
        } else {
            if (optionOne != null) {
                optionOne.setBackgroundResource(R.drawable.bg_for_select_none_button_new);
            }
            if (optionTwo != null) {
                optionTwo.setBackgroundResource(R.drawable.bg_for_select_none_button_new);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gender_choice;
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void setupViews() {
        View headerView = findView(R.id.choice_text1);
        Intrinsics.checkNotNull(headerView, StringDecoder.decode("", ""));
        ((TextView) headerView).setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));

        View backgroundView = findView(R.id.img_background);
        Intrinsics.checkNotNull(backgroundView, StringDecoder.decode("", ""));
        backgroundImage = (ImageView) backgroundView;

        View optionOneView = findView(R.id.btn_one);
        Intrinsics.checkNotNull(optionOneView, StringDecoder.decode("", ""));
        optionOne = (TextView) optionOneView;
        if (optionOne != null) {
            optionOne.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        View optionOneClickTarget = optionOne;
        if (optionOneClickTarget != null) {
            optionOneClickTarget.setOnClickListener((v) -> onOptionOneClicked(this, v));
        }

        View optionTwoView = findView(R.id.btn_two);
        Intrinsics.checkNotNull(optionTwoView, StringDecoder.decode("", ""));
        optionTwo = (TextView) optionTwoView;
        if (optionTwo != null) {
            optionTwo.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        View optionTwoClickTarget = optionTwo;
        if (optionTwoClickTarget != null) {
            optionTwoClickTarget.setOnClickListener((v) -> onOptionTwoClicked(this, v));
        }

        // Called last so that a choice already stored in ProfileState shows highlighted when the
        // screen is built again.
        updateOptionBackgrounds();
    }

    private static final void onOptionOneClicked(GenderChoiceFragment fragment, View view) {
        if (fragment.isClickLocked) return;
        fragment.lockClicks();

        // The tracked parameter starts with a default and is replaced only when ProfileState's
        // selected index is 1 or 0; any other index keeps the default.
        String param = StringDecoder.decode("", "");
        ProfileState profileState = ProfileState.INSTANCE;
        if (profileState.getSelectedIndex() == 1) {
            param = StringDecoder.decode("", "");
        } else if (profileState.getSelectedIndex() == 0) {
            param = StringDecoder.decode("", "");
        }

        String eventName = StringDecoder.decode("", "");
        // The payload is the parameter alone; option two's handler appends a fixed suffix, so the
        // two choices log different values.
        String payload = "" + param + "";
        CodeLabels.logAndNotify(fragment.getContext(), eventName, payload);

        // Stores 0 so that updateOptionBackgrounds, called next, highlights the first option.
        profileState.setEndHour(0);
        fragment.updateOptionBackgrounds();
        // Handler() binds to the current thread's looper, here the main thread that delivered the
        // click; the new highlight stays on screen for 400 ms before the step changes.
        new Handler().postDelayed(() -> openWelcomeActivity(fragment), 400L);
    }

    private static final void openWelcomeActivity(GenderChoiceFragment fragment) {
        // The fragment may have been detached during the delay
        if (!(fragment.getContext() instanceof WelcomeActivityB)) {
            // A null context also fails the instanceof test, so a fragment with no context returns
            // here and nothing is advanced.
            return;
        }
        Context ctx = fragment.getContext();
        Intrinsics.checkNotNull(ctx, StringDecoder.decode("", ""));
        ((WelcomeActivityB) ctx).advanceStep(WelcomeActivityB.Companion.getStatusSix());
    }

    private static final void onOptionTwoClicked(GenderChoiceFragment fragment, View view) {
        if (fragment.isClickLocked) return;
        fragment.lockClicks();

        String param = StringDecoder.decode("", "");
        ProfileState profileState = ProfileState.INSTANCE;
        if (profileState.getSelectedIndex() == 1) {
            param = StringDecoder.decode("", "");
        } else if (profileState.getSelectedIndex() == 0) {
            param = StringDecoder.decode("", "");
        }

        String eventName = StringDecoder.decode("", "");
        // Same payload shape as option one, with the fixed "_yes" suffix appended to the
        // parameter.
        String payload = "" + param + "_yes";
        CodeLabels.logAndNotify(fragment.getContext(), eventName, payload);

        // Stores 1 so updateOptionBackgrounds highlights the second option and clears the first.
        profileState.setEndHour(1);
        fragment.updateOptionBackgrounds();
        new Handler().postDelayed(() -> openWelcomeActivityIfAttached(fragment), 400L);
    }

    private static final void openWelcomeActivityIfAttached(GenderChoiceFragment fragment) {
        // Same rule as openWelcomeActivity: the step advances only while the fragment's context is
        // a WelcomeActivityB.
        if (fragment.getContext() != null && fragment.getContext() instanceof WelcomeActivityB) {
            Context ctx = fragment.getContext();
            Intrinsics.checkNotNull(ctx, StringDecoder.decode("", ""));
            ((WelcomeActivityB) ctx).advanceStep(WelcomeActivityB.Companion.getStatusSix());
        }
    }
}
