/*
 * Runs one exercise screen of a workout. It loads the current action from workoutData, animates
 * its frames and plays a three-step countdown. It then counts seconds for timed actions, or
 * repetitions (one every four seconds) otherwise, until the action ends or the user leaves. Two
 * java.util.Timer tasks feed a main-looper Handler: the countdown timer posts MSG_COUNTDOWN each
 * second, and the tick timer advances elapsedSeconds and elapsedCount and posts MSG_TICK,
 * MSG_FRAME or MSG_EXIT. The usual path is initContent, loadActionData, MSG_NEXT_ACTION,
 * onSessionEnded, startCountdown, startExercise, then exitExercise. The pause screen, exit dialog
 * and sound options report back through onActivityResult and the ActivityResultHolder callback.
 */
package app.workout.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.avo.ActionFrame;
import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.cylalor.thirtydaylib.activity.DisLikeFeedbackActivity;
import com.cylalor.thirtydaylib.activity.PauseActivity;
import com.cylalor.thirtydaylib.utils.MySoundUtil;
import com.cylalor.thirtydaylib.views.BtnProgressLayout;

import clicks.ClickListener;
import config.ConfigManager;
import app.workout.ExerciseInfo;
import app.workout4.DebugLog;
import app.workout4.ToastHelper;
import notice.NoticeHelper;
import app.rates.WorkoutPlanUtils;
import speech.SpeechCallback;
import startup.ActivityStartup;
import im.StringDecoder;
import app.thirtyday.ThirtyDayManager;
import tts.SpeechRequest;
import tts.TtsState;
import app.workout2.ActivityResultHolder;
import app.workout2.AnimationFactory;
import app.workout2.AppLog;
import app.workout2.CodeLabels;
import app.workout2.DateFormats;
import app.workout2.EventLimiter;
import utils.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.SoundOptionsLauncher;
import app.workout2.UserPrefs;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

public class DoActionFragment extends BaseActionFragment {
    /**
     * Compared with LWDoActionNewActivity.currFragmentTag in initContent to detect a return from
     * the countdown dialog.
     */
    public static final String TAG = StringDecoder.decode("", "");
    /**
     * Public so the activity can reach the round progress control; it is scaled to seconds in
     * timed mode and to quarter-repetitions in voice-counted repetition mode.
     */
    public BtnProgressLayout actionProgress;

    private ProgressBar progressBar;
    private LinearLayout segmentContainer;
    private View closeButton;
    private ImageView frameImage;
    private TextView timerText;
    private AppCompatTextView nameText;
    private TextView progressText;
    private ImageView nextButton;
    private ImageView hintButton;
    private ImageView tutorialButton;
    private LinearLayout pauseBar;
    private TextView countdownText;
    private View startButton;
    private TextView timeHintText;
    private View restartButton;
    private View exitButton;
    private View backButton;
    private ImageView likeButton;
    private ImageView dislikeButton;
    private View pauseButton;
    private TextView statusText;
    private ImageView progressIcon;
    private ViewGroup rootContainer;

    /**
     * Whole seconds the tick timer has counted for this action. It is pushed to the base class
     * through setStepIndex and copied into workoutData.startTime on every tick.
     */
    public int elapsedSeconds;
    /**
     * From DateFormats.isNumberFirst; it decides whether the premium hint puts the number before
     * or after its label.
     */
    private boolean numberFirst;
    /**
     * True only for standard-level plans when the user has counting enabled. In repetition mode it
     * makes the tick timer drive the frames, announce counts and end the action by itself.
     */
    private boolean isVoiceEnabled;
    /**
     * Set once the motivating toast after the countdown has been shown, so a restart of the
     * countdown does not show it again.
     */
    private boolean isComplete;
    /**
     * Copied from workoutData.isSameLevel() in loadActionData; true means elapsedCount counts
     * seconds rather than repetitions.
     */
    private boolean isTimedMode;
    private boolean isTipShown;
    /**
     * Set by onSessionEnded when the countdown is started. While it is true, further
     * MSG_NEXT_ACTION messages do nothing, and resume() can skip straight to ticking.
     */
    private boolean isFinishRequested;
    /**
     * Marks that the opening announcement has already been requested, so a later loadActionData
     * posts MSG_NEXT_ACTION at once instead of speaking again.
     */
    private boolean isRetryPending;
    /**
     * Set after loadActionData has tried to show the first frame; onSessionEnded uses it to choose
     * between a countdown and an immediate start.
     */
    private boolean isBitmapShown;

    /**
     * Fires once a second, one second after startExercise, on the Timer's own thread. Only
     * stopTimers or a new startExercise cancels it.
     */
    private Timer tickTimer;
    /**
     * Drives the 3-2-1 countdown; it is cancelled and cleared by the handler when the countdown
     * reaches zero.
     */
    private Timer countdownTimer;


    /**
     * Seconds done in timed mode, or repetitions done in repetition mode. For example, with a time
     * of 12 in repetition mode it goes 1, 2, … at elapsedSeconds 1, 5, 9, …
     */
    private int elapsedCount;

    /**
     * Refreshes the timer text and progress bars from elapsedCount.
     */
    private final int MSG_TICK = 0;
    /**
     * Shows the bitmap at frameIndex and may reschedule itself with the frame's own rate.
     */
    private final int MSG_FRAME = 1;
    /**
     * Ends the action through exitExercise. It is sent from the tick timer thread so the work runs
     * on the main looper.
     */
    private final int MSG_EXIT = 2;
    /**
     * One step of the pre-start countdown.
     */
    private final int MSG_COUNTDOWN = 3;
    /**
     * Handled by onSessionEnded, which starts the countdown unless one was already requested.
     */
    private final int MSG_NEXT_ACTION = 4;

