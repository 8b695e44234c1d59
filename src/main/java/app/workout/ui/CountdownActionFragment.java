/*
 * Shows a rest or get-ready countdown before an action, with a looping preview animation of that
 * action. initContent resets state, chooses 30 or 10 seconds and builds the CountDownViewNew ring.
 * startCountdown then starts two loops: a java.util.Timer that removes one second per tick, and
 * uiHandler messages that redraw the ring every 30 ms and advance animation frames. When
 * restSeconds reaches 0, the handler calls skipAction, which stops both loops and reports progress
 * 0 to the listener. Both counters go into the saved instance state so a recreated fragment
 * continues where it stopped.
 */
package app.workout.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdManager;

import cache.ResourceCache;

import callbacks.SpeechCallback;

import app.exercise.CoachTip;

import com.google.gson.avo.ActionFrames;
import com.cylalor.thirtydaylib.utils.MySoundUtil;
import com.cylalor.thirtydaylib.views.CountDownViewNew;

import app.workout4.DebugLog;
import app.workout4.ToastHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

import app.rates.WorkoutPlanUtils;

import im.StringDecoder;

import app.thirtyday.ThirtyDayManager;

import tts.SpeechRequest;

import utils.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.SoundOptionsLauncher;
import app.workout2.UserPrefs;
import loseweight.weightloss.workout.fitness.R;

/**
 * Countdown page with a preview of the current action
 */

public class CountdownActionFragment extends BaseActionFragment {

    public static final String TAG = StringDecoder.decode("", "");

    private static final int CODE_COUNTING = 0;  // Redraw the countdown
    private static final int CODE_FRAME = 1; // Show the next animation frame

    private ImageView actionImage;
    private Timer countdownTimer;
    private Handler uiHandler;
    /**
     * Seconds left. The timer thread decrements it and the ring reads it through getCount;
     * initContent sets 10 when the workout is done, otherwise 30.
     */
    private int restSeconds = 30;
    /**
     * Index of the preview frame to show next; the handler wraps it to 0 past the last frame URL.
     */
    private int frameIndex = 0;

    private LinearLayout stepsContainer;
    private LinearLayout countdownContainer;

    private ProgressBar progressBar;
    private TextView nameView;
    private TextView titleView;
    private boolean paused = false;
    /**
     * Total countdown length, paired with restSeconds to get elapsed time: 30 total and 12 left
     * gives 18 elapsed.
     */
    public int actionSeconds = 10;
    private CountDownViewNew countDownView;
    private int defaultSeconds = 10;
    private View skipButton, stopButton;
    private ImageView voiceButton;
    private View backButton;
    private View finishButton;
    private ImageView coachButton;
    private final static int DEFAULT_STATE = 10;
    // While in this state the countdown neither ticks nor redraws
    private final static int SHOW_INSTRUCTIONS = 11;
    /**
     * initContent sets this back to DEFAULT_STATE each time it runs.
     */
    private int state = DEFAULT_STATE;
    private String actionName;
    private boolean soundOn;
    private boolean initialized = false;
    /**
     * True only while super.onActivityCreated runs after saved counters were read; initContent
     * then keeps the restored counters.
     */
    private boolean restoring = false;

    /**
     * A cancelled Timer stays in the field; startCountdown replaces it with a new one.
     */
    private void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Hides the coach button and turns the countdown tip preference off before asking the activity
     * for a reward. The activity's initWorkout runs only when the options callback reports
     * speaking and the fragment still has an activity.
     */
    private void finishWorkout() {
        if (!isReady()) {
            return;
        }

        if (!(getActivity() instanceof LWDoActionNewActivity)) {
            return;
        }

        coachButton.setVisibility(View.GONE);
        UserPrefs.setCountdownTipEnabled(
                getActivity(), false);
        ((LWDoActionNewActivity) getActivity()).requestReward(
                new SoundOptionsLauncher.OptionsCallback() {
                    @Override
                    public void onOptionsResult(boolean isSoundOn, boolean isVoiceOn, boolean isSpeaking) {
                        if (isSpeaking) {
                            if (getActivity() == null) {
                                DebugLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                return;
                            }
                            ((LWDoActionNewActivity) getActivity()).initWorkout();
                        }
                    }
                });
        // Cleared at once, without waiting for the options callback.
        speaking = false;
    }

