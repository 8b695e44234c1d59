/*
 * Shows a four-row animated loading screen that replays the user's earlier answers and then hands
 * control back to the host activity. setupViews fills and dims every row label, resets all bars
 * and posts message 0 to a Handler. Each handled message lights one row, grows its bar, runs a
 * 0-to-100 percent count with a spinner, marks the previous row done and schedules the next
 * message two seconds later. Message 4 tells a WelcomeActivityB or IapActivity host to move on.
 * Row text comes from stored preferences when the host is IapActivity and from the in-memory
 * ProfileState otherwise.
 */
package app.setup2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import base.BaseFragment;
import iap.IapUtils;
import app.rates.ProfileState;
import im.StringDecoder;
import app.workout2.FontCache;
import app.workout2.UserPrefs;
import app.workout4.AppPreferences;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.IapActivity;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;
import loseweight.weightloss.workout.fitness.fragment.welcome.CustomTypefaceSpan;

/**
 * Rows are numbered 0 to 3 in code while views are suffixed 1 to 4, so row id 0 drives label1,
 * progressStep1, iconStep1 and percent1, row id 1 drives the "2" views, and so on.
 */
public final class LoadingProgressFragment extends BaseFragment {

    private TextView titleLabel;
    private TextView label1, label2, label3, label4;
    private ProgressBar progressStep1, progressStep2, progressStep3, progressStep4;
    private ImageView iconStep1, iconStep2, iconStep3, iconStep4;
    private TextView percent1, percent2, percent3, percent4;

    /**
     * Row ids used as Handler message codes. Id 4 has no row of its own and only ends the
     * sequence.
     */
    private final int step1 = 1;
    private final int step2 = 2;
    private final int step3 = 3;
    private final int step4 = 4;
    /**
     * Despite its name this is a constant 0 and serves as the id of the first row and the first
     * message; it never changes because it is final.
     */
    private final int currentStep = 0;

    /**
     * Icon modes passed to setIconState: hidden removes the icon, spinner shows a rotating loader,
     * done swaps in a check image.
     */
    private final int spinnerState = 1;
    private final int doneState = 2;
    private final int hiddenState = 0;

    /**
     * Bound to the looper of the thread that builds the fragment; Objects.requireNonNull throws at
     * construction if that thread has no looper, so the fragment must be created on a looper
     * thread such as the main thread.
     */
    private StepHandler stepHandler = new StepHandler(Objects.requireNonNull(Looper.myLooper()));

    /**
     * Read-only access to the row ids and icon modes, all compile-time constants of this instance.
     */
    public final int getStep4() {
        return step4;
    }

    public final int getDoneState() {
        return doneState;
    }

    public final int getSpinnerState() {
        return spinnerState;
    }

    public final int getStep2() {
        return step2;
    }

    public final int getStep3() {
        return step3;
    }

    public final int getStep1() {
        return step1;
    }

    public final int getCurrentStep() {
        return currentStep;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment2_loading_progress;
    }

    /**
     * Must run before setupViews, which dereferences every view field looked up here.
     */
    @Override
    public void initViews() {
        titleLabel = (TextView) findView(R.id.title_label);

        progressStep1 = (ProgressBar) findView(R.id.progress_step1);
        progressStep2 = (ProgressBar) findView(R.id.progress_step2);
        progressStep3 = (ProgressBar) findView(R.id.progress_step3);
        progressStep4 = (ProgressBar) findView(R.id.progress_step4);

        label1 = (TextView) findView(R.id.label1);
        label2 = (TextView) findView(R.id.label2);
        label3 = (TextView) findView(R.id.label3);
        label4 = (TextView) findView(R.id.label4);

        iconStep1 = (ImageView) findView(R.id.icon_step1);
        iconStep2 = (ImageView) findView(R.id.icon_step2);
        iconStep3 = (ImageView) findView(R.id.icon_step3);
        iconStep4 = (ImageView) findView(R.id.icon_step4);

        percent1 = (TextView) findView(R.id.percent_icon_1);
        percent2 = (TextView) findView(R.id.percent_icon_2);
        percent3 = (TextView) findView(R.id.percent_icon_3);
        percent4 = (TextView) findView(R.id.percent_icon_4);
    }