    /**
     * Replaced in loadActionData by workoutData.getFrameUrls(); only its size is used, to wrap
     * frameIndex in MSG_FRAME.
     */
    private ArrayList<String> imagePaths = new ArrayList();
    private final int STATE_ACTIVE = 10;
    private final int STATE_PAUSED = 11;
    /**
     * The pause button briefly stores 3 here, which matches neither constant, so checks against
     * STATE_PAUSED treat it as running.
     */
    private int playState = STATE_ACTIVE;
    /**
     * When true, MSG_FRAME and MSG_COUNTDOWN are ignored and the tick timer skips its work. The
     * timers themselves keep running until stopTimers.
     */
    private boolean stopped = false;
    /**
     * Next bitmap to show. MSG_FRAME wraps it to 0 once it passes the last image index.
     */
    private int frameIndex = 0;
    /**
     * Holds the last runnable posted by scheduleSpeech; it is not removed from the handler
     * anywhere in this class.
     */
    private Runnable loadTask;
    /**
     * Whether ThirtyDayManager reports workout data; only then does the tick timer schedule the
     * coach tip at repetition 2.
     */
    private boolean isSubscribed = false;
    /**
     * Set by seekToSecond so the next loadActionData keeps isPausedState as it is; resetState
     * clears it again.
     */
    private boolean isRestored = false;
    /**
     * Passed to finishAction by exitExercise. It becomes true when the tick timer sees the action
     * run past its last second or repetition.
     */
    private boolean hasRestarted = false;
    /**
     * Steps left in the pre-start countdown. It is decremented after each MSG_COUNTDOWN, so it
     * ends at -1 once ticking has started.
     */
    private int countdownLeft = 3;
    /**
     * Cleared only while resetAndReload re-runs initContent, so a reload shows the action without
     * starting the countdown.
     */
    private boolean isAllowResume = true;
    /**
     * True from loading until the countdown finishes. While it is true, the frame loop keeps
     * rescheduling itself even in voice-counted repetition mode, where the tick timer otherwise
     * drives the frames.
     */
    private boolean isPausedState;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_do_action;
    }


    @Override
    public void bindViews() {
        // Caches every view once. initContent and the handler rely on these fields being set
        // before they run.
        progressBar = (ProgressBar) findView(R.id.progress_bar);
        segmentContainer = (LinearLayout) findView(R.id.layout_segment);
        closeButton = findView(R.id.button_close);
        hintButton = (ImageView) findView(R.id.button_hint);
        tutorialButton = (ImageView) findView(R.id.button_tutorial_tip);
        // The tutorial tip button is shown only while UserPrefs reports the countdown tip enabled;
        // bindActivityListener turns that preference off.
        tutorialButton.setVisibility(UserPrefs.isCountdownTipEnabled(getActivity()) ? View.VISIBLE : View.GONE);
        frameImage = (ImageView) findView(R.id.image_action_frame);

        timerText = (TextView) findView(R.id.text_time);
        timerText.setTypeface(FontCache.getInstance().getAssetFontJ(getActivity()));

        nameText = (AppCompatTextView) findView(R.id.text_action_name);
        nameText.setTypeface(FontCache.getInstance().getAssetFontI(getActivity()));
        progressText = (TextView) findView(R.id.tv_action_progress);
        nextButton = (ImageView) findView(R.id.button_next_action);

        pauseBar = (LinearLayout) findView(R.id.layout_pause_bar);

        countdownText = (TextView) findView(R.id.text_countdown);
        startButton = findView(R.id.button_start);

        rootContainer = (ViewGroup) findView(R.id.layout_root);

        restartButton = findView(R.id.layout_restart);
        exitButton = findView(R.id.text_exit);
        backButton = findView(R.id.button_back);

        timeHintText = (TextView) findView(R.id.first_time_hint);
        timeHintText.setTypeface(FontCache.getInstance().getAssetFontI(getActivity()));
        likeButton = (ImageView) findView(R.id.iv_like_btn);
        dislikeButton = (ImageView) findView(R.id.iv_dislike_btn);
        actionProgress = (BtnProgressLayout) findView(R.id.action_progress);

        pauseButton = findView(R.id.layout_pause);
        statusText = (TextView) findView(R.id.text_status);
        statusText.setTypeface(FontCache.getInstance().getAssetFontF(getActivity()));
        progressIcon = (ImageView) findView(R.id.image_progress);

        TextView continueText = (TextView) findView(R.id.text_continue);
        continueText.setTypeface(FontCache.getInstance().getAssetFontJ2(getActivity()));
        TextView go = (TextView) findView(R.id.text_go);
        go.setTypeface(FontCache.getInstance().getAssetFontJ2(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        DebugLog.log(getLogTag(), StringDecoder.decode("", ""));

        // Each value read here matches one written in onSaveInstanceState. A key added to one
        // method must be added to the other.
        if (savedInstanceState != null) {
            hasRestarted = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);
            elapsedSeconds = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);
            // Hands the restored seconds back to the base class at once, as the tick timer does on
            // every tick.
            setStepIndex(elapsedSeconds);

            elapsedCount = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);

            frameIndex = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);

            countdownLeft = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);

            isComplete = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);

            isTipShown = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);

            isFinishRequested = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);

            isRetryPending = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);

            isBitmapShown = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);
        }
        // The fields are restored before super.onActivityCreated runs, so any content setup
        // started from there sees the saved counters.
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        DebugLog.log(getLogTag(), StringDecoder.decode("", "") + requestCode + StringDecoder.decode("", "") + resultCode);
        if (!isAdded()) {
            return;
        }
        // 9980 only shows a feedback notice; 9999 is the pause screen started by the pause button.
        if (requestCode == 9980) {
            NoticeHelper.show(getActivity(), rootContainer, getString(R.string.toast_feedback_text, ""));
        } else if (requestCode == 9999) {
            // Unblocks the frame loop and tick timer, which skip work while paused.
            playState = STATE_ACTIVE;
            if (resultCode == 1000) {
                // Result 1000 reloads the current action from scratch with the pause bar visible.
                resetAndReload();
            } else if (resultCode == 1001) {
                ((LWDoActionNewActivity) getActivity()).showActionFragment();
                // Result 1001 returns to the action view and then lets the activity handle back
                // navigation.
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every field written here is read back in onActivityCreated under the same key.
        outState.putInt(StringDecoder.decode("", ""), elapsedSeconds);

        outState.putInt(StringDecoder.decode("", ""), elapsedCount);

        outState.putInt(StringDecoder.decode("", ""), frameIndex);

        outState.putInt(StringDecoder.decode("", ""), countdownLeft);

        outState.putBoolean(StringDecoder.decode("", ""), isComplete);

        outState.putBoolean(StringDecoder.decode("", ""), isTipShown);

        outState.putBoolean(StringDecoder.decode("", ""), isFinishRequested);

        outState.putBoolean(StringDecoder.decode("", ""), isRetryPending);

        outState.putBoolean(StringDecoder.decode("", ""), isBitmapShown);
        outState.putBoolean(StringDecoder.decode("", ""), hasRestarted);
    }

    @Override
    public void onResume() {
        DebugLog.log(getLogTag(), StringDecoder.decode("", ""));
        super.onResume();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both timers so their background threads stop posting messages after the fragment
        // is gone.
        stopTimers();
        DebugLog.log(getLogTag(), StringDecoder.decode("", ""));

    }
    @Override
    public void initContent() {
        super.initContent();
        // Cleared first so the frame loop can run again after an earlier pause or reload set it.
        stopped = false;

        if (!isReady()) {
            AppLog.logError(TAG, StringDecoder.decode("", ""));
            return;
        }

        int levelPos = ExerciseHelper.getLevelPosition(getActivity());
        int baseId = WorkoutPlanUtils.toBasePlanId(levelPos);
        // Voice counting is allowed only when the level position is 0 and the base plan id is
        // neither a plan category nor in the special range; otherwise it is forced off regardless
        // of the preference.
        boolean isStandardLevel = !WorkoutPlanUtils.isPlanCategory(baseId)
                && !WorkoutPlanUtils.isSpecialRange(baseId)
                && levelPos == 0;

        isVoiceEnabled = isStandardLevel ? UserPrefs.isCountingEnabled(getActivity()) : false;

        numberFirst = DateFormats.isNumberFirst();

        // Installs the ActivityResultHolder callback again on every initContent, so the newest
        // instance handles pause and exit dialog results.
        registerResultListener();

        // form activity with complete dialog
        if ((getActivity() != null && ((LWDoActionNewActivity) getActivity()).showCompleteDialog)) {
            // Takes back the workoutData saved before the complete dialog, loads it without
            // resetting counters or starting the countdown, and stops animation.
            workoutData = ActivityResultHolder.INSTANCE.getPendingResult();
            loadActionData(false, false, false);
            pause();
        } else if (!ActivityResultHolder.INSTANCE.isResultReceived() && !ActivityResultHolder.INSTANCE.isResultHandled()) {
            // form activity with countdown dialog
            if (getActivity() != null && ((LWDoActionNewActivity) getActivity()).currFragmentTag.equals(TAG)) {
                // Returning from the countdown dialog: the saved state is kept, the tag is cleared
                // so the branch runs once, and the countdown restarts.
                loadActionData(false, true, true);
                ((LWDoActionNewActivity) getActivity()).currFragmentTag  = "";
                resumeExercise();
            } else {
                // Fresh start: counters are reset and the announcement then the countdown follow.
                loadActionData(true, true, true);
            }
        } else  {
            // other activity
            loadActionData(false, false, true);
            pause();
        }

        // Pause button and round progress appear when the screen counts by itself (voice counting
        // or timed mode). Otherwise the user ends the action with the start button.
        if (isVoiceEnabled) {
            actionProgress.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            progressIcon.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
        } else if (isTimedMode) {
            actionProgress.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            progressIcon.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
        } else {
            actionProgress.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            progressIcon.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
        }

        startButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View button) {
                if (!isAdded()) {
                    return;
                }
                // The start button finishes the action rather than starting it; it is only visible
                // in uncounted repetition mode.
                exitExercise();
            }
        });

        restartButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View button) {
                AppLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                onRestartRequested();
            }
        });
        exitButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View button) {
                AppLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                exitExercise();
            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!isReady()) {
                        return;
                    }
                    // The exercise id becomes the event label before the info page opens; any
                    // failure is swallowed.
                    int id = workoutData.getCurrentInfo().exerciseId;
                    EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "" + id);
                    ((LWDoActionNewActivity) getActivity()).showExerciseInfo(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isReady()) {
                    return;
                }
                EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                // The next-action button opens the options flow through bindActivityListener, not
                // a direct skip.
                bindActivityListener();
            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) {
                    return;
                }

                // Without a count there is nothing to pause, so the pause button ends the action
                // instead.
                if (!isVoiceEnabled && !isTimedMode) {
                    exitExercise();
                    return;
                }

                EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                try {
                    // Neither active nor paused while the pause screen is being opened
                    playState = 3;
                    CodeLabels.logAndNotify(getActivity(), StringDecoder.decode("", ""), ExerciseHelper.getDayPosition(getActivity()) + StringDecoder.decode("", "") + workoutData.getIndex() + StringDecoder.decode("", "") + workoutData.currentAction.actionId);
                    speaking = false;
                    if (getActivity() != null) {
                        // Saves workoutData in ActivityResultHolder so the pause screen and a
                        // later initContent can pick up the same session.
                        ActivityResultHolder.INSTANCE.setPendingResult(workoutData);
                    }
                    // The pause screen reports back through onActivityResult with request code
                    // 9999; 1000 reloads and 1001 leaves.
                    PauseActivity.startForResult(DoActionFragment.this, 9999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                actionProgress.stop();
                // Set after the pause screen launches. The tick timer and frame loop then idle
                // until onActivityResult sets STATE_ACTIVE.
                playState = STATE_PAUSED;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Exceptions from a detached fragment's missing activity are swallowed.
                    getActivity().onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) {
                    return;
                }
                ((LWDoActionNewActivity) getActivity()).showExerciseInfo(false);
            }
        });

        bindFeedbackButtons();
        bindNavigationButtons();

        // Posted to a later turn of the message loop, so the segment widths are built after
        // initContent returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setupProgressBars();
            }
        });

        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            // Runs app startup and configuration setup with the hosting activity each time content
            // is initialised.
            ActivityStartup.run(activity);
            ConfigManager.init(activity);
        }
    }

    /**
     * Shows both thumb buttons and binds them to EventLimiter counts keyed by workout id, day
     * (1-based), action index and action id.
     */
    private void bindFeedbackButtons() {

        if (!isAdded()) {
            return;
        }
        dislikeButton.setVisibility(View.VISIBLE);
        likeButton.setVisibility(View.VISIBLE);
        updateButtonIcons();


        dislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReady()) {
                    return;
                }
                pulseView(dislikeButton);
                // User plan ids are reduced by adjustTimeOffset before use, the same way
                // updateButtonIcons builds the key.
                long workId = adjustTimeOffset(workoutData.workout.getWorkoutId());
                int day = ExerciseHelper.getDayPosition(getActivity()) + 1;
                int index = workoutData.getIndex();
                int actionId = workoutData.getCurrentAction().actionId;
                EventLimiter.markOnce(getActivity(), workId, day, index, actionId);
                updateButtonIcons();
                int count = EventLimiter.getCount(getActivity(), workId, day, index, actionId);
                // The dislike icon is selected when the count is 2, per updateButtonIcons, and
                // that is when the feedback screen opens.
                if (count == 2) {
                    //  提交负面反馈
                    DisLikeFeedbackActivity.launch(getActivity(), workId, day, index, actionId);
                }
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReady()) {
                    return;
                }
                pulseView(likeButton);
                long workId = adjustTimeOffset(workoutData.workout.getWorkoutId());
                int day = ExerciseHelper.getDayPosition(getActivity()) + 1;
                int index = workoutData.getIndex();
                int actionId = workoutData.getCurrentAction().actionId;
                // Recorded with markRetry; the icons are then refreshed from the stored count.
                EventLimiter.markRetry(getActivity(), workId, day, index, actionId);
                updateButtonIcons();
            }
        });
    }

    private void refreshHeader() {
        // Update time & name
        timerText.setVisibility(View.VISIBLE);
        // Typeface for the countdown digits is set here, on every reload, rather than in
        // bindViews.
        countdownText.setTypeface(FontCache.getInstance().getAssetFontJ(getActivity()));
        ExerciseHelper.setTextOrEmpty(nameText, workoutData.getCurrentInfo().name.trim());
        // Redraws the timer text from the current elapsedCount, so a restored session shows its
        // saved progress.
        updateCountdownText(elapsedCount);
    }

    @SuppressLint("")
    private void loadActionData(boolean load, boolean isFirst, final boolean coach) {
        if (!isReady()) {
            return;
        }

        // A session positioned by seekToSecond keeps its isPausedState; any other load treats
        // frames as free-running until the countdown ends.
        if (!isRestored) {
            isPausedState = true;
        }

        isSubscribed = ThirtyDayManager.hasWorkoutData(getActivity());
        isTimedMode = workoutData.isSameLevel();

        if (TextUtils.isEmpty(workoutData.getCurrentName(getActivity()))) {
            // The info button is hidden when the action has no name to look up.
            hintButton.setVisibility(View.GONE);
        } else {
            hintButton.setVisibility(View.VISIBLE);
        }
        // Reset image resource

        frameImage.setImageResource(android.R.color.transparent);

        // Image Path
        imagePaths = workoutData.getFrameUrls();

        // Get current action
        ExerciseInfo info = workoutData.getCurrentInfo();
        ActionListVo action = workoutData.getCurrentAction();

        // Returns before any reset or animation when the current action cannot be resolved,
        // leaving the screen blank.
        if (info == null || action == null) {
            return;
        }
        // Check if model need to be reset
        if (load) {
            resetState();
        }

        Bitmap bitmap;
        try {
            // Shows frame frameIndex at once and advances the index, so the frame loop continues
            // from the next one. Decoding errors, including out-of-memory errors, are swallowed.
            bitmap = workoutData.getBitmap(getActivity(), frameIndex);
            if (bitmap != null && !bitmap.isRecycled()) {
                frameImage.setImageBitmap(bitmap);
                frameIndex += 1;
            }
        } catch (Exception | java.lang.Error e) {
            e.printStackTrace();
        }
        isBitmapShown = true;
        // Start frame animation
        messageHandler.removeMessages(MSG_FRAME);
        messageHandler.sendEmptyMessage(MSG_FRAME);

        // Tick if need
        if (isFinishRequested && countdownLeft <= 0) {
            if (isFirst) {
                startExercise();
            }
        }

        if (isAllowResume && coach) {
            // The announcement path is taken only when ToastHelper.canShow reports false;
            // otherwise MSG_NEXT_ACTION goes out at once.
            if (!ToastHelper.INSTANCE.canShow(getActivity())) {

                if (isRetryPending) {
                    messageHandler.removeMessages(MSG_NEXT_ACTION);
                    messageHandler.sendEmptyMessage(MSG_NEXT_ACTION);
                } else {
                    isRetryPending = true;
                    speaking = true;
                    if (TtsState.getInstance().isAvailable(getActivity())) {
                        SpeechCallback tts = new SpeechCallback() {
                            @Override
                            public void onSpeechDone(String text) {
                                if (!isAdded()) {
                                    return;
                                }
                                // Continues only when the finished utterance matches the announced
                                // time, so other speech does not start the countdown early.
                                if (matchesTime(text)) {
                                    speaking = false;
                                    messageHandler.removeMessages(MSG_NEXT_ACTION);
                                    messageHandler.sendEmptyMessage(MSG_NEXT_ACTION);
                                }
                            }
                        };
                        announceStatus(tts);

                        // Fallback after 5000 ms if speech never reports back. A second
                        // MSG_NEXT_ACTION is harmless because onSessionEnded returns once
                        // isFinishRequested is set.
                        messageHandler.sendEmptyMessageDelayed(MSG_NEXT_ACTION, 5000);
                    } else {
                        speaking = false;
                        messageHandler.removeMessages(MSG_NEXT_ACTION);
                        messageHandler.sendEmptyMessage(MSG_NEXT_ACTION);
                    }
                }
            } else {
                messageHandler.removeMessages(MSG_NEXT_ACTION);
                messageHandler.sendEmptyMessage(MSG_NEXT_ACTION);
            }
        }

        refreshHeader();

        // Update action position
        int step = workoutData.getIndex() + 1;
        if (step > workoutData.actionList.size()) {
            step = workoutData.actionList.size();
        }
        progressText.setText(step + StringDecoder.decode("", "") + workoutData.actionList.size());

        // Only premium repetition actions show the hint, with half of the action time; a time of
        // 20 shows 10, placed before or after the label by numberFirst.
        if (info.isPremium && !workoutData.isSameLevel()) {
            timeHintText.setVisibility(View.VISIBLE);
            String hint = getString(R.string.lw_times_per_second) + StringDecoder.decode("", "") + action.time / 2;
            if (numberFirst) {
                hint = action.time / 2 + StringDecoder.decode("", "") + getString(R.string.lw_times_per_second);
            }
            timeHintText.setText(hint);
        } else {
            timeHintText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the restart and exit controls. Restart is dimmed to 0.3 alpha and disabled on the
     * first action of the list.
     */
    private void bindNavigationButtons() {

        if (!isReady()) {
            return;
        }

        restartButton.setEnabled(true);
        restartButton.setAlpha(1f);
        exitButton.setVisibility(View.VISIBLE);
        if (workoutData.getIndex() == 0) {
            restartButton.setEnabled(false);
            restartButton.setAlpha(0.3f);
        }
        // Replaces the exit listener set in initContent, so this logged version is the one in
        // effect.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isReady()) {
                    return;
                }
                EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                try {
                    exitExercise();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Replaces the earlier restart listener, dropping its error log.
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRestartRequested();
            }
        });
    }

    /**
     * Runs once from initContent and again on every MSG_TICK. The main bar counts 100 units per
     * action, so 10 actions with index 3 give max 1000 and progress 300.
     */
    private void setupProgressBars() {
        if (!isReady()) {
            return;
        }
        int total = workoutData.actionList.size();
        progressBar.setMax(total * 100);
        progressBar.setProgress(workoutData.getIndex() * 100);

        // Set second progress
        int actionTime = workoutData.getCurrentAction().time;
        // In timed or voice mode the secondary bar adds the fraction of the current action done.
        // For example, 15 of 30 adds 50, giving 350; the actionTime check avoids dividing by zero.
        if (workoutData.isSameLevel() || isVoiceEnabled) {
            progressBar.setSecondaryProgress(0);
            if (actionTime != 0) {
                progressBar.setSecondaryProgress(progressBar.getProgress() + elapsedCount * 100 / actionTime);
            }
        } else {
            progressBar.setSecondaryProgress(0);
        }


        if (segmentContainer == null) {
            return;
        }

        // Too many actions for separate segments: plain background instead
        if (total > 20) {
            segmentContainer.setBackgroundColor(0xd0d8d8d8);
        } else {
            // Splits the screen width evenly, and the last segment takes the remainder. A 1080 px
            // width and 7 actions give 154 px each and 1080 - 6 × 154 = 156 px for the last.
            int segmentWidth = (int) (getResources().getDisplayMetrics().widthPixels / (float) total);
            segmentContainer.removeAllViews();
            for (int i = 0; i < total; i++) {
                View segmentLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_segment_item, null);
                if (i == 0) {
                    segmentLayout.setLayoutParams(new ViewGroup.LayoutParams(segmentWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                    // The first segment hides its right-hand part.
                    segmentLayout.findViewById(R.id.segment_right).setVisibility(View.GONE);
                } else if (i == total - 1) {
                    segmentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels - segmentWidth * (total - 1),
                            ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    segmentLayout.setLayoutParams(new ViewGroup.LayoutParams(segmentWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                segmentContainer.addView(segmentLayout);
            }
        }
    }

    private void updateCountdownText(int elapsedCounts) {
        // Timed mode shows the seconds left, clamped at 0 (the -1 and +1 cancel out). Repetition
        // mode shows the repetition target, or with voice counting the repetitions done over the
        // target.
        int actionTime = workoutData.getCurrentAction().time;
        if (workoutData.isSameLevel()) {
            timerText.setText(ExerciseHelper.formatTime(Locale.ENGLISH, Math.max(0, actionTime - elapsedCounts - 1 + 1), true));
        } else {
            long displayed = workoutData.getCurrentAction().time;
            if (isVoiceEnabled) {
                // The expression reduces to elapsedCounts. For example, time 12 and 5 done give 12
                // - 8 + 1 = 5, clamped at 0.
                displayed = actionTime - (actionTime - elapsedCounts + 1) + 1;
                if (displayed < 0) {
                    displayed = 0;
                }
            }
            if (isVoiceEnabled) {
                String timeText = displayed + StringDecoder.decode("", "") + actionTime;
                SpannableString ss = new SpannableString(timeText);
                // Shrinks the part from the separator through the total to 0.63 of the size, so
                // the count done stands out.
                ss.setSpan(new RelativeSizeSpan(0.63f), timeText.indexOf(StringDecoder.decode("", "") + actionTime), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                timerText.setText(ss);
            } else {
                timerText.setText(StringDecoder.decode("", "") + displayed);
            }
        }
    }

    private void refreshCountdown(int counts) {
        if (!isReady()) {
            return;
        }
        updateCountdownText(counts);
    }

    /**
     * Speaks text only when it is non-empty, the fragment is ready and both coach-tip settings
     * allow it. The cancel flag is passed to ToastHelper.showRequest, and playTone is not used.
     */
    private void speakText(final String text, boolean cancel, boolean playTone) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!isReady()) {
            return;
        }
        if (!UserPrefs.isCoachTipEnabled(getActivity())) {
            return;
        }

        if (ExerciseHelper.isCoachTipEnabled(getActivity())) {
            speaking = true;
            ToastHelper.INSTANCE.showRequest(getActivity(), new SpeechRequest(text, 1), cancel, new SpeechCallback() {
                @Override
                public void onSpeechDone(String text2) {
                    // Clears speaking only when the spoken text matches case-insensitively. The
                    // tick timer avoids speaking counts while speaking is true.
                    if (text != null && text2 != null && isAdded() && TextUtils.equals(text2.toLowerCase(), text.toLowerCase())) {
                        speaking = false;
                    }
                }
            }, true);
            // Marks the tip as given, so scheduleSpeech does nothing for the rest of this action
            // unless resetState clears it.
            isTipShown = true;
        }
    }


    /**
     * Handler for MSG_NEXT_ACTION. It runs at most once per action because isFinishRequested stays
     * set until resetState.
     */
    private void onSessionEnded() {
        if (!isAdded()) {
            return;
        }
        if (isFinishRequested) {
            return;
        }

        isFinishRequested = true;

        // If loading never reached the first frame, ticking starts at once with the countdown
        // marked done, skipping 3-2-1.
        if (!isBitmapShown) {
            startExercise();
            countdownLeft = 0;
            ToastHelper.INSTANCE.show(getActivity(), getString(R.string.lw_you_can_do_it), true);
            isComplete = true;
            return;
        }

        startCountdown();
    }

    /**
     * Posts the current coach tip to the main looper. It is skipped when there is no workout data
     * or a tip was already spoken; `all` becomes speakText's cancel flag.
     */
    private void scheduleSpeech(final boolean all) {
        if (!isReady()) {
            return;
        }
        if (!ThirtyDayManager.hasWorkoutData(getActivity())) {
            return;
        }

        if (isTipShown) {
            return;
        }
        loadTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isReady()) {
                        return;
                    }
                    if (!ExerciseHelper.isCoachTipEnabled(getActivity())) {
                        return;
                    }
                    if (!TextUtils.isEmpty(workoutData.currentTip)) {
                        speakText(workoutData.currentTip, all, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        messageHandler.post(loadTask);
    }

    /**
     * All view work for the timers runs here on the main looper. Each message is ignored while the
     * fragment is not ready.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isReady()) {
                return;
            }

            if (msg.what == MSG_NEXT_ACTION) {
                onSessionEnded();
            } else if (msg.what == MSG_TICK) {
                if (playState == STATE_PAUSED) {
                    return;
                }
                if (!isReady()) {
                    return;
                }
                int maxProgress = 0;
                int currentProgress = 0;
                if (!isTimedMode && isVoiceEnabled) {
                    // In voice-counted repetition mode the round progress runs in quarter steps,
                    // four per repetition, to match the four-second repetition; a time of 12 gives
                    // a max of 48.
                    maxProgress = workoutData.getCurrentAction().time * 4;
                    actionProgress.setMaxProgress(maxProgress);
                } else {
                    maxProgress = workoutData.getCurrentAction().time;
                    actionProgress.setMaxProgress(maxProgress);
                }
                if (workoutData.getCurrentAction() != null) {
                    currentProgress = elapsedCount;
                    refreshCountdown(currentProgress);
                    setupProgressBars();
                }
            } else if (msg.what == MSG_FRAME) {
                if (stopped) {
                    return;
                }
                if (playState == STATE_PAUSED) {
                    return;
                }
                // Wraps to the first frame once the index passes the last image path.
                if (frameIndex > imagePaths.size() - 1) {
                    frameIndex = 0;
                }
                try {
                    Bitmap bitmap = workoutData.getBitmap(getActivity(), frameIndex);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        frameImage.setImageBitmap(bitmap);
                    }
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The loop reschedules itself only in timed mode, without voice, or before the
                // countdown ends. In voice-counted repetition mode after the countdown, the tick
                // timer sets frameIndex and sends MSG_FRAME itself.
                if (isReady() && (isTimedMode || !isVoiceEnabled || isPausedState)) {
                    ActionFrames frames = workoutData.getCurrentFrames();
                    if (frames != null && frames.mActionFrames != null && frameIndex < frames.mActionFrames.size()) {
                        ActionFrame frame = frames.mActionFrames.get(frameIndex);
                        messageHandler.removeMessages(MSG_FRAME);
                        // The delay is the per-frame rate from the action's frame list. The loop
                        // stops when frameIndex is past that list.
                        messageHandler.sendEmptyMessageDelayed(MSG_FRAME, frame.getRate());
                    }
                }
                frameIndex++;
            } else if (msg.what == MSG_EXIT) {
                exitExercise();
            } else if (msg.what == MSG_COUNTDOWN) {
                // A pause or reload sets stopped, which freezes the countdown without cancelling
                // its timer; resume clears it.
                if (stopped) {
                    return;
                }
                try {
                    // Show countdown animation
                    if (countdownLeft > 0) {
                        // Shows 3, 2 and 1 at 0, 1 and 2 seconds; the fourth message, at 3
                        // seconds, starts the exercise.
                        countdownText.setText(countdownLeft + "");
                        DebugLog.log(getLogTag(), StringDecoder.decode("", "") + countdownLeft);

                        int screenCenter = getActivity().getResources().getDisplayMetrics().heightPixels / 2;
                        // Animates the digit towards the vertical screen centre.
                        AnimationFactory.buildAnimator(countdownText, countdownText.getTextSize(), screenCenter).start();

                        ToastHelper.INSTANCE.show(getActivity(), countdownLeft + "", true);
                    }
                    // Exercise
                    else {
                        // Ends the free-running frame phase; from here voice-counted repetition
                        // mode is driven by the tick timer.
                        isPausedState = false;
                        // Update frames
                        frameIndex = 0;
                        if (!isTimedMode && isVoiceEnabled) {
                            messageHandler.removeMessages(MSG_FRAME);
                            messageHandler.sendEmptyMessage(MSG_FRAME);
                        }
                        startExercise();
                        if (!isComplete) {
                            ToastHelper.INSTANCE.show(getActivity(), getString(R.string.lw_you_can_do_it), true);
                            isComplete = true;
                        }
                        pauseBar.setVisibility(View.GONE);
                        // The countdown timer cancels itself from the handler once ticking has
                        // begun.
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    // Runs on both branches, so countdownLeft ends at -1, which the `<= 0` checks
                    // elsewhere treat as finished.
                    countdownLeft--;
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.logError(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        }
    };

    /**
     * Scales the view to 1.2 over 120 ms and back over 120 ms. The listener is cleared first, so
     * the return animation does not trigger it again.
     */
    private void pulseView(final View view) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(120).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.animate().setListener(null);
                view.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
            }
        }).start();
    }

    /**
     * Cancels both timers but leaves the fields set; startExercise and startCountdown cancel any
     * old instance before creating a new one.
     */
    private void stopTimers() {
        if (tickTimer != null) {
            tickTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Opens the activity's options flow, turns off the countdown tip for good, and pauses the
     * count until the callback arrives.
     */
    private void bindActivityListener() {
        if (!isReady()) {
            return;
        }
        if (!(getActivity() instanceof LWDoActionNewActivity)) {
            return;
        }
        tutorialButton.setVisibility(View.GONE);
        UserPrefs.setCountdownTipEnabled(getActivity(), false);

        ((LWDoActionNewActivity) getActivity()).requestReward(new SoundOptionsLauncher.OptionsCallback() {
            @Override
            public void onOptionsResult(boolean soundOn, boolean tts, boolean hintSound) {
                if (!isAdded()) {
                    return;
                }
                // The options result always resumes ticking; sound on also re-sends
                // MSG_NEXT_ACTION.
                resumeTicking(soundOn);
                if (hintSound) {
                    ((LWDoActionNewActivity) getActivity()).initWorkout();
                    resetAndReload();
                } else if (tts) {
                    resetAndReload();
                }
            }
        });

        speaking = false;

        actionProgress.stop();
        // Pauses only from the active state, so the placeholder value 3 used by the pause button
        // is left alone.
        if (playState == STATE_ACTIVE) {
            playState = STATE_PAUSED;
        }
    }

    /**
     * Leaves the paused state and restarts the frame loop unless a countdown is still pending
     * after the first frame. The loop also restarts while frames are free-running.
     */
    private void resumeTicking(boolean speak) {
        if (playState == STATE_PAUSED) {
            playState = STATE_ACTIVE;
            if ((isTimedMode || !isVoiceEnabled) && !(isBitmapShown && countdownLeft > 0)) {
                messageHandler.removeMessages(MSG_FRAME);
                messageHandler.sendEmptyMessage(MSG_FRAME);
            }
            if (isPausedState) {
                messageHandler.removeMessages(MSG_FRAME);
                messageHandler.sendEmptyMessage(MSG_FRAME);
            }
        }
        // Speak
        if (speak) {
            messageHandler.removeMessages(MSG_NEXT_ACTION);
            messageHandler.sendEmptyMessage(MSG_NEXT_ACTION);
        }
    }

    /**
     * Fires at once and then every second; the message handler does the work and cancels the timer
     * at zero.
     */
    private void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = MSG_COUNTDOWN;
                // The countdown value in msg.obj is a snapshot; the handler reads the
                // countdownLeft field instead.
                msg.obj = countdownLeft;
                messageHandler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    /**
     * Ids accepted by WorkoutPlanUtils.isUserPlanId are reduced by 40000 before building feedback
     * keys; other ids pass through unchanged.
     */
    private long adjustTimeOffset(long time) {
        return WorkoutPlanUtils.isUserPlanId((int) time) ? time - 40000 : time;
    }

    private void onRestartRequested() {
        if (!isReady()) {
            return;
        }
        EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
        DebugLog.log(TAG, StringDecoder.decode("", ""));

        try {
            ((LWDoActionNewActivity) getActivity()).finishAction(false, true);
            playState = STATE_ACTIVE;
            resetAndReload();
            resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerResultListener() {
        ActivityResultHolder.INSTANCE.setCallback(new ActivityResultHolder.ResultCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (!isAdded()) {
                    return;
                }
                // Results are ignored unless the activity is showing its pause or exit dialog, so
                // dialogs handled elsewhere do not resume this screen.
                if (getActivity() != null && !((LWDoActionNewActivity) getActivity()).showPauseDialog && !((LWDoActionNewActivity) getActivity()).showExitDialog) {
                    return;
                }

                if (requestCode == 9999) {
                    // Dialog Pause
                    if (resultCode == 1002 && ((LWDoActionNewActivity) getActivity()).showPauseDialog) {
                        ((LWDoActionNewActivity) getActivity()).showPauseDialog = false;
                        resumeExercise();
                    }
                } else if (requestCode == LWDoActionNewActivity.REQUEST_CODE_EXIT) {
                    // Any non-zero exit result records a quit. A zero result with the exit dialog
                    // shown returns to the action and restarts the countdown.
                    if (resultCode != 0) {
                        // Dialog Exit
                        // Quit
                        ((LWDoActionNewActivity) getActivity()).recordQuit();
                    } else if (((LWDoActionNewActivity) getActivity()).showExitDialog) {
                        // Continue
                        ((LWDoActionNewActivity) getActivity()).showExitDialog = false;
                        ((LWDoActionNewActivity) getActivity()).showActionFragment();
                        resumeExercise();
                    }
                }
            }
        });
    }

    /**
     * A soft pause: the tick and frame messages are dropped and stopped makes the still-running
     * timers idle. Counters and timers are kept for resume.
     */
    @Override
    public void pause() {

        try {
            stopped = true;
            // remove message
            messageHandler.removeMessages(MSG_TICK);
            messageHandler.removeMessages(MSG_FRAME);
            // stop timer
            actionProgress.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A hard stop: the round progress goes to zero, both timers are cancelled and pending tick,
     * frame and next-action messages are removed. The listener then gets a progress of 1.
     */
    private void pauseExercise() {
        DebugLog.log(getLogTag(), StringDecoder.decode("", ""));
        try {
            actionProgress.setCurrentProgress(0);
            actionProgress.stop();
            stopTimers();
            messageHandler.removeMessages(MSG_TICK);
            messageHandler.removeMessages(MSG_FRAME);
            messageHandler.removeMessages(MSG_NEXT_ACTION);
            if (listener != null) {
                listener.onProgress(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopped = true;
    }

    /**
     * Reloads the current action with the countdown and announcement held back (isAllowResume
     * false), then shows the pause bar. stopped is set last, so the frame loop and countdown stay
     * frozen until resume.
     */
    private void resetAndReload() {
        try {
            actionProgress.setCurrentProgress(0);
            actionProgress.stop();
            stopTimers();
            messageHandler.removeMessages(MSG_TICK);
            messageHandler.removeMessages(MSG_FRAME);
            // re-init and reset content
            isAllowResume = false;
            initContent();
            isAllowResume = true;
            pauseBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopped = true;
    }


    @Override
    public void resume() {
        // Does nothing when workoutData or its list is missing, or when the index is past the last
        // action.
        if (!(workoutData == null || workoutData.actionList == null || workoutData.getIndex() >= workoutData.actionList.size())) {
            stopped = false;
            // Once the countdown has run, ticking restarts directly. Before that, frames and
            // MSG_NEXT_ACTION restart, though onSessionEnded ignores MSG_NEXT_ACTION once the
            // countdown was requested.
            if (isFinishRequested) {
                if (countdownLeft <= 0) {
                    startExercise();
                } else {
                    messageHandler.removeMessages(MSG_FRAME);
                    messageHandler.sendEmptyMessage(MSG_FRAME);

                    messageHandler.removeMessages(MSG_NEXT_ACTION);
                    messageHandler.sendEmptyMessage(MSG_NEXT_ACTION);
                }
            } else {
                messageHandler.removeMessages(MSG_FRAME);
                messageHandler.sendEmptyMessage(MSG_FRAME);

                messageHandler.removeMessages(MSG_NEXT_ACTION);
                messageHandler.sendEmptyMessage(MSG_NEXT_ACTION);
            }

        }
    }

    /**
     * Reads the feedback count under the same key as the click handlers: 0 shows both thumbs
     * unselected, 1 selects like, and 2 selects dislike and stops the round progress.
     */
    private void updateButtonIcons() {
        if (!isReady()) {
            return;
        }
        long workId = adjustTimeOffset(workoutData.workout.getWorkoutId());
        int day = ExerciseHelper.getDayPosition(getActivity()) + 1;
        int index = workoutData.getIndex();
        int actionId = workoutData.getCurrentAction().actionId;
        int count = EventLimiter.getCount(getActivity(), workId, day, index, actionId);
        switch (count) {
            case 0:
                likeButton.setImageResource(R.drawable.table_thumb_default);
                dislikeButton.setImageResource(R.drawable.tablle_thumbdown_default);
                break;
            case 1:
                likeButton.setImageResource(R.drawable.table_thumb_selected);
                dislikeButton.setImageResource(R.drawable.tablle_thumbdown_default);
                break;
            case 2:
                likeButton.setImageResource(R.drawable.table_thumb_default);
                dislikeButton.setImageResource(R.drawable.table_thumbdown_selected);
                actionProgress.stop();
                break;
            default:
                break;
        }
    }


    /**
     * Used after dialogs: resumes, then restarts the countdown. If the countdown had already
     * finished, the first MSG_COUNTDOWN goes straight to startExercise, replacing the tick timer
     * that stopTimers just cancelled.
     */
    private void resumeExercise() {

        DebugLog.log(getLogTag(), StringDecoder.decode("", ""));

        if (!isReady()) {
            DebugLog.log(getLogTag(), StringDecoder.decode("", ""));
            return;
        }

        // While the pause dialog is up, the result callback resumes later instead.
        if (getActivity() != null && ((LWDoActionNewActivity) getActivity()).showPauseDialog) {
            return;
        }

        resume();
        stopTimers();
        startCountdown();
    }


    /**
     * Sets the state to active before the hard stop, so a later start is not blocked by a leftover
     * paused state.
     */
    public void resetPlayback() {
        playState = STATE_ACTIVE;
        pauseExercise();
    }

    /**
     * Positions the session at a given second without starting playback. For example, second 9
     * gives frameIndex 4 + 1 = 5, and in repetition mode elapsedCount 2 + 1 = 3.
     */
    public void seekToSecond(int second) {
        playState = STATE_ACTIVE;
        isRestored = true;
        elapsedSeconds = second;
        frameIndex = second / 2;
        if (second % 2 >= 1) {
            frameIndex += 1;
        }
        // Wraps the frame index to the number of frame URLs.
        frameIndex %= workoutData.frameUrls.size();

        // Update elapsed counts
        if (workoutData.isSameLevel()) {
            elapsedCount = second;
        } else {
            elapsedCount = second / 4;
            if (second % 4 >= 1) {
                elapsedCount += 1;
            }
        }
    }

    /**
     * Starts ticking: it sends one MSG_TICK at once, loads the round progress from elapsedCount
     * and starts it. It starts the frame loop only if none is queued, then replaces any previous
     * tick timer.
     */
    public void startExercise() {
        if (!isReady()) {
            return;
        }
        // Start ticking
        messageHandler.sendEmptyMessage(MSG_TICK);
        if (!isTimedMode && isVoiceEnabled) {
            int actionTime = workoutData.getCurrentAction().time;
            actionProgress.setMaxProgress(actionTime * 4);
            // A resumed voice-counted repetition action starts the round progress at four steps
            // per repetition already done; 3 repetitions give 12.
            actionProgress.setCurrentProgress(elapsedCount * 4);
        } else {
            actionProgress.setMaxProgress(workoutData.getCurrentAction().time);
            actionProgress.setCurrentProgress(elapsedCount);
        }
        actionProgress.start();


        if ((isTimedMode || !isVoiceEnabled) && !messageHandler.hasMessages(MSG_FRAME)) {
            messageHandler.removeMessages(MSG_FRAME);
            messageHandler.sendEmptyMessage(MSG_FRAME);
        }
        if (tickTimer != null) {
            tickTimer.cancel();
        }

        // Tick per 1s
        tickTimer = new Timer();
        tickTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (!isReady()) {
                        return;
                    }
                    if (playState == STATE_PAUSED) {
                        return;
                    }
                    // Once elapsedCount has passed the action time in timed or voice mode, further
                    // ticks do nothing.
                    if (elapsedCount > workoutData.getCurrentAction().time && (isTimedMode || isVoiceEnabled)) {
                        return;
                    }
                    if (stopped) {
                        return;
                    }
                    // The checks are repeated because the main thread can pause or detach the
                    // fragment while this task runs on the timer thread.
                    if (!isReady()) {
                        return;
                    }
                    if (playState == STATE_PAUSED) {
                        return;
                    }

                    // Record elapsed time
                    setStepIndex(++elapsedSeconds);
                    workoutData.startTime = elapsedSeconds;

                    // Timed mode
                    if (workoutData.isSameLevel()) {
                        int actionTime = workoutData.getCurrentAction().time;
                        if (elapsedCount <= workoutData.getCurrentAction().time) {
                            elapsedCount++;
                            // Action finished
                            if (elapsedCount == workoutData.getCurrentAction().time + 1) {
                                stopTimers();
                                hasRestarted = true;
                                messageHandler.sendEmptyMessage(MSG_EXIT);
                                return;
                            }
                            messageHandler.sendEmptyMessage(MSG_TICK);
                        }



                        // The halfway notice plays on the tick where elapsedCount equals half the
                        // time, only for actions longer than 15 seconds; a time of 30 gives tick
                        // 15.
                        if (elapsedCount == actionTime / 2 && actionTime > 15 && ExerciseHelper.isCoachTipEnabled(getActivity())) {
                            if (!ToastHelper.INSTANCE.canShow(getActivity())){
                                speaking = true;
                                ToastHelper.INSTANCE.showWithCallback(getActivity(), getString(R.string.you_re_halfway), false, new SpeechCallback() {
                                    @Override
                                    public void onSpeechDone(String text) {
                                        if (!isAdded()) {
                                            return;
                                        }
                                        if (TextUtils.equals(toLowerSafe(text), toLowerSafe(getString(R.string.you_re_halfway)))) {
                                            speaking = false;
                                        }
                                    }
                                });
                            }
                        }


                        // The coach tip is scheduled on the fifth second of a timed action.
                        if (elapsedCount == 5) {
                            scheduleSpeech(true);
                        }

                        // For actions over 15 seconds, the last three seconds are announced
                        // instead of ticked. Time 30 gives 3, 2 and 1 at elapsedCount 27, 28 and
                        // 29, while 30 returns silently.
                        if (elapsedCount <= actionTime - 4 || elapsedCount > actionTime || actionTime <= 15) {
                            if (isVoiceEnabled) {
                                MySoundUtil.getInstance(getActivity()).playSound(MySoundUtil.tickSoundId);
                            }
                        } else if (elapsedCount >= actionTime) {
                            return;
                        } else {
                            if (!ToastHelper.INSTANCE.canShow(getActivity())) {
                                ToastHelper.INSTANCE.show(getActivity(), (actionTime - elapsedCount) + "", false);
                            } else {
                                MySoundUtil.getInstance(getActivity()).playSound(MySoundUtil.countdownSoundId);
                            }
                        }
                    } else if (elapsedSeconds % 4 == 1) {
                        if (elapsedCount <= workoutData.getCurrentAction().time) {
                            elapsedCount++;
                            // Only voice-counted repetition actions end by themselves, at time +
                            // 1; without voice the count stops at time + 1 and the user ends the
                            // action.
                            if (isVoiceEnabled) {
                                // Action finished
                                if (elapsedCount == workoutData.getCurrentAction().time + 1) {
                                    stopTimers();
                                    hasRestarted = true;
                                    messageHandler.sendEmptyMessage(MSG_EXIT);
                                    return;
                                }
                                messageHandler.sendEmptyMessage(MSG_TICK);
                            }
                        }
                        if (isVoiceEnabled) {

                            int totalFrame = workoutData.frameUrls.size();
                            frameIndex = (2 * elapsedCount - 1) % totalFrame;
                            messageHandler.sendEmptyMessage(MSG_FRAME);

                        }
                        // Play countdown sound
                        if (isVoiceEnabled) {
                            if (ToastHelper.INSTANCE.canShow(getActivity())) {
                                MySoundUtil.getInstance(getActivity()).playSound(MySoundUtil.countdownSoundId);
                            } else if (!speaking) {
                                // When ToastHelper.canShow is false, the repetition number is
                                // spoken, unless other speech is in progress.
                                ToastHelper.INSTANCE.show(getActivity(), elapsedCount + "", true);
                            }
                        }

                    } else if (elapsedSeconds % 4 == 3) {
                        if (isVoiceEnabled) {
                            // Change frame
                            int totalFrame = workoutData.frameUrls.size();
                            frameIndex = (2 * elapsedCount) % totalFrame;
                            messageHandler.sendEmptyMessage(MSG_FRAME);
                        }

                        // Play coach tip
                        if (isSubscribed && elapsedCount == 2 && ExerciseHelper.isCoachTipEnabled(getActivity())) {
                            if (isVoiceEnabled) {
                                MySoundUtil.getInstance(getActivity()).playSound(MySoundUtil.countdownSoundId);
                            }
                            messageHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scheduleSpeech(true);
                                }
                            }, 500);
                        } else if (isVoiceEnabled) {
                            MySoundUtil.getInstance(getActivity()).playSound(MySoundUtil.countdownSoundId);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000, 1000);
    }

    /**
     * Returns every per-action counter and flag to its start value: countdown 3, no frames or
     * seconds counted, and no announcement, tip or finish request recorded.
     */
    private void resetState() {
        if (isRestored) {
            isRestored = false;
        }
        elapsedSeconds = 0;
        frameIndex = 0;
        elapsedCount = 0;
        hasRestarted = false;
        workoutData.startTime = 0;
        countdownLeft = 3;
        isComplete = false;
        isTipShown = false;
        isFinishRequested = false;
        isRetryPending = false;
        isBitmapShown = false;
    }

    /**
     * Saves workoutData for the next screen and tells the activity to finish the action, passing
     * whether the timer ran it to the end. It then hard-stops playback.
     */
    public void exitExercise() {
        ActivityResultHolder.INSTANCE.setPendingResult(workoutData);
        DebugLog.log(getLogTag(), StringDecoder.decode("", ""));

        if (getActivity() != null) {
            ((LWDoActionNewActivity) getActivity()).finishAction(hasRestarted, false);
        }

        resetPlayback();
    }
}