    private void setupCountDownView() {
        if (!isAdded()) {
            return;
        }
        // Ring diameter and digit size come from dimension resources converted to pixels.
        int touDiameter = (int) getResources().getDimension(R.dimen.dp_110);
        int number = (int) getResources().getDimension(R.dimen.sp_74);
        countDownView = new CountDownViewNew(getActivity(), touDiameter, 0xFF5ADD79, getResources().getColor(2131100768), number, FontCache.getInstance().getNumberFont(getActivity()), false);
        countDownView.setProgressDirection(ThirtyDayManager.getInstance(getActivity()).level);
        // The ring pulls the count from restSeconds whenever it asks, so the timer thread only
        // changes the field and the 30 ms redraws show it.
        countDownView.setCountChangeListener(new CountDownViewNew.CountProvider() {
            @Override
            public int getCount() {
                return restSeconds;
            }
        });
        countDownView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countdownContainer.addView(countDownView);
        countDownView.setSpeed(actionSeconds);
        // Elapsed is total minus remaining, so a restored fragment with 30 total and 20 left
        // starts the ring 10 seconds in.
        countDownView.setElapsed(actionSeconds - restSeconds);

    }

    private void skipAction() {
        if (!isReady()) {
            return;
        }
        // Record the elapsed seconds of the countdown
        workoutData.addSkipCount(actionSeconds - restSeconds);
        // paused makes a pending timer tick cancel itself and the handler drop any message still
        // queued, on top of the removals and cancel below.
        paused = true;
        uiHandler.removeMessages(CODE_COUNTING);
        uiHandler.removeMessages(CODE_FRAME);
        cancelTimer();
        // The listener gets 0 both when the user skips and when the handler sees the count reach
        // zero.
        if (listener != null) {
            listener.onProgress(0);
        }
    }