    @Override
    public void setupViews() {
        // Fonts come from a shared cache, so repeated setup does not reload typeface files.
        titleLabel.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));

        label1.setTypeface(FontCache.getInstance().getPoppinsRegular(label1.getContext()));
        // Each label is filled with its answer text up front but dimmed to 20% opacity; the
        // Handler later sets the same text again at full opacity when that row becomes active.
        label1.setText(buildStepLabel(currentStep));
        label1.setAlpha(0.2f);

        label2.setTypeface(FontCache.getInstance().getPoppinsRegular(label2.getContext()));
        label2.setText(buildStepLabel(step1));
        label2.setAlpha(0.2f);

        label3.setTypeface(FontCache.getInstance().getPoppinsRegular(label3.getContext()));
        label3.setText(buildStepLabel(step2));
        label3.setAlpha(0.2f);

        label4.setTypeface(FontCache.getInstance().getPoppinsRegular(label4.getContext()));
        label4.setText(buildStepLabel(step3));
        label4.setAlpha(0.2f);

        // The percent counters use the bold face so the number stands out from the regular label
        // text.
        percent1.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        percent2.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        percent3.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        percent4.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));

        // Reset order matters: stop running bar animations, zero every bar, drop any pending step
        // messages, then post message 0 with no delay, so a repeated setup restarts the sequence
        // from the first row instead of running two chains at once.
        clearAnimations();
        resetProgressBars();
        stepHandler.removeCallbacksAndMessages(null);
        stepHandler.sendEmptyMessage(currentStep);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending messages breaks the self-scheduling chain; without it a delayed message
        // could fire after the views are gone.
        stepHandler.removeCallbacksAndMessages(null);
        clearAnimations();
        resetProgressBars();
    }

    // Walks through the four steps one after another, each two seconds after the previous one.
    private final class StepHandler extends Handler {
        StepHandler(Looper looper) {
            super(looper);
        }

        /**
         * Each message both renders its row and schedules its successor, so a single message 0
         * drives the whole run: t=0 row 0, t=2000 ms row 1, t=4000 ms row 2, t=6000 ms row 3,
         * t=8000 ms finish.
         */
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            // A message arriving after the fragment left its activity clears the queue and stops,
            // which ends the chain without touching resources or views.
            if (!isAdded()) {
                this.removeCallbacksAndMessages(null);
                return;
            }

            int nextStep = message.what;
            if (nextStep == currentStep) {
                // Row 0 has no previous row to close, so it only activates itself and starts its
                // spinner.
                label1.setText(buildStepLabel(currentStep));
                label1.setAlpha(1f);
                setStepActive(currentStep, false);
                // The count runs for 1800 ms, finishing 200 ms before the next message at 2000 ms.
                animateProgress(currentStep, 0, 100);
                setIconState(iconStep1, spinnerState);
                sendEmptyMessageDelayed(step1, 2000);
            } else if (nextStep == step1) {
                label2.setText(buildStepLabel(step1));
                label2.setAlpha(1f);
                // Closing row 0 shrinks its bar and hides its percent before row 1 grows, so only
                // one bar is tall at a time.
                setStepActive(currentStep, true);
                setIconState(iconStep1, doneState);
                setStepActive(step1, false);
                setIconState(iconStep2, spinnerState);
                animateProgress(step1, 0, 100);
                sendEmptyMessageDelayed(step2, 2000);
            } else if (nextStep == step2) {
                label3.setText(buildStepLabel(step2));
                label3.setAlpha(1f);
                setIconState(iconStep2, doneState);
                setIconState(iconStep3, spinnerState);
                setStepActive(step1, true);
                setStepActive(step2, false);
                animateProgress(step2, 0, 100);
                sendEmptyMessageDelayed(step3, 2000);
            } else if (nextStep == step3) {
                label4.setText(buildStepLabel(step3));
                label4.setAlpha(1f);
                setIconState(iconStep3, doneState);
                setIconState(iconStep4, spinnerState);
                setStepActive(step2, true);
                setStepActive(step3, false);
                animateProgress(step3, 0, 100);
                sendEmptyMessageDelayed(step4, 2000);
            } else if (nextStep == step4) {
                // Final message: no new row starts, the last row is closed and no further message
                // is sent, which ends the chain.
                setIconState(iconStep4, doneState);
                setStepActive(step3, true);

                // A host that is neither WelcomeActivityB nor IapActivity gets no callback, and
                // the screen simply stays on its finished state.
                if (getActivity() instanceof WelcomeActivityB) {
                    FragmentActivity activity = getActivity();
                    ((WelcomeActivityB) activity).advanceStep(WelcomeActivityB.Companion.getStatusNone());
                } else if (getActivity() instanceof IapActivity) {
                    FragmentActivity activity = getActivity();
                    ((IapActivity) activity).finishWithPurchase();
                }

                // Bars are zeroed after the host call so a later reuse of the views starts from
                // empty.
                clearAnimations();
                resetProgressBars();
            }
        }
    }

    /**
     * Builds "prefix: value" for one row with the value part in the bold face. For example row 2
     * with goal 1 yields the measure-goal title, ": ", and the gain-weight text, with only the
     * last part bold. Returns an empty string when the fragment is detached, because getString
     * needs an attached context.
     */
    private final SpannableString buildStepLabel(int step) {
        if (!isAdded()) {
            return new SpannableString("");
        }

        String prefix;
        String value2;
        if (step == currentStep) {
            prefix = getString(R.string.welcome_sec_1_title_2) + ": ";
            List<HashMap<String, Object>> entries;
            // With an IapActivity host the motivation list is read from saved preferences; any
            // other host reads the live ProfileState entries.
            if (getActivity() != null && getActivity() instanceof IapActivity) {
                List<HashMap<String, Object>> selections = AppPreferences.getMotivationSelection(getActivity());
                Collection<HashMap<String, Object>> selected = new ArrayList<>();
                // Keeps only entries that pass both key checks, preserving their original order.
                for (HashMap<String, Object> entry : selections) {
                    if (Objects.equals(entry.get(StringDecoder.decode("", "")), 1)
                            && Objects.equals(entry.get(StringDecoder.decode("", "")), Boolean.TRUE)) {
                        selected.add(entry);
                    }
                }

                entries = new ArrayList<>(selected);
                value2 = "";

                // Joins the kept entries' names with ", " and no trailing separator: names A and B
                // give "A, B", a single name gives "A", and none leaves the value empty.
                for (int i = 0, size = entries.size(); i < size; ++i) {
                    Object name = entries.get(i).get(StringDecoder.decode("", ""));
                    value2 = value2 + name;
                    if (i != entries.size() - 1) {
                        value2 = value2 + ", ";
                    }
                }
            } else {
                Iterable<HashMap<String, Object>> profileEntries = (Iterable) ProfileState.INSTANCE.getEntries();
                Collection<HashMap<String, Object>> selected = new ArrayList<>();
                for (HashMap<String, Object> entry : profileEntries) {
                    if (Objects.equals(entry.get(StringDecoder.decode("", "")), 1)
                            && Objects.equals(entry.get(StringDecoder.decode("", "")), Boolean.TRUE)) {
                        selected.add(entry);
                    }
                }

                entries = new ArrayList<>(selected);
                value2 = "";

                for (int i = 0, size = entries.size(); i < size; ++i) {
                    Object name = entries.get(i).get(StringDecoder.decode("", ""));
                    value2 = value2 + name;
                    if (i != entries.size() - 1) {
                        value2 = value2 + ", ";
                    }
                }
            }
        } else if (step == step1) {
            // The activity-level row reads a single level from preferences for IapActivity hosts,
            // or joins every index in ProfileState history otherwise.
            prefix = getString(R.string.rw_fragment_activity_level_title) + ": ";
            if (getActivity() != null && getActivity() instanceof IapActivity) {
                value2 = getIapLevelText();
                // Null from getIapLevelText is folded into an empty value so the concatenation
                // below never prints "null".
                if (value2 == null) {
                    value2 = "";
                }
            } else {
                List<Integer> history = ProfileState.INSTANCE.getHistory();
                value2 = "";

                for (int i = 0, size = history.size(); i < size; ++i) {
                    int index = history.get(i);
                    // Indices 1 to 3 map to the same texts in both branches; only index 4 depends
                    // on the selected index, choosing the Cushing title when it is 1. Any index
                    // outside 1 to 4 appends nothing but still gets a separator, so history [1, 9,
                    // 2] gives "X, , Y".
                    if (ProfileState.INSTANCE.getSelectedIndex() == 1) {
                        switch (index) {
                            case 1:
                                value2 = value2 + getString(R.string.fragment_act_option_3_title);
                                break;
                            case 2:
                                value2 = value2 + getString(R.string.fragment_act_option_2_title);
                                break;
                            case 3:
                                value2 = value2 + getString(R.string.fragment_act_option_4_title_2);
                                break;
                            case 4:
                                value2 = value2 + getString(R.string.level_cushing_title);
                        }
                    } else {
                        switch (index) {
                            case 1:
                                value2 = value2 + getString(R.string.fragment_act_option_3_title);
                                break;
                            case 2:
                                value2 = value2 + getString(R.string.fragment_act_option_2_title);
                                break;
                            case 3:
                                value2 = value2 + getString(R.string.fragment_act_option_4_title_2);
                                break;
                            case 4:
                                value2 = value2 + getString(R.string.fragment_act_option_4_title);
                        }
                    }

                    if (i != history.size() - 1) {
                        value2 = value2 + ", ";
                    }
                }
            }
        } else if (step == step2) {
            prefix = getString(R.string.measure_goal_title) + ": ";
            int goal;
            if (getActivity() != null && getActivity() instanceof IapActivity) {
                goal = UserPrefs.getWelcomeActivityLevel(getActivity());
            } else {
                goal = ProfileState.INSTANCE.getSelectedRecord();
            }

            // Goals 0, 3 and any unknown value all fall back to the lose-weight text; only 1 and 2
            // pick other strings.
            switch (goal) {
                case 0:
                    value2 = getString(R.string.loss_weight_bt_3);
                    break;
                case 1:
                    value2 = getString(R.string.gain_weight_bt_3);
                    break;
                case 2:
                    value2 = getString(R.string.blt_text_3);
                    break;
                case 3:
                    value2 = getString(R.string.loss_weight_bt_3);
                    break;
                default:
                    value2 = getString(R.string.loss_weight_bt_3);
            }
        } else if (step == step3) {
            int state;
            if (getActivity() != null && getActivity() instanceof IapActivity) {
                // For IapActivity hosts the time-of-day answer comes from
                // IapUtils.getPurchaseState, otherwise from ProfileState.getStartHour; both are
                // read as 0, 1 or other.
                state = IapUtils.getPurchaseState(getActivity());
            } else {
                state = ProfileState.INSTANCE.getStartHour();
            }

            prefix = getString(R.string.scr_schedule_day_time) + ": ";
            // 0 is morning, 1 flexible, and every other value, including negatives, evening.
            switch (state) {
                case 0:
                    value2 = getString(R.string.schedule_morning);
                    break;
                case 1:
                    value2 = getString(R.string.schedule_flexible);
                    break;
                default:
                    value2 = getString(R.string.schedule_evening);
            }
        } else {
            prefix = "";
            value2 = "";
        }

        // An empty value, such as an empty motivation list or an unmapped level, is replaced by
        // the evening text, so the bold span is never empty.
        if (Objects.equals(value2, "")) {
            value2 = getString(R.string.schedule_evening);
        }

        String fullText = prefix + value2;
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        // The span covers exactly the value part: from the end of the prefix to the end of the
        // text. For a prefix of length 7 and a value of length 5 it spans characters 7 to 12.
        int spanStart = prefix.length();
        int spanEnd = builder.length();
        Typeface typeface = FontCache.getInstance().getPoppinsBold(getContext());
        Objects.requireNonNull(typeface);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later does
        // not take the bold face.
        builder.setSpan(new CustomTypefaceSpan("", typeface), spanStart, spanEnd, 33);

        return new SpannableString(builder);
    }

    /**
     * Reads two stored level values, each -1 when missing, plus a selector that defaults to 2. A
     * selector of 2 picks the second value and any other selector the first. Codes 3 and 7, 4 and
     * 8, and 6 and 9 share texts; 5 and 10 have their own; anything else, including -1, gives an
     * empty string.
     */
    private final String getIapLevelText() {
        if (getActivity() != null) {
            int firstLevel = UserPrefs.getIntValue(getActivity(), StringDecoder.decode("", ""), -1);
            int secondLevel = UserPrefs.getIntValue(getActivity(), StringDecoder.decode("", ""), -1);
            int levelSource = UserPrefs.getIntPref(getActivity(), StringDecoder.decode("", ""), 2);
            switch (levelSource == 2 ? secondLevel : firstLevel) {
                case 3:
                case 7:
                    return this.getString(R.string.fragment_act_option_2_title);
                case 4:
                case 8:
                    return this.getString(R.string.fragment_act_option_3_title);
                case 5:
                    return this.getString(R.string.fragment_act_option_4_title);
                case 6:
                case 9:
                    return this.getString(R.string.fragment_act_option_4_title_2);
                case 10:
                    return this.getString(R.string.level_cushing_title);
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Only stops view animations attached to the bars; ObjectAnimators already started by
     * animateProgress keep running until they end.
     */
    private final void clearAnimations() {
        progressStep1.clearAnimation();
        progressStep2.clearAnimation();
        progressStep3.clearAnimation();
        progressStep4.clearAnimation();
    }

    /**
     * Sets both progress values to zero directly, then runs zero-length-range animators on rows 0
     * to 3. These also push "0%" into each percent label through the update listener.
     */
    private final void resetProgressBars() {
        progressStep1.setProgress(0);
        progressStep1.setSecondaryProgress(0);
        progressStep2.setProgress(0);
        progressStep2.setSecondaryProgress(0);
        progressStep3.setProgress(0);
        progressStep3.setSecondaryProgress(0);
        progressStep4.setProgress(0);
        progressStep4.setSecondaryProgress(0);
        animateProgress(0, 0, 0);
        animateProgress(1, 0, 0);
        animateProgress(2, 0, 0);
        animateProgress(3, 0, 0);
    }

    /**
     * A fresh rotation is built on every call but only used for the spinner mode. It turns 0 to
     * 360 degrees around the view's own centre (pivot type 1 is relative to self, at 0.5), repeats
     * without end (-1), and keeps a constant speed.
     */
    private final void setIconState(ImageView iconView, int state) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        if (state == this.hiddenState) {
            // Hidden mode is not used by the Handler sequence; it is only reachable by passing
            // hiddenState.
            iconView.setVisibility(View.GONE);
        } else if (state == this.spinnerState) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.ic_2_loading_progress_spinner);
            rotateAnimation.setDuration(500L);
            iconView.setAnimation(rotateAnimation);
            // One full turn every 500 ms, so the spinner makes four turns during a 2000 ms step.
            iconView.startAnimation(rotateAnimation);
        } else if (state == this.doneState) {
            // Done mode leaves the current visibility as is, so it relies on the icon having been
            // made visible by an earlier spinner call.
            iconView.setImageResource(R.drawable.ic_2_loading_progress_done);
            iconView.clearAnimation();
        }
    }

    /**
     * Animates one row's bar from `from` to `to` over 1800 ms and mirrors each frame into that
     * row's percent label, so from 0 to 100 the label reads "0%" up to "100%". Row ids outside 0
     * to 3 still animate the first bar, but the listener then updates no label.
     */
    private final void animateProgress(int step, int from, int to) {
        getResources().getDimensionPixelSize(R.dimen.loading_progress_height_inactive);
        getResources().getDimensionPixelSize(R.dimen.loading_progress_height_active);

        ObjectAnimator animator;
        if (step == currentStep) {
            // The animated property name is produced by StringDecoder at runtime; ObjectAnimator
            // resolves it by reflection on the ProgressBar.
            animator = ObjectAnimator.ofInt(progressStep1, StringDecoder.decode("", ""), from, to);
            Objects.requireNonNull(animator);
        } else if (step == step1) {
            animator = ObjectAnimator.ofInt(progressStep2, StringDecoder.decode("", ""), from, to);
            Objects.requireNonNull(animator);
        } else if (step == step2) {
            animator = ObjectAnimator.ofInt(progressStep3, StringDecoder.decode("", ""), from, to);
            Objects.requireNonNull(animator);
        } else if (step == step3) {
            animator = ObjectAnimator.ofInt(progressStep4, StringDecoder.decode("", ""), from, to);
            Objects.requireNonNull(animator);
        } else {
            animator = ObjectAnimator.ofInt(progressStep1, StringDecoder.decode("", ""), from, to);
            Objects.requireNonNull(animator);
        }

        animator.setDuration(1800);

        // The lambda captures `step`, so each animator writes only to its own row's label even
        // when several run at once.
        animator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            if (step == currentStep) {
                percent1.setText(progress + "%");
            } else if (step == step1) {
                percent2.setText(progress + "%");
            } else if (step == step2) {
                percent3.setText(progress + "%");
            } else if (step == step3) {
                percent4.setText(progress + "%");
            }
        });

        animator.start();
    }

    /**
     * With isCompleted false the row's bar grows from the inactive to the active height and its
     * percent label appears; with true the bar shrinks back and the label is hidden. Each change
     * takes 200 ms, far shorter than the 2000 ms step.
     */
    private final void setStepActive(int stepIndex, boolean isCompleted) {
        // The two heights are simply swapped by the flag, so activation and completion are exact
        // reverses of each other.
        int heightFrom = isCompleted ? getResources().getDimensionPixelSize(R.dimen.loading_progress_height_active) : getResources().getDimensionPixelSize(R.dimen.loading_progress_height_inactive);
        int heightTo = isCompleted ? getResources().getDimensionPixelSize(R.dimen.loading_progress_height_inactive) : getResources().getDimensionPixelSize(R.dimen.loading_progress_height_active);

        if (stepIndex == currentStep) {
            if (isCompleted) percent1.setVisibility(View.GONE); else percent1.setVisibility(View.VISIBLE);
            animateHeight(progressStep1, heightFrom, heightTo, 200);
        } else if (stepIndex == step1) {
            if (isCompleted) percent2.setVisibility(View.GONE); else percent2.setVisibility(View.VISIBLE);
            animateHeight(progressStep2, heightFrom, heightTo, 200);
        } else if (stepIndex == step2) {
            if (isCompleted) percent3.setVisibility(View.GONE); else percent3.setVisibility(View.VISIBLE);
            animateHeight(progressStep3, heightFrom, heightTo, 200);
        } else if (stepIndex == step3) {
            if (isCompleted) percent4.setVisibility(View.GONE); else percent4.setVisibility(View.VISIBLE);
            animateHeight(progressStep4, heightFrom, heightTo, 200);
        } else {
             // Unknown row ids fall back to the first row, matching the fallback in
             // animateProgress.
             if (isCompleted) percent1.setVisibility(View.GONE); else percent1.setVisibility(View.VISIBLE);
             animateHeight(progressStep1, heightFrom, heightTo, 200);
        }
    }

    /**
     * Animates a view's layout height in pixels between two values with ease-in and ease-out. It
     * writes the height back through setLayoutParams on every frame, which requests a new layout
     * so neighbouring rows move with it.
     */
    public final void animateHeight(View view,
                                    final int startHeight,
                                    final int endHeight,
                                    long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{startHeight, endHeight});
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reuses the view's existing LayoutParams object and changes only its height,
                // keeping width and margins as they were.
                int height = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

}
