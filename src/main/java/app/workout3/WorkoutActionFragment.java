/*
 * Shows a panel describing one exercise from a workout's action list, with a frame animation or a
 * video, and lets the user move through the list and adjust the exercise's count or duration. The
 * factory methods store the workout and list on AppConfig.getInstance() and everything else in the
 * argument bundle. initData reads them back and calls refreshAction, which binds the current
 * entry's info, steppers, bottom buttons, arrows and visible card. Taps go through onClick. The
 * bottom buttons then reach handleMenuAction, which either posts an ActionEvent on EventBus with
 * the edited count, resets the counter, or asks the hosting activity to dismiss the panel. The
 * static helpers put the fragment into a container with a slide-in and a fading translucent tint,
 * and take it out again.
 */
package app.workout3;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.thirtydaylib.utils.YoutubeVideoUtil;

import app.rates.AppConfig;
import app.rates.WorkoutPlanUtils;
import app.workout2.ScreenUtils;
import utils.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.FrameAnimator;
import app.workout2.UserPrefs;

import base.BaseFragment;

import exercise.ActionInfo;

import im.StringDecoder;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import event.ActionEvent;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionEditActivity;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;
import loseweight.weightloss.workout.fitness.activity.ReplaceExerciseActivity;

import widget.RepeatTouchListener;

import sh.GradientFactory;

import org.greenrobot.eventbus.EventBus;