    private void setupSteps() {
        if (!isReady()) {
            return;
        }

        int size = workoutData.actionList.size();
        // The bar uses 100 units per action: 5 actions at index 2 read 200 of 500.
        progressBar.setMax(size * 100);
        progressBar.setProgress(workoutData.getIndex() * 100);
        if (stepsContainer == null) {
            return;
        }

        // Up to 20 actions get one inflated segment each, sized by the screen width divided by the
        // count. The last segment takes the remainder, so rounding leaves no gap: 1080 px over 7
        // gives 154 each and 156 for the last. The first segment hides its divider. Above 20
        // actions the container is only tinted.
        if (size <= 20) {
            int wid = (int) (getResources().getDisplayMetrics().widthPixels / ((float) size));
            for (int i = 0; i < size; i++) {
                View itemView = LayoutInflater.from(getActivity()).inflate(2131558959, null);
                if (i == 0) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT));
                    itemView.findViewById(R.id.td_divide_line).setVisibility(View.GONE);
                } else if (i == size - 1) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels - (size - 1) * wid, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                stepsContainer.addView(itemView);
            }
        } else {
            stepsContainer.setBackgroundColor(0xD0D8D8D8);
        }
    }

    /**
     * Speaks the same phrase the title shows, with speechCallback attached so its completion can
     * chain speakNextAction. Nothing is spoken when canShow is true, and any exception is
     * swallowed.
     */
    private void speakStartAction() {
        try {
            if (!isReady()) {
                return;
            }
            ToastHelper toast = ToastHelper.INSTANCE;
            if (toast.canShow(getActivity())) {
                return;
            }
            String toSpeak = workoutData.isWorkoutDone() ?
                    getString(R.string.td_ready_to_go) : getString(R.string.td_have_a_rest);
            speaking = true;
            toast.showWithCallback(getActivity(), toSpeak, true, speechCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCountdown() {
        // The first redraw comes after 30 ms and the first frame at once. Any earlier timer is
        // cancelled so that only the new one decrements restSeconds.
        uiHandler.sendEmptyMessageDelayed(CODE_COUNTING, 30);
        uiHandler.sendEmptyMessage(CODE_FRAME);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (!isReady()) {
                        cancelTimer();
                        return;
                    }
                    // The tick only cancels the timer at zero or when paused; the end of the
                    // countdown is acted on by the handler's redraw loop.
                    if (restSeconds == 0 || paused) {
                        cancelTimer();
                    } else {
                        // While showing instructions the timer keeps running but the count is
                        // frozen.
                        if (state == SHOW_INSTRUCTIONS) {
                            return;
                        }

                        if (restSeconds != 0) {
                            restSeconds -= 1;
                            // Each tick also stores the remaining seconds in the activity's
                            // actionIndex.
                            setStepIndex(restSeconds);
                        }
                        // The tick sound plays only when soundOn is set and
                        // ExerciseHelper.isProVersion holds.
                        if (soundOn && ExerciseHelper.isProVersion(getActivity())) {
                            MySoundUtil.getInstance(getActivity()).playSound(MySoundUtil.tickSoundId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000, 1000);
    }

    /**
     * speak next action
     */
    protected void speakNextAction() {
        // Returns when availableExercises is null or empty. Otherwise, after one second it
        // rechecks readiness, a stored boolean preference that defaults to true and a non-empty
        // currentName. Only then does it speak the "next" phrase followed by the name. The name
        // request's callback clears speaking only when the reported text matches currentName,
        // ignoring case.
        if (!isAdded() || !isReady()) {
            return;
        }
        ArrayList<CoachTip> coachTips = workoutData.availableExercises;
        if (coachTips == null || coachTips.size() <= 0) {
            return;
        }
        try {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isReady()) {
                        return;
                    }
                    if (!UserPrefs.getBoolean2(getActivity(), StringDecoder.decode(
                            "", ""), true)) {
                        return;
                    }

                    if (TextUtils.isEmpty(workoutData.currentName)) {
                        return;
                    }
                    speaking = true;
                    ToastHelper toast = ToastHelper.INSTANCE;
                    toast.show(getActivity(), getString(R.string.td_the_next), false);
                    toast.showRequest(getActivity(), new SpeechRequest(
                                    workoutData.currentName, 1),
                            false, new SpeechCallback() {
                                @Override
                                public void onResult(String text) {
                                    if (isAdded()) {
                                        if (TextUtils.equals(toLowerSafe(text), toLowerSafe(workoutData.currentName))) {
                                            speaking = false;
                                        }
                                    }
                                }
                            }, true);
                    // saveDoneExercise runs right after the speech requests are queued, not when
                    // they finish.
                    workoutData.saveDoneExercise();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles completion reports from speakStartAction. When the reported text is the start
     * phrase, it clears speaking and moves on to speakNextAction. When it is the next action's
     * name, it clears speaking and queues a single space with no callback. Nothing happens without
     * workout data from ThirtyDayManager.
     */
    private SpeechCallback speechCallback = new SpeechCallback() {
        @Override
        public void onResult(String text) {
            if (!isReady()) {
                return;
            }
            if (!ThirtyDayManager.hasWorkoutData(getActivity())) {
                return;
            }
            String toSpeak = workoutData.isWorkoutDone() ?
                    getString(R.string.td_ready_to_go) : getString(R.string.td_have_a_rest);
            if (TextUtils.equals(toLowerSafe(toSpeak), toLowerSafe(text))) {
                speaking = false;
                speakNextAction();
            }
            if (TextUtils.equals(toLowerSafe(text), toLowerSafe(workoutData.currentName))) {
                speaking = false;
                ToastHelper.INSTANCE.showWithCallback(getActivity(), " ", false, null);
            }
        }
    };

    @Override
    public void bindViews() {
        progressBar = (ProgressBar) findView(R.id.td_progress);
        stepsContainer = (LinearLayout) findView(R.id.td_progress_bg_layout);
        countdownContainer = (LinearLayout) findView(R.id.ly_countdown);
        actionImage = ((ImageView) findView(R.id.iv_exercise));
        titleView = ((TextView) findView(R.id.tv_rest_type));
        titleView.setTypeface(FontCache.getInstance().getTitleFont(getActivity()));
        nameView = ((TextView) findView(R.id.tv_rest_step_name));
        nameView.setTypeface(FontCache.getInstance().getContentFont(getActivity()));

        backButton = findView(R.id.btn_back);
        skipButton = findView(R.id.btn_next);
        stopButton = findView(R.id.iv_info);
        finishButton = findView(R.id.btn_sound);

        voiceButton = (ImageView) findView(R.id.btn_video);

        coachButton = (ImageView) findView(R.id.iv_new);
        // The coach button shows only while the countdown tip preference is on; finishWorkout
        // turns it off.
        coachButton.setVisibility(UserPrefs.isCountdownTipEnabled(getActivity()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Saved counters are read before super runs, and restoring brackets that call so the
        // restored values are not overwritten.
        if (savedInstanceState != null) {
            actionSeconds = savedInstanceState.getInt(StringDecoder.decode("", ""));
            restSeconds = savedInstanceState.getInt(StringDecoder.decode("", ""));
            restoring = true;
        }
        super.onActivityCreated(savedInstanceState);
        restoring = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both counters are saved so the ring and the remaining time survive recreation.
        outState.putInt(StringDecoder.decode("", ""), actionSeconds);
        outState.putInt(StringDecoder.decode("", ""), restSeconds);
    }

    @Override
    public int getLayoutResId() {
        return 2131558945;
    }

    @Override
    public void initContent() {
        super.initContent();
        paused = false;
        state = DEFAULT_STATE;

        if (!isReady()) {
            return;
        }

        // Custom plans and plans that need a refresh never tick. soundOn also decides whether
        // frames use their own rate.
        if (WorkoutPlanUtils.isCustomType(ExerciseHelper.getLevelPosition(getActivity())) ||
                WorkoutPlanUtils.needsRefresh(ExerciseHelper.getLevelPosition(getActivity()), ExerciseHelper.getDayPosition(getActivity()))) {
            soundOn = false;
        } else {
            soundOn = UserPrefs.isCountingEnabled(getActivity());
        }

        // Only a fresh start resets restSeconds and starts speech: speakNextAction when canShow is
        // true, speakStartAction otherwise.
        if (!initialized && !restoring) {
            restSeconds = workoutData.isWorkoutDone() ? 10 : 30;
            if (ToastHelper.INSTANCE.canShow(getActivity())) {
                speakNextAction();
            } else {
                speakStartAction();
            }
        }

        if (!restoring) {
            // Uses the same 10/30 choice as restSeconds, so a fresh start begins with zero
            // elapsed.
            actionSeconds = workoutData.isWorkoutDone() ? 10 : 30;
        }

        // Setup counting ring
        setupCountDownView();

        startCountdown();

        actionName = workoutData.getCurrentInfo().name;
        if (workoutData.isWorkoutDone()) {
            ExerciseHelper.setTextOrEmpty(titleView, getString(R.string.td_ready_to_go));
        } else {
            ExerciseHelper.setTextOrEmpty(titleView, getString(R.string.td_have_a_rest));
        }
        // The voice button appears only when the current action has a name from getCurrentName.
        if (TextUtils.isEmpty(workoutData.getCurrentName(getActivity()))) {
            voiceButton.setVisibility(View.GONE);
        } else {
            voiceButton.setVisibility(View.VISIBLE);
        }

        ExerciseHelper.setTextOrEmpty(nameView, actionName);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                // Log the remaining seconds
                EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + restSeconds, "");
                // Skip the rest of the countdown
                skipAction();
            }
        });

        initialized = false;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getActivity().onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReady()) {
                    return;
                }
                try {
                    ((LWDoActionNewActivity) getActivity()).showExerciseInfo(false);
                    speaking = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWorkout();
            }
        });
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!isReady()) {
                        return;
                    }
                    int actionId = workoutData.getCurrentInfo().exerciseId;
                    EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode(
                            "", ""), StringDecoder.decode("", ""),
                            "" + actionId);
                    ((LWDoActionNewActivity) getActivity()).showExerciseInfo(true);
                    speaking = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // setupSteps runs later from the uiHandler queue, not inside this method.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                setupSteps();
            }
        });

        // Ads and cached resources are preloaded only while an activity is attached.
        if (getActivity() != null) {
            AdManager.loadAds(getActivity());
            ResourceCache.preload(getActivity());
        }
    }

    @Override
    public void pause() {
        // The timer is not cancelled here; it cancels itself on its next tick because paused is
        // set.
        paused = true;
        uiHandler.removeMessages(CODE_COUNTING);
        uiHandler.removeMessages(CODE_FRAME);
        if (countDownView != null) {
            countDownView.pause();
        }
    }

    @Override
    public void resume() {
        // startCountdown replaces any previous timer and restarts both handler loops from the
        // current restSeconds.
        paused = false;
        if (countDownView != null) {
            countDownView.resume();
        }
        startCountdown();
    }


    /**
     * Runs both loops on uiHandler's thread and consumes every message. A message that arrives
     * while paused is dropped without being rescheduled, which ends that loop until startCountdown
     * restarts it.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isAdded()) {
                return true;
            }

            if (msg.what == CODE_COUNTING && !paused) {
                if (state != SHOW_INSTRUCTIONS) {
                    if (countDownView != null) {
                        countDownView.invalidate();
                    }
                }

                // Keep redrawing every 30 ms until the countdown ends
                if (restSeconds != 0) {
                    uiHandler.sendEmptyMessageDelayed(CODE_COUNTING, 30);
                } else {
                    // Countdown finished
                    skipAction();
                }
            } else if (msg.what == CODE_FRAME && !paused) {
                try {
                    if (state != SHOW_INSTRUCTIONS) {
                        // Show the next animation frame
                        if (frameIndex > workoutData.getFrameUrls().size() - 1) {
                            frameIndex = 0;
                        }
                        try {
                            Bitmap bitmap = workoutData.getBitmap(getActivity(), frameIndex);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                actionImage.setImageBitmap(bitmap);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Frames advance every 2000 ms. Same-level plans and sound-off runs instead use
                // the current ActionFrames entry's own rate, when frameIndex is in range.
                int speed = 2000;
                if (isReady() && (workoutData.isSameLevel() || !soundOn)) {
                    // Use the frame's own rate when available
                    ActionFrames frames = workoutData.getCurrentFrames();
                    if (frames != null && frames.mActionFrames != null && frameIndex < frames.mActionFrames.size()) {
                        speed = frames.mActionFrames.get(frameIndex).getRate();
                    }
                }
                uiHandler.sendEmptyMessageDelayed(CODE_FRAME, speed);
                // The index advances after the next message is scheduled, so the rate used is that
                // of the frame just shown.
                frameIndex++;
            }
            return true;
        }
    };

    public CountdownActionFragment() {
        // Field initializers run before the constructor body, so callback is already set when the
        // Handler is created.
        uiHandler = new Handler(callback);
    }
}
