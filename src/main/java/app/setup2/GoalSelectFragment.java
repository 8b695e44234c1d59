/*
 * Shows two choices. Each tap logs an event through CodeLabels.logAndNotify and toggles
 * ProfileState's startHour between that option's index and -1. refreshOptions repaints both
 * options from startHour and asks a WelcomeActivityB host to update its next button. setupViews
 * does the view lookups, fonts, images and click wiring, then calls refreshOptions to show any
 * stored choice. ProfileState.INSTANCE is the state shared by both handlers and the repaint.
 */
package app.setup2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;

import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import app.rates.ProfileState;
import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;

public final class GoalSelectFragment extends BaseFragment {

    /**
     * Found in setupViews; every use checks for null, so a missing view just skips its background
     * and click wiring.
     */
    private View leftOption;
    private View rightOption;

    // Selects option 0; tapping it again while selected clears the choice (-1).
    private static final void onLeftClick(GoalSelectFragment goalSelectFragment, View view) {
        // Taps are ignored while the inherited isClickLocked flag is set; otherwise lockClicks is
        // called before any state change.
        if (goalSelectFragment.isClickLocked) {
            return;
        }
        goalSelectFragment.lockClicks();
        // The logged text depends on getSelectedIndex, not on the tapped option. An index of 1 or
        // 0 picks its own decoded string, and any other index keeps this first one.
        String str = StringDecoder.decode("", "");
        ProfileState profileState = ProfileState.INSTANCE;
        if (profileState.getSelectedIndex() == 1) {
            str = StringDecoder.decode("", "");
        } else if (profileState.getSelectedIndex() == 0) {
            str = StringDecoder.decode("", "");
        }
        CodeLabels.logAndNotify(goalSelectFragment.getContext(), StringDecoder.decode("", ""), "" + str + "");
        // Toggle trace: startHour 0 becomes -1, while 1 or -1 becomes 0.
        if (profileState.getStartHour() == 0) {
            profileState.setStartHour(-1);
        } else {
            profileState.setStartHour(0);
        }
        // Repainting happens after the new value is stored, so the backgrounds and next button
        // reflect this tap.
        goalSelectFragment.refreshOptions();
    }

    // Selects option 1; tapping it again while selected clears the choice (-1).
    private static final void onRightClick(GoalSelectFragment goalSelectFragment, View view) {
        if (goalSelectFragment.isClickLocked) {
            return;
        }
        goalSelectFragment.lockClicks();
        // Same logging as onLeftClick, so both options report the same text for a given selected
        // index.
        String str = StringDecoder.decode("", "");
        ProfileState profileState = ProfileState.INSTANCE;
        if (profileState.getSelectedIndex() == 1) {
            str = StringDecoder.decode("", "");
        } else if (profileState.getSelectedIndex() == 0) {
            str = StringDecoder.decode("", "");
        }
        CodeLabels.logAndNotify(goalSelectFragment.getContext(), StringDecoder.decode("", ""), "" + str + "");
        // Toggle trace: startHour 1 becomes -1, while 0 or -1 becomes 1. Each tap replaces the
        // stored value, so only one option can be chosen at a time.
        if (profileState.getStartHour() == 1) {
            profileState.setStartHour(-1);
        } else {
            profileState.setStartHour(1);
        }
        goalSelectFragment.refreshOptions();
    }