public class WorkoutActionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Event category passed with every analytics log call in this class and to the video helper;
     * the key constants after it name argument entries written in newInstanceWithOptions and read
     * back in initData.
     */
    public static final String CATEGORY_TRACK = StringDecoder.decode("", "");
    public static final String KEY_SOURCE = StringDecoder.decode("", "");
    public static final String KEY_WORKOUT_ID = StringDecoder.decode("", "");
    public static final String KEY_PLAN_ID = StringDecoder.decode("", "");
    public static final String KEY_INDEX = StringDecoder.decode("", "");
    public static final String KEY_COUNTDOWN = StringDecoder.decode("", "");
    public static final String KEY_COLOR = StringDecoder.decode("", "");
    public static final String KEY_AUTO_PLAY = StringDecoder.decode("", "");
    public static final String KEY_MODE = StringDecoder.decode("", "");
    public static final String KEY_FLAG_ONE = StringDecoder.decode("", "");
    public static final String KEY_FLAG_TWO = StringDecoder.decode("", "");
    public static final String KEY_FLAG_THREE = StringDecoder.decode("", "");
    /**
     * Countdown value from the arguments; it is only forwarded inside the ActionEvent posted by
     * handleMenuAction.
     */
    private int actionTime;
    private ScrollView scrollContainer;
    private View touchOverlay;
    private ImageView thumbnailView;
    private ImageView decreaseButton;
    private TextView counterText;
    private ImageView increaseButton;
    private TextView primaryButton;
    private TextView secondaryButton;
    private TextView tertiaryButton;
    private LinearLayout bottomBar;
    private TextView titleText;
    private TextView descriptionText;
    private TextView indexText;
    private TextView totalText;
    private ImageView previousButton;
    private ImageView nextButton;
    private RelativeLayout videoContainer;
    private ConstraintLayout rootLayout;
    private View contentPanel;
    private View loadingPanel;
    private View closeButton;
    private View infoPanel;
    private View videoPanel;
    private LinearLayout secondaryGroup;
    private View dismissTarget;
    private Space spacer;
    private TextView hintText;
    private TextView descriptionLabel;
    /**
     * Video helper, or null when no video is loaded; refreshAction, onDestroyView and the player
     * message callback release and null it, so that playVideo builds a fresh one next time.
     */
    private YoutubeVideoUtil youtubeUtil;
    /**
     * Frame animation for the current exercise; released and replaced on each bindActionInfo,
     * destroyed in onDestroy.
     */
    private FrameAnimator animationHelper;
    /**
     * Mode from KEY_MODE: 2 shows only a close button, 0 shows cancel and replace and lets the
     * countdown preference rewrite the unit, any other value shows the pausing or editing layout.
     */
    private int actionType;
    private boolean isVideoMode;
    private boolean showBadge;
    /**
     * Holds KEY_FLAG_THREE, which newInstanceWithOptions fills from its isPausing parameter; when
     * true refreshAction opens the video card straight away.
     */
    private boolean isFromPlan;
    private int themeColor;
    /**
     * Holds KEY_AUTO_PLAY, which is filled from the isFromPlan parameter; when true the counter is
     * formatted as elapsed time and it feeds the frame animator's setPaused call.
     */
    private boolean autoPlay;
    private int actionIndex;
    private int source;
    private WorkoutVo workoutVo;
    private ArrayList<ActionListVo> actionList = new ArrayList<>();
    /**
     * 1 after the user asked for the video, 0 otherwise; saved by saveState and read back from the
     * arguments, so a rebuilt panel reopens the video.
     */
    private int playState = 0;
    private int screenWidth;
    /**
     * -1 means not loaded yet. In that case bindTouchSteppers seeds it from the action's time. Any
     * other value, such as one restored from the arguments, is kept.
     */
    private int currentCount = -1;
    /**
     * The action's stored time; when the counter differs from it, the number is tinted with the
     * theme color and the save button appears.
     */
    private int targetCount;
    private int minCount = 1;
    private int maxCount;
    /**
     * Menu codes that the first and second buttons hand to handleMenuAction; updateBottomButtons
     * sets them to match the labels it shows, and the initial -1 matches no branch.
     */
    private int primaryAction = -1;
    private int secondaryAction = -1;
    private ActionListVo selectedAction;
    private ActionListVo currentAction;
    private ActionInfo actionInfo;

    /**
     * Moves the counter one step, or two for alternating exercises, then clamps it into
     * minCount..maxCount. For example, with alternation, a minimum of 2 and a count of 3, stepping
     * down gives 1, which is clamped to 2. Does nothing until bindActionInfo has found actionInfo.
     */
    private void shiftCounter(boolean forward) {
        ActionInfo info = actionInfo;
        if (info == null) {
            return;
        }
        // Paired exercises step by two
        if (forward) {
            if (info.alternation) {
                currentCount += 2;
            } else {
                currentCount++;
            }
            if (currentCount > maxCount) {
                currentCount = maxCount;
            }
        } else {
            if (info.alternation) {
                currentCount -= 2;
            } else {
                currentCount--;
            }
            if (currentCount < minCount) {
                currentCount = minCount;
            }
        }
        updateCountText();
    }

    /**
     * Codes 1 and 2 (replace, save or close) post an ActionEvent with the index, exercise id,
     * edited count and actionTime, then dismiss. Code 3 (cancel or close) only dismisses. Code 4
     * (reset) restores the target count. Any other code does nothing.
     */
    private void handleMenuAction(int action) {
        if (action == 1 || action == 2) {
            EventLogger.logEventWithLabel(getActivity(), CATEGORY_TRACK,
                    StringDecoder.decode("", ""), "");
            EventBus.getDefault().post(new ActionEvent(actionIndex,
                    currentAction.actionId, currentCount, actionTime));
            openActivityAction();
        } else if (action == 3) {
            openActivityAction();
        } else if (action == 4) {
            EventLogger.logEventWithLabel(getActivity(), CATEGORY_TRACK,
                    StringDecoder.decode("", ""), "");
            currentCount = targetCount;
            updateCountText();
            // continued false hides the reset button and labels the second button close, because
            // the count now equals the target again.
            updateBottomButtons(false, false);
        }
    }

    /**
     * Clamps actionIndex into the list range and dims an arrow to half alpha when there is nothing
     * before or after it. With an empty list the first clamp gives 0 and the second then gives -1.
     */
    private void updateNavArrows() {
        if (actionIndex <= 0) {
            actionIndex = 0;
            previousButton.setAlpha(0.5f);
        } else {
            previousButton.setAlpha(1.0f);
        }
        if (actionIndex >= actionList.size() - 1) {
            actionIndex = actionList.size() - 1;
            nextButton.setAlpha(0.5f);
        } else {
            nextButton.setAlpha(1.0f);
        }
    }

    /**
     * Removes the fragment held in the container id, with a slide-out animation, and makes the
     * container's background fully transparent. The transaction is committed even after state was
     * saved, so the change may be lost if the activity is restored. If nothing is found, an empty
     * transaction is committed. Returns the already committed transaction.
     */
    public static FragmentTransaction removeFragment(FragmentManager manager, View container, int previouslyAddedId) {
        FragmentTransaction travel = manager.beginTransaction();
        Fragment fragment = manager.findFragmentById(previouslyAddedId);
        if (fragment != null) {
            travel = manager.beginTransaction();
            // The first build's anim numbers cannot be pinned here (README): the app's bottom slides stand for them.
            travel.setCustomAnimations(0, R.anim.slide_out_bottom);
            travel.remove(fragment);
        }
        // Fully transparent, replacing the translucent tint that showFragment set.
        container.setBackgroundColor(0x00FFFFFF);
        travel.commitAllowingStateLoss();
        return travel;
    }


    /**
     * Asks the hosting activity to hide this panel through the dismiss method of its own type; any
     * other host is left unchanged. Skipped while detached, when getActivity may return null.
     */
    private void openActivityAction() {
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof InstructionActivity) {
            ((InstructionActivity) getActivity()).dismissDialog();
        } else if (getActivity() instanceof ReplaceExerciseActivity) {
            ((ReplaceExerciseActivity) getActivity()).hideInfoDialog();
        } else if (getActivity() instanceof InstructionEditActivity) {
            ((InstructionEditActivity) getActivity()).dismissFragment();
        } else if (getActivity() instanceof LWDoActionNewActivity) {
            ((LWDoActionNewActivity) getActivity()).dismissExerciseInfo(true);
        }
    }

    /**
     * Shows the animation card and hides the video card; the two flag views switch the opposite
     * way, and showLoadingPanel does the exact reverse.
     */
    private void showInfoPanel() {
        infoPanel.setVisibility(View.VISIBLE);
        videoPanel.setVisibility(View.GONE);
        contentPanel.setVisibility(View.GONE);
        loadingPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Sets counter bounds and target from the current action, then makes the minus and plus
     * buttons step repeatedly while held. Each step redraws the bottom buttons, so save shows only
     * while the count differs from the target. Needs actionInfo from bindActionInfo, which is why
     * refreshAction calls that first.
     */
    private void bindTouchSteppers() {
        if (!isAdded()) {
            return;
        }
        if (currentAction == null || actionInfo == null) {
            return;
        }
        if (actionInfo.alternation) {
            minCount = 2;
        } else {
            minCount = 1;
        }
        // After creation or navigation (resetCounter sets -1) the stored time is loaded; a
        // restored count is kept and only the target is refreshed.
        if (currentCount == -1) {
            currentCount = currentAction.time;
            targetCount = currentCount;
        } else {
            targetCount = currentAction.time;
        }
        if (TextUtils.equals(actionInfo.unit, StringDecoder.decode("", ""))) {
            // One hour, 3600, when the unit matches the decoded string; for every other unit,
            // counts are capped at 1000.
            maxCount = (int) TimeUnit.HOURS.toSeconds(1);
        } else {
            maxCount = 1000;
        }
        updateCountText();
        decreaseButton.setOnTouchListener(new RepeatTouchListener(400, 100,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shiftCounter(false);
                        updateBottomButtons(
                                false, currentCount != targetCount);
                    }
                }));
        increaseButton.setOnTouchListener(new RepeatTouchListener(400, 100,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shiftCounter(true);
                        updateBottomButtons(
                                false, currentCount != targetCount);
                    }
                }));
    }

    /**
     * Rebinds the whole panel to actionList at actionIndex: info and animation, steppers, buttons
     * for the mode, arrows, touch handlers and colors. Any open video helper is released first.
     * The video card is reopened only when isFromPlan is set or the user had asked for video.
     * Returns early while detached or when the index is past the list end.
     */
    private void refreshAction() {
        if (!isAdded()) {
            return;
        }
        if (actionList == null || actionIndex >= actionList.size()) {
            return;
        }
        currentAction = actionList.get(actionIndex);
        selectedAction = currentAction;
        bindActionInfo();
        bindTouchSteppers();
        // Editing layout with steppers when isVideoMode is true; otherwise the pausing layout,
        // with the steppers hidden, a white bottom background and the spacer shown only when
        // showBadge is set.
        if (isVideoMode) {
            updateBottomButtons(false, currentCount != targetCount);
            spacer.setVisibility(View.GONE);
            decreaseButton.setVisibility(View.VISIBLE);
            increaseButton.setVisibility(View.VISIBLE);
        } else {
            updateBottomButtons(true, currentCount != targetCount);
            if (showBadge) {
                spacer.setVisibility(View.VISIBLE);
            } else {
                spacer.setVisibility(View.GONE);
            }
            scrollContainer.setBackgroundResource(R.drawable.bg_exercise_info_bottom_white);
            decreaseButton.setVisibility(View.GONE);
            increaseButton.setVisibility(View.GONE);
        }
        // On screens 480 pixels wide or narrower, the scrollbar stays visible instead of fading.
        if (getResources().getDisplayMetrics().widthPixels <= 480) {
            scrollContainer.setScrollbarFadingEnabled(false);
        }
        // Each newly bound exercise starts at the top of its description.
        scrollContainer.scrollTo(0, 0);
        updateNavArrows();
        // Swallow touches so they don't reach the views underneath
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Taps on this view dismiss the panel through the host activity.
        dismissTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityAction();
            }
        });
        closeButton.setOnClickListener(this);
        // Releasing the previous helper matters because playVideo only reuses an existing one;
        // without this, the old exercise's video would stay.
        if (youtubeUtil != null) {
            youtubeUtil.release();
            youtubeUtil = null;
        }
        applyThemeColors();
        if (isFromPlan || playState == 1) {
            showLoadingPanel();
            playVideo();
        } else {
            showInfoPanel();
        }
    }

    /**
     * Same as newInstanceWithOptions with showBadge true and the pausing flag false.
     */
    public static WorkoutActionFragment newInstance(int source, int themeColor,
                                                    WorkoutVo workoutVo, ArrayList<ActionListVo> actionList,
                                                    int currentIndex, boolean isFromPlan, int isCurrent, boolean isPlayed,
                                                    int countdown, Bundle states) {
        return newInstanceWithOptions(source, themeColor, workoutVo, actionList,
                currentIndex, isFromPlan, isCurrent, isPlayed, true, false, countdown, states);
    }

    /**
     * The workout and list are stored on AppConfig.getInstance() rather than in the bundle, and
     * initData reads them back from there; every other value travels in the arguments.
     */
    public static WorkoutActionFragment newInstanceWithOptions(int source, int themeColor,
                                                               WorkoutVo workoutVo, ArrayList<ActionListVo> actionList,
                                                               int currentIndex, boolean isFromPlan, int isCurrent,
                                                               boolean isPlayed, boolean showBadge, boolean isPausing,
                                                               int countdown, Bundle states) {
        Bundle args = new Bundle();
        args.putInt(KEY_SOURCE, source);
        AppConfig.getInstance().workoutVo = workoutVo;
        AppConfig.getInstance().actionList = actionList;
        args.putInt(KEY_INDEX, currentIndex);
        args.putInt(KEY_COUNTDOWN, countdown);
        args.putInt(KEY_COLOR, themeColor);
        args.putBoolean(KEY_AUTO_PLAY, isFromPlan);
        args.putInt(KEY_MODE, isCurrent);
        args.putBoolean(KEY_FLAG_ONE, isPlayed);
        args.putBoolean(KEY_FLAG_TWO, showBadge);
        args.putBoolean(KEY_FLAG_THREE, isPausing);
        // Extra entries, such as a bundle from saveState, are merged last and so overwrite any
        // regular argument with the same key.
        if (states != null) {
            args.putAll(states);
        }
        WorkoutActionFragment fragment = new WorkoutActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the counter as unloaded and drops the video request, so the next exercise starts from
     * its own stored time with the animation card.
     */
    private void resetCounter() {
        currentCount = -1;
        playState = 0;
    }

    /**
     * Uses the resource color when the count equals the target and the theme color otherwise. When
     * the unit is "s" or autoPlay is set, the count times 1000 goes to formatElapsedTime, so 90
     * becomes 90000; otherwise it is shown as a plain integer. The text stays empty until
     * actionInfo is known.
     */
    private void updateCountText() {
        if (currentCount == targetCount) {
            counterText.setTextColor(getResources().getColor(2131099977));
        } else {
            counterText.setTextColor(themeColor);
        }
        String text = "";
        if (actionInfo != null) {
            if (TextUtils.equals(actionInfo.unit, "s") || autoPlay) {
                text = ExerciseHelper.formatElapsedTime(
                        currentCount * 1000);
            } else {
                text = text + currentCount;
            }
        }
        counterText.setText(text);
    }

    /**
     * Gives a button an outlined background with a stroke dp_2 wide in the given color; the
     * parameter named padding is used as the radius of all four corners (eight values, an x and a
     * y radius per corner).
     */
    private void setRoundedStroke(View button, int strokeColor, int padding) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(
                (int) getResources().getDimension(R.dimen.dp_2),
                strokeColor);
        shape.setCornerRadii(new float[]{padding, padding, padding, padding, padding, padding, padding, padding});
        button.setBackground(shape);
    }

    /**
     * Labels the counter as a duration for unit "s", as repeats each side for alternating
     * exercises, and as plain repeats otherwise.
     */
    private void updateTitleText() {
        if (actionInfo == null || !isAdded()) {
            return;
        }
        if (TextUtils.equals(actionInfo.unit, "s")) {
            descriptionLabel.setText(getActivity().getString(R.string.duration));
        } else if (actionInfo.alternation) {
            descriptionLabel.setText(getActivity().getString(R.string.repeat_title_text) +
                    StringDecoder.decode("", "") +
                    getActivity().getString(R.string.td_each_side) +
                    StringDecoder.decode("", ""));
        } else {
            descriptionLabel.setText(getActivity().getString(R.string.repeat_title_text));
        }
    }


    /**
     * Tints both flag views, the arrows and the stepper icons with themeColor; refreshAction calls
     * it on every rebind.
     */
    private void applyThemeColors() {
        loadingPanel.setBackgroundColor(themeColor);
        contentPanel.setBackgroundColor(themeColor);
        previousButton.setColorFilter(themeColor);
        nextButton.setColorFilter(themeColor);
        decreaseButton.setColorFilter(themeColor);
        increaseButton.setColorFilter(themeColor);
    }

    /**
     * Lays out the bottom buttons for the mode and records in primaryAction and secondaryAction
     * what each will do. Mode 2 shows a single close button. Mode 0 shows cancel and replace.
     * Otherwise, pausing shows one close button plus secondaryGroup. Editing shows reset and save
     * when continued is true, or only close with secondaryGroup while the count is unchanged.
     */
    private void updateBottomButtons(boolean pausing, boolean continued) {
        if (!isAdded()) {
            return;
        }

        // Palette for GradientFactory.applyGradient, with the theme color in both color slots.
        int[] palette = new int[]{0, themeColor, themeColor};
        // The default theme color uses a two-tone gradient
        if (themeColor == -10403628) {
            palette = new int[]{1, -10403628, -7298330};
        }
        int radius = (int) getResources().getDimension(R.dimen.dp_25);
        // Hidden by default; only mode 2 shows it.
        tertiaryButton.setVisibility(View.GONE);
        if (actionType == 2) {
            primaryButton.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.GONE);
            tertiaryButton.setVisibility(View.VISIBLE);
            tertiaryButton.setTextColor(
                    getResources().getColor(2131100829));
            tertiaryButton.setText(R.string.close);
            GradientFactory.applyGradient(
                    tertiaryButton, palette, radius);
            secondaryGroup.setVisibility(View.GONE);
            tertiaryButton.setOnClickListener(this);
        } else {
            if (actionType == 0) {
                primaryAction = 3;
                secondaryAction = 1;
                primaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.VISIBLE);
                primaryButton.setTextColor(themeColor);
                secondaryButton.setTextColor(
                        getResources().getColor(2131100829));
                primaryButton.setText(R.string.cancel);
                secondaryButton.setText(R.string.replace);
                setRoundedStroke(primaryButton, themeColor, radius);
                GradientFactory.applyGradient(
                        secondaryButton, palette, radius);
                secondaryGroup.setVisibility(View.GONE);
            } else if (pausing) {
                primaryAction = 3;
                secondaryAction = 1;
                primaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
                primaryButton.setTextColor(
                        getResources().getColor(2131100829));
                primaryButton.setText(R.string.close);
                GradientFactory.applyGradient(
                        primaryButton, palette, radius);
                secondaryGroup.setVisibility(View.VISIBLE);
            } else {
                primaryAction = 4;
                secondaryAction = 2;
                // INVISIBLE keeps the reset button's space in the layout while it is hidden.
                primaryButton.setVisibility(continued ? View.VISIBLE : View.INVISIBLE);
                secondaryGroup.setVisibility(continued ? View.GONE : View.VISIBLE);
                secondaryButton.setVisibility(View.VISIBLE);
                primaryButton.setTextColor(themeColor);
                secondaryButton.setTextColor(
                        getResources().getColor(2131100829));
                primaryButton.setText(R.string.reset);
                secondaryButton.setText(continued ? R.string.save : R.string.close);
                setRoundedStroke(primaryButton, themeColor, radius);
                GradientFactory.applyGradient(
                        secondaryButton, palette, radius);
            }
        }
        // Set in every mode; hidden buttons get no taps, and visible ones are dispatched by the
        // codes stored above.
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
    }

    /**
     * Looks up the current exercise's info and frames in the workout's maps; frames missing from
     * the map are fetched through WorkoutPlanUtils. Starts a frame animation in the thumbnail and
     * fills in the title, description and position. Returns early, with the previous actionInfo
     * still in place, when the workout, its maps or the current entry are missing.
     */
    private void bindActionInfo() {
        if (!isAdded()) {
            return;
        }
        if (workoutVo == null) {
            return;
        }
        if (currentAction == null) {
            return;
        }
        Map<Integer, ActionInfo> exerciseMap =
                workoutVo.getExerciseVoMap();
        Map<Integer, ActionFrames> framesMap =
                workoutVo.getActionFramesMap();
        if (exerciseMap == null || framesMap == null) {
            return;
        }
        actionInfo = exerciseMap.get(currentAction.actionId);
        // In mode 0 with the countdown preference on, the looked-up ActionInfo gets a new unit,
        // which the unit checks in bindTouchSteppers, updateCountText and updateTitleText then
        // see.
        if (actionType == 0 && actionInfo != null) {
            if (UserPrefs.isCountdownEnabled(getActivity())) {
                actionInfo.unit = StringDecoder.decode("", "");
            }
        }
        if (actionInfo == null) {
            return;
        }
        // Releases the previous exercise's animation before a new FrameAnimator takes over the
        // same thumbnail view.
        if (animationHelper != null) {
            animationHelper.release(false);
        }
        ActionFrames actionFrames = framesMap.get(currentAction.actionId);
        if (actionFrames == null) {
            actionFrames = WorkoutPlanUtils.getFrames(getActivity(), currentAction.actionId);
        }
        if (actionFrames != null) {
            animationHelper = new FrameAnimator(getActivity(),
                    thumbnailView, actionFrames, screenWidth / 3, screenWidth / 3);
            animationHelper.setPaused(autoPlay || source == 2);
            animationHelper.restart();
            animationHelper.pause(false);
            ExerciseHelper.setTextOrEmpty(titleText, actionInfo.name);
            ExerciseHelper.setTextOrEmpty(descriptionText, actionInfo.description);
            // Position is shown one-based, so index 0 reads 1.
            ExerciseHelper.setTextOrEmpty(indexText, "" + (actionIndex + 1));
            ExerciseHelper.setTextOrEmpty(totalText,
                    StringDecoder.decode("", "") +
                            actionList.size());
            touchOverlay.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            previousButton.setOnClickListener(this);
            // The overlay and hint appear only when the exercise has a video URL; otherwise the
            // overlay cannot be tapped to start playVideo.
            if (!TextUtils.isEmpty(actionInfo.videoUrl)) {
                touchOverlay.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
            } else {
                touchOverlay.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
            }
        }
        // Runs even when no frames were found, so the counter label still matches the unit.
        updateTitleText();
    }

    /**
     * Replaces whatever is in the container id with the given fragment, using a slide-in
     * animation. The container is then faded in over 200 ms behind a translucent black tint. Any
     * exception is printed and swallowed, so a failure before the fade leaves the container as it
     * was.
     */
    public static void showFragment(FragmentManager manager,
                                    View container, int previouslyAddedId, Fragment fragment, String tag) {
        try {
            FragmentTransaction travel = manager.beginTransaction();
            travel.setCustomAnimations(R.anim.slide_in_bottom, 0);
            travel.replace(previouslyAddedId, fragment, tag);
            travel.commitAllowingStateLoss();
            container.setBackgroundColor(0x6B000000);
            container.setAlpha(0f);
            container.setVisibility(View.VISIBLE);
            container.animate().alpha(1f).setDuration(200).start();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Shows the video card and its flag view and hides the animation card; playVideo and
     * refreshAction use it whenever video is wanted.
     */
    private void showLoadingPanel() {
        infoPanel.setVisibility(View.GONE);
        videoPanel.setVisibility(View.VISIBLE);
        contentPanel.setVisibility(View.VISIBLE);
        loadingPanel.setVisibility(View.GONE);
    }

    /**
     * Packs play state, counter and index into a new bundle; passing it to newInstance as states
     * merges it into the arguments that initData reads.
     */
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putInt(StringDecoder.decode("", ""), playState);
        state.putInt(StringDecoder.decode("", ""), currentCount);
        state.putInt(StringDecoder.decode("", ""), actionIndex);
        return state;
    }

    /**
     * Starts the exercise's video in videoContainer through YoutubeVideoUtil; when a helper
     * already exists, it only switches to the video card. A player message falls back to the
     * animation card and discards the helper, so the next request builds a new one. An error keeps
     * the video card shown. Needs an attached fragment and a known actionInfo.
     */
    public void playVideo() {
        if (isAdded() && this.actionInfo != null) {
            if (youtubeUtil != null) {
                showLoadingPanel();
                return;
            }
            youtubeUtil = new YoutubeVideoUtil(getActivity(), actionInfo.id, actionInfo.videoUrl, CATEGORY_TRACK);
            youtubeUtil.initYoutubeDefault(videoContainer, new YoutubeVideoUtil.VideoCallback() {
                @Override
                public void onReady() {
                }

                @Override
                public void onMessage(String event) {
                    showInfoPanel();
                    if (youtubeUtil != null) {
                        youtubeUtil.pause();
                        youtubeUtil.release();
                        youtubeUtil = null;
                    }
                }

                @Override
                public void onError(int errorCode) {
                    showLoadingPanel();
                }
            });
        }

    }

    /**
     * Looks up every view and applies the cached fonts. Headings get the title font, counters and
     * positions the number font, the description the body font and the buttons the button font. On
     * large screens the white_view card is widened to 90 percent.
     */
    @Override
    public void initViews() {
        thumbnailView = (ImageView) findView(R.id.iv_exercise);
        titleText = (TextView) findView(R.id.tv_title);
        descriptionText = (TextView) findView(R.id.tv_detail);
        scrollContainer = (ScrollView) findView(com.airbnb.lottie.R.id.scrollView);
        touchOverlay = findView(R.id.bg_video_btn);
        decreaseButton = (ImageView) findView(R.id.iv_less);
        increaseButton = (ImageView) findView(R.id.iv_more);
        counterText = (TextView) findView(R.id.tv_num);
        primaryButton = (TextView) findView(R.id.btn_one);
        secondaryButton = (TextView) findView(R.id.btn_two);
        tertiaryButton = (TextView) findView(R.id.btn_three);
        bottomBar = (LinearLayout) findView(R.id.ly_edit_button);
        secondaryGroup = (LinearLayout) findView(R.id.ly_pre_next);
        indexText = (TextView) findView(R.id.tv_pos_curr);
        totalText = (TextView) findView(R.id.tv_pos_total);
        previousButton = (ImageView) findView(R.id.btn_previous);
        nextButton = (ImageView) findView(R.id.btn_next);
        spacer = (Space) findView(R.id.view_pre_next_holder);
        dismissTarget = findView(R.id.spave_view);
        videoContainer = (RelativeLayout) findView(R.id.web_rl);
        contentPanel = findView(R.id.view_video_flag);
        loadingPanel = findView(R.id.view_animation_flag);
        closeButton = findView(R.id.bg_animation_btn);
        infoPanel = findView(R.id.anim_card);
        videoPanel = findView(R.id.video_card);
        rootLayout = (ConstraintLayout) findView(R.id.parent_cl);
        hintText = (TextView) findView(R.id.tv_video);
        descriptionLabel = (TextView) findView(R.id.tv_repeat);

        Typeface titleFont = FontCache.getInstance().getTitleFont(getActivity());
        Typeface numberFont = FontCache.getInstance().getNumberFont(getActivity());
        Typeface bodyFont = FontCache.getInstance().getBodyFont(getActivity());
        Typeface buttonFont = FontCache.getInstance().getButtonFont(getActivity());
        TextView textView = (TextView) findView(R.id.tv_animation);
        textView.setTypeface(titleFont);
        hintText.setTypeface(titleFont);
        titleText.setTypeface(titleFont);
        descriptionLabel.setTypeface(numberFont);
        counterText.setTypeface(numberFont);
        indexText.setTypeface(numberFont);
        totalText.setTypeface(numberFont);
        descriptionText.setTypeface(bodyFont);
        primaryButton.setTypeface(buttonFont);
        secondaryButton.setTypeface(buttonFont);
        tertiaryButton.setTypeface(buttonFont);
        View threeHundredView = findView(R.id.white_view);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) threeHundredView.getLayoutParams();
        if (ScreenUtils.isLargeScreen(getContext())) {
            params.matchConstraintPercentWidth = 0.9f;
        }

    }

    /**
     * Dispatches taps by view id; nothing happens while detached or before an exercise is bound.
     * Previous and next stop at the list ends, reset the counter and rebind. The video and
     * animation buttons switch cards and record playState. The bottom buttons pass their stored
     * codes to handleMenuAction.
     */
    @Override
    public void onClick(View v) {
        if (!isAdded()) {
            return;
        }
        if ((actionList != null) && (currentAction != null))
            if (v.getId() == R.id.btn_previous) {
                EventLogger.logEventWithLabel(getActivity(), CATEGORY_TRACK, StringDecoder.decode("", ""), "");
                if (actionIndex == 0) {
                    return;
                }
                // Resetting before the index changes makes bindTouchSteppers load the new
                // exercise's own time instead of carrying the old count over.
                resetCounter();
                actionIndex = (-1 + actionIndex);
                updateNavArrows();
                refreshAction();

            } else if (v.getId() == R.id.btn_next) {
                EventLogger.logEventWithLabel(getActivity(), CATEGORY_TRACK, StringDecoder.decode("", ""), "");
                if (actionIndex >= -1 + actionList.size()) {
                    return;
                }
                resetCounter();
                actionIndex = (1 + actionIndex);
                updateNavArrows();
                refreshAction();

            } else if (v.getId() == R.id.bg_video_btn) {
                // Recorded so that saveState and any later refreshAction keep the video open.
                playState = 1;
                EventLogger.logEventWithLabel(getActivity(), CATEGORY_TRACK, StringDecoder.decode("", ""), "");
                playVideo();

            } else if (v.getId() == R.id.bg_animation_btn) {
                playState = 0;
                // Only paused, not released, so tapping video again reuses this helper through
                // playVideo's early return.
                if (youtubeUtil != null) {
                    youtubeUtil.pause();
                }
                showInfoPanel();

            } else if (v.getId() == R.id.btn_one) {
                handleMenuAction(primaryAction);

            } else if (v.getId() == R.id.btn_two) {
                handleMenuAction(secondaryAction);

            } else if (v.getId() == R.id.btn_three) {
                openActivityAction();
            }
    }

    /**
     * Frees the frame animation when the fragment itself goes away; the video helper was already
     * released with the view in onDestroyView.
     */
    @Override
    public void onDestroy() {
        if (animationHelper != null) {
            animationHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (youtubeUtil != null) {
            youtubeUtil.release();
            youtubeUtil = null;
        }
    }

    /**
     * Pauses any playing video when the fragment leaves the foreground; the helper is kept, not
     * released.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (youtubeUtil != null) {
            youtubeUtil.pause();
        }
    }

    /**
     * Also caches the screen width that sizes the frame animation.
     */
    @Override
    public int getLayoutId() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        return 2131558520;
    }

    /**
     * Reads the values written by newInstanceWithOptions, plus the workout and list from
     * AppConfig, then applies any restored count, play state and index before refreshAction builds
     * the panel. Without arguments the fields keep their defaults, and refreshAction returns early
     * on the empty list.
     */
    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            source = arguments.getInt(KEY_SOURCE);
            workoutVo = AppConfig.getInstance().workoutVo;
            actionList = AppConfig.getInstance().actionList;
            actionIndex = arguments.getInt(KEY_INDEX);
            actionTime = arguments.getInt(KEY_COUNTDOWN);
            autoPlay = arguments.getBoolean(KEY_AUTO_PLAY);
            actionType = arguments.getInt(KEY_MODE);
            isVideoMode = arguments.getBoolean(KEY_FLAG_ONE);
            showBadge = arguments.getBoolean(KEY_FLAG_TWO);
            isFromPlan = arguments.getBoolean(KEY_FLAG_THREE);
            // The fallback is the same color value that updateBottomButtons treats specially.
            themeColor = arguments.getInt(KEY_COLOR, -10403628);
            if (arguments.containsKey(StringDecoder.decode("", ""))) {
                currentCount = arguments.getInt(StringDecoder.decode("", ""));
            }
            if (arguments.containsKey(StringDecoder.decode("", ""))) {
                playState = arguments.getInt(StringDecoder.decode("", ""));
            }
            // A restored index overrides the KEY_INDEX value read above.
            if (arguments.containsKey(StringDecoder.decode("", ""))) {
                actionIndex = arguments.getInt(StringDecoder.decode("", ""));
            }
        }
        refreshAction();
    }
}
