/*
 * Drives a promotional banner inside InstructionActivity. The constructor starts it hidden,
 * applies fonts and wires two buttons. show makes it visible with light status bar icons and the
 * banner's color only when a marker stored in UserPrefs matches and the user has neither bought
 * Pro nor is ad-free. hide restores the activity's status bar and hides the view. The primary
 * button logs and opens the activity's paywall; the secondary logs and starts RemoveAdActivity;
 * both hide with isAnalysisEnable true, which writes the marker. A null root leaves the views
 * unset, so show returns false, hide returns at once and isVisible is false.
 */
package app.workout4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.recipes.EdgeToEdgeHelper;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.RemoveAdActivity;

import app.workout2.CodeLabels;
import helpers.FontManager;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;

public class InstructionBanner {

    private View rootView;
    private TextView primaryButton;
    private View secondaryButton;

    public InstructionBanner(final InstructionActivity activity, View root, final int actionId, final String actionName) {
        if (root == null) {
            return;
        }

        rootView = root;
        // Hidden at once, so the banner appears only after a successful show call.
        rootView.setVisibility(View.GONE);

        // Set Fonts
        TextView titleView = root.findViewById(R.id.action_instruction_banner_title);
        Typeface titleTypeface = FontManager.getInstance().getTitleTypeface(activity);
        titleView.setTypeface(titleTypeface);

        Typeface regularTypeface = FontManager.getInstance().getRegularTypeface(activity);
        TextView subtitleView = root.findViewById(R.id.action_instruction_banner_sub_title);
        subtitleView.setTypeface(regularTypeface);

        primaryButton = root.findViewById(R.id.action_instruction_banner_create_plan_now_btn);
        Typeface boldTypeface = FontManager.getInstance().getBoldTypeface(activity);
        primaryButton.setTypeface(boldTypeface);

        TextView book1View = root.findViewById(R.id.action_instruction_banner_book_1);
        book1View.setTypeface(boldTypeface);

        TextView book2View = root.findViewById(R.id.action_instruction_banner_book_2);
        book2View.setTypeface(regularTypeface);

        secondaryButton = root.findViewById(R.id.action_instruction_banner_not_now_btn);

        if (primaryButton != null) {
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Per-action event logged only with a positive actionId and a non-empty
                    // actionName; the general event after it is always logged.
                    if (actionId > 0 && !TextUtils.isEmpty(actionName)) {
                        CodeLabels.logAndNotify(activity, StringDecoder.decode("",""), actionId + StringDecoder.decode("","") + actionName + StringDecoder.decode("",""));
                    }

                    CodeLabels.logAndNotify(activity, StringDecoder.decode("",""), StringDecoder.decode("",""));

                    // Hides first, restoring the status bar and writing the marker, before the
                    // paywall opens.
                    hide(activity, true);
                    activity.showPaywall();
                }
            });
        }

        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionId > 0 && !TextUtils.isEmpty(actionName)) {
                        CodeLabels.logAndNotify(activity, StringDecoder.decode("",""), actionId + StringDecoder.decode("","") + actionName + StringDecoder.decode("",""));
                    }

                    CodeLabels.logAndNotify(activity, StringDecoder.decode("",""), StringDecoder.decode("",""));

                    // Unlike the primary button, RemoveAdActivity is started before the banner is
                    // hidden.
                    RemoveAdActivity.start(activity, actionId, actionName);
                    hide(activity, true);
                }
            });
        }
    }

    /**
     * Writes the marker only when the stored value is null or empty, so an existing value is left
     * unchanged.
     */
    public static void markTipSeen(Context context) {
        String show_ad_key = UserPrefs.getString3(context, "", "");
        if (TextUtils.isEmpty(show_ad_key)) {
            UserPrefs.putString2(context, "", "");
        }
    }

    public void hide(InstructionActivity activity, boolean isAnalysisEnable) {
        if (rootView == null) {
            return;
        }

        // Restores the activity's own status bar color before light icons are turned off,
        // reversing what show set.
        activity.applyStatusBarColor();

        // Only a true isAnalysisEnable writes the marker; false just hides the banner.
        if (isAnalysisEnable) {
            // Mark that user has seen the feature
            UserPrefs.putString2(rootView.getContext(), "", "");
        }

        EdgeToEdgeHelper.setLightStatusBar(activity.getWindow(), false);
        rootView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns true whenever the banner is visible after the call, including when it was already
     * showing.
     */
    public boolean show(Activity activity) {
        if (activity == null || rootView == null) {
            return false;
        }

        String showAdKey = UserPrefs.getString3(activity, "", "");
        // All three conditions must hold: the stored marker matches, Pro was not bought and the
        // user is not ad-free.
        boolean shouldShowAd = TextUtils.equals(showAdKey, "") && !UserPrefs.hasBoughtPro(activity) && !UserPrefs.isAdFree(activity);
        if (!shouldShowAd) {
            return false;
        }

        // The status bar is switched to light mode and the banner background color before the view
        // becomes visible.
        EdgeToEdgeHelper.setLightStatusBar(activity.getWindow(), true);
        StatusBarUtils.setStatusBarColorRes(activity, R.color.action_instruction_banner_background, false);

        // Show this layout
        if (rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