    /**
     * The option whose index equals startHour gets background 2131231818 and the other gets
     * 2131231816. Any other value, such as -1, gives both 2131231816.
     */
    private final void refreshOptions() {
        ProfileState profileState = ProfileState.INSTANCE;
        if (profileState.getStartHour() == 0) {
            View view = this.leftOption;
            if (view != null) {
                view.setBackgroundResource(2131231818);
            }
            View view2 = this.rightOption;
            if (view2 != null) {
                view2.setBackgroundResource(2131231816);
            }
        } else if (profileState.getStartHour() == 1) {
            View view3 = this.leftOption;
            if (view3 != null) {
                view3.setBackgroundResource(2131231816);
            }
            View view4 = this.rightOption;
            if (view4 != null) {
                view4.setBackgroundResource(2131231818);
            }
        } else {
            View view5 = this.leftOption;
            if (view5 != null) {
                view5.setBackgroundResource(2131231816);
            }
            View view6 = this.rightOption;
            if (view6 != null) {
                view6.setBackgroundResource(2131231816);
            }
        }
        // Only a WelcomeActivityB host is told to update its next button; requireActivity throws
        // IllegalStateException if the fragment is detached.
        if (requireActivity() instanceof WelcomeActivityB) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode("", ""));
            ((WelcomeActivityB) activity).updateNextButton();
        }
    }

    /**
     * Left empty: this screen does all its view lookups in setupViews.
     */
    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return 2131558635;
    }

    @Override
    public void setupViews() {
        View titleView = findView(R.id.tv_view4_text1);
        Intrinsics.checkNotNullExpressionValue(titleView, StringDecoder.decode("", ""));
        ((TextView) titleView).setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        // Both options first get background 2131231816; the refreshOptions call at the end then
        // applies the stored choice.
        this.leftOption = findView(R.id.rl_view4_item1);
        this.rightOption = findView(R.id.rl_view4_item2);
        View view = this.leftOption;
        if (view != null) {
            view.setBackgroundResource(2131231816);
        }
        View view2 = this.rightOption;
        if (view2 != null) {
            view2.setBackgroundResource(2131231816);
        }
        View view3 = this.leftOption;
        if (view3 != null) {
            GoalSelectFragment goalSelectFragment = this;
            // The listener forwards to the static handler with this fragment, which the handler
            // uses for the click lock and the repaint.
            view3.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view4) {
                    GoalSelectFragment.onLeftClick(goalSelectFragment, view4);
                }
            });
        }
        View leftLabel = findView(R.id.tv_view4_item1);
        // Unlike the option containers, labels and images are required; a missing one fails here
        // with NullPointerException.
        Intrinsics.checkNotNullExpressionValue(leftLabel, StringDecoder.decode("", ""));
        ((TextView) leftLabel).setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        View leftImage = findView(R.id.iv_view4_item1);
        Intrinsics.checkNotNullExpressionValue(leftImage, StringDecoder.decode("", ""));
        ImageView imageView = (ImageView) leftImage;
        // Only the left image gets 3 dp padding on each side, converted to pixels by
        // ScreenUtils.dpToPx; the right image keeps whatever the layout gives it.
        imageView.setPadding(ScreenUtils.dpToPx(getContext(), 3.0f), ScreenUtils.dpToPx(getContext(), 3.0f), ScreenUtils.dpToPx(getContext(), 3.0f), ScreenUtils.dpToPx(getContext(), 3.0f));
        // Glide loads the resource with this integer into the left image.
        Glide.with(requireContext()).load(Integer.valueOf(2131231592)).into(imageView);
        View view4 = this.rightOption;
        if (view4 != null) {
            GoalSelectFragment goalSelectFragment2 = this;
            view4.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view5) {
                    GoalSelectFragment.onRightClick(goalSelectFragment2, view5);
                }
            });
        }
        View rightLabel = findView(R.id.tv_view4_item2);
        Intrinsics.checkNotNullExpressionValue(rightLabel, StringDecoder.decode("", ""));
        ((TextView) rightLabel).setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        View rightImage = findView(R.id.iv_view4_item2);
        Intrinsics.checkNotNullExpressionValue(rightImage, StringDecoder.decode("", ""));
        ImageView imageView2 = (ImageView) rightImage;
        Glide.with(requireContext()).load(Integer.valueOf(2131231602)).into(imageView2);
        // Calling refreshOptions last shows a choice stored on an earlier visit and updates the
        // next button right away.
        refreshOptions();
    }
}
