/*
 * Runs the rest countdown shown between exercises. initContent picks the rest length, then
 * startTimers starts three loops: a one-second java.util.Timer that lowers secondsLeft on its own
 * thread, Handler message 0 that redraws the countdown view every 30 ms, and Handler message 1
 * that cycles the exercise preview frames. The shared paused flag and phase gate all three loops.
 * When secondsLeft reaches 0, message 0 calls onActionFinished, which stops every loop and reports
 * progress 2 to the listener. secondsLeft, countdownSeconds and addedTime are saved and restored
 * across recreation, and resumeWithSeconds makes the next initContent keep the restored remaining
 * time.
 */
package app.workout.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.cylalor.thirtydaylib.utils.MySoundUtil;
import com.cylalor.thirtydaylib.views.CountDownViewNew;

import ads.InterstitialScheduler;

import app.exercise.CoachTip;

import app.recipes.EdgeToEdgeHelper;

import im.StringDecoder;

import app.rates.WorkoutPlanUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import tts.SpeechRequest;

import le.SpeechCallback;

import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

import app.thirtyday.ThirtyDayManager;

import app.workout2.CodeLabels;
import app.workout2.EventLogger;
import app.workout2.ExerciseHelper;
import app.workout2.FontCache;
import app.workout2.UserPrefs;

import app.workout4.ToastHelper;
import app.ads.AdHelper;
import app.tracking.TrackingHelper;
import loseweight.weightloss.workout.fitness.R;

public class WorkoutActionFragment extends BaseActionFragment {
    public static final String TAG = StringDecoder.decode("", "");
    private TextView addTimeButton;
    private LinearLayout adContainer;
    private TextView timeText;
    /**
     * When true, both Handler loops stop rescheduling and the timer task cancels its Timer on its
     * next tick. pause and onActionFinished set it; resume and initContent clear it.
     */
    private boolean paused;
    private CountDownViewNew countDownView;
    /**
     * Holds one of the four phase constants, but only pausePhase is ever tested. That phase
     * freezes redraws, frame changes and the decrement without stopping the loops.
     */
    private int phase;
    /**
     * Remaining rest seconds. Only the timer thread and the add-time click change it during a
     * rest, and it reaching 0 ends the rest through message 0.
     */
    private int secondsLeft;
    /**
     * Index of the next preview frame to show; message 1 wraps it back to 0 once it passes the
     * last frame URL.
     */
    private int actionIndex;
    private final int restPhase;
    private final int runPhase;
    private Timer timer;
    private final int idlePhase;
    private final int pausePhase;
    /**
     * Full rest length. countdownSeconds - secondsLeft is the elapsed time passed to the countdown
     * view and to addSkipCount.
     */
    public int countdownSeconds;
    /**
     * True once the user has added time. It is saved with the instance state so a restored,
     * lengthened rest keeps its length and the add button stays hidden.
     */
    private boolean addedTime;
    private AppCompatTextView nameText;
    private TextView progressText;
    private LinearLayout countDownContainer;
    private LinearLayout segmentContainer;
    private ProgressBar progressBar;
    private View skipView;
    private ImageView backgroundImage;
    private ImageView frameImage;
    /**
     * Set in initContent. It enables the pro-version tick sound, and when false it lets message 1
     * use each frame's own rate.
     */
    private boolean soundEnabled2;
    /**
     * Set by resumeWithSeconds so the next initContent keeps secondsLeft instead of resetting it,
     * and skips the spoken prompts. initContent clears it at the end.
     */
    private boolean timeOverridden;
    /**
     * True only while super.onActivityCreated runs with a saved state.
     */
    public boolean restoring;
    private Handler handler;
    private SpeechCallback countDownListener;

    public WorkoutActionFragment() {
        restPhase = 0;
        runPhase = 1;
        idlePhase = 10;
        pausePhase = 11;
        // Defaults of 30 seconds left and a 10-second length; initContent or a restore replaces
        // both before the countdown starts.
        phase = idlePhase;
        secondsLeft = 30;
        actionIndex = 0;
        paused = false;
        countdownSeconds = 10;
        timeOverridden = false;
        addedTime = false;
        restoring = false;

        // The no-argument Handler binds to the looper of the thread that builds the fragment, so
        // both message loops and posted runnables run there, not on the Timer thread.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // A message that arrives after detach is dropped without rescheduling, which ends
                // that loop.
                if (!isAdded()) {
                    return;
                }
                if (msg.what == 0 && !paused) {
                    // count down
                    if (phase != pausePhase && countDownView != null) {
                        countDownView.invalidate();
                    }
                    // The loop only watches secondsLeft, which the timer thread lowers. It reposts
                    // every 30 ms until the value is 0 and then ends the rest once, because
                    // onActionFinished sets paused and removes both message kinds.
                    if (secondsLeft != 0) {
                        handler.sendEmptyMessageDelayed(
                                0, 30L);
                    } else {
                        // finish action
                        onActionFinished();
                    }
                } else if (msg.what == 1 && !paused) {
                    // avoid crash
                    try {
                        if (phase != pausePhase) {
                            // Wraps the frame index. For example, with 4 frame URLs an index of 4
                            // returns to 0.
                            if (actionIndex > workoutData.getFrameUrls().size() - 1) {
                                actionIndex = 0;
                            }
                            try {
                                Bitmap bitmap = workoutData.getBitmap(getActivity(), actionIndex);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    frameImage.setImageBitmap(bitmap);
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
                    // Frames change every 2000 ms by default. When the data is ready and either
                    // the level matches or the count sound is off, the current frame's own rate is
                    // used, read with actionIndex before the increment below.
                    int rate = 2000;
                    if (isReady() &&
                            (workoutData.isSameLevel() || !soundEnabled2)) {
                        ActionFrames actionFrames = workoutData.getCurrentFrames();
                        if (actionFrames != null && actionFrames.mActionFrames != null && actionIndex < actionFrames.mActionFrames.size()) {
                            rate = actionFrames.mActionFrames.get(actionIndex).getRate();
                        }
                    }
                    handler.sendEmptyMessageDelayed(1, rate);
                    // Advanced after scheduling, so the next message shows the following frame.
                    actionIndex = actionIndex + 1;
                }
            }
        };

        // Runs when a spoken utterance finishes and matches it against the two prompts this class
        // speaks.
        countDownListener = new SpeechCallback() {
            @Override
            public void onSpeechFinished(String text) {
                if (!isReady()) {
                    return;
                }
                if (!ThirtyDayManager.hasWorkoutData(getActivity())) {
                    return;
                }

                // A case-insensitive match with the ready or rest prompt from showAdIfNeeded
                // clears speaking and queues the next-exercise announcement through
                // showAdAfterDelay.
                String preparing = workoutData.isWorkoutDone() ? getString(R.string.td_ready_to_go) : getString(R.string.td_have_a_rest);
                if (TextUtils.equals(toLowerSafe(preparing), toLowerSafe(text))) {
                    speaking = false;
                    showAdAfterDelay();
                }
                // When the finished utterance was the exercise name, speaking is cleared and
                // ToastHelper is called with a single-space text and no callback.
                if (TextUtils.equals(toLowerSafe(
                        text), toLowerSafe(workoutData.currentName))) {
                    speaking = false;
                    ToastHelper.INSTANCE.showWithCallback(getActivity(), " ", false, null);
                }
            }
        };
    }

    /**
     * Reads the rest value of the entry just before getIndex(). For example, getIndex() 3 reads
     * actionList[2].rest. It falls back to 30 when the data is not ready, the list is empty, the
     * index is out of range (getIndex() 0 gives -1) or the stored rest is 0.
     */
    private int getRestSeconds() {
        if (!isReady()) {
            return 30;
        }
        ArrayList<ActionListVo> actionList = workoutData.actionList;
        if (actionList != null && actionList.size() > 0) {
            int index = workoutData.getIndex() - 1;
            if (index >= 0 && index < actionList.size()) {
                ActionListVo actionListVo = actionList.get(index);
                if (actionListVo.rest == 0) {
                    return 30;
                }
                return actionListVo.rest;
            }
        }
        return 30;
    }


    /**
     * Builds the countdown view and adds it to the container. Its count provider reads secondsLeft
     * live, so each invalidate from message 0 draws the current value. setSpeed takes the full
     * length and setElapsed the seconds already used; for example, 30 and 25 left give 5. Each
     * call adds another view.
     */
    private void setupCountDownView() {
        if (!isAdded()) {
            return;
        }

        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int size = (int) getResources().getDimension(R.dimen.dp_100);
        int stroke = (int) getResources().getDimension(R.dimen.sp_50);
        Typeface typeface = FontCache.getInstance().getAssetFontJ(getActivity());
        this.countDownView = new CountDownViewNew(getActivity(), size, -10822279, getResources().getColor(2131100804), stroke, typeface, false);
        this.countDownView.setProgressDirection(ThirtyDayManager.getInstance(getActivity()).level);
        this.countDownView.setCountChangeListener(new CountDownViewNew.CountProvider() {
            public int getCount() {
                return WorkoutActionFragment.this.secondsLeft;
            }
        });
        this.countDownView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        this.countDownContainer.addView(this.countDownView);

        this.countDownView.setSpeed(this.countdownSeconds);
        this.countDownView.setElapsed(this.countdownSeconds - this.secondsLeft);
    }

    /**
     * Ends the rest, whether at 0 or by tapping the name. It records the elapsed seconds, sets
     * paused, removes both message kinds and cancels the Timer so no loop outlives the rest, then
     * reports progress 2.
     */
    private void onActionFinished() {
        if (!isReady()) {
            return;
        }
        workoutData.addSkipCount(this.countdownSeconds - this.secondsLeft);

        CodeLabels.logAndNotify(getActivity(), StringDecoder.decode("", ""),
                ExerciseHelper.getDayPosition(getActivity()) + StringDecoder.decode("", "") + workoutData.getIndex()
                + StringDecoder.decode("", "") + this.workoutData.currentAction.actionId
                + StringDecoder.decode("", "") + (this.countdownSeconds - this.secondsLeft));
        this.paused = true;
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        stopTimer();

        // Reloads addedTime from the preference that the add-time click sets.
        this.addedTime = UserPrefs.getBoolean2(getActivity(), StringDecoder.decode("", ""), false);
        if (this.listener != null) {
            this.listener.onProgress(2);
        }
    }

    /**
     * A cancelled Timer cannot schedule again, which is why startTimers always creates a new one.
     */
    private void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    private void setupAddTimeButton() {
        this.addTimeButton.setBackgroundResource(R.drawable.bg_btn_add_rest_time_ripple_new);
        // The button shows only when the stored flag is false and the fragment is not restoring a
        // rest that already had time added.
        if (!UserPrefs.getBoolean2(getActivity(), StringDecoder.decode("", ""), false)
                && (!addedTime || !restoring)) {
            this.addTimeButton.setVisibility(View.VISIBLE);
        } else {
            this.addTimeButton.setVisibility(View.INVISIBLE);
        }

        this.addTimeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!isAdded()) {
                    return;
                }
                // Both values grow by 20, so elapsed time is unchanged. For example, a length of
                // 30 with 12 left becomes 50 with 32 left, and 18 seconds stay elapsed. The button
                // then hides, allowing one use per rest.
                secondsLeft += 20;
                addTimeButton.setVisibility(View.INVISIBLE);
                countdownSeconds += 20;
                countDownView.setSpeed(countdownSeconds);
                countDownView.setElapsed(countdownSeconds - secondsLeft);

                // A stored use counter. Once three earlier uses are recorded, each further click
                // also shows a tip toast.
                int addTimes = UserPrefs.getIntValue(getActivity(), StringDecoder.decode("", ""), 0);
                if (addTimes >= 3) {
                    Toast.makeText(getActivity(), getString(R.string.tip_add_rest_time), Toast.LENGTH_SHORT).show();
                }

                addTimes++;
                UserPrefs.putInt2(getActivity(), StringDecoder.decode("", ""), addTimes);
                // Sets the persistent flag that hides the button on later rests and that
                // onActionFinished reads back into addedTime.
                UserPrefs.putBoolean2(getActivity(), StringDecoder.decode("", ""), true);

                addedTime = true;
            }
        });
    }

    /**
     * Scales the progress bar by 100 per action. For example, 12 actions at index 4 gives progress
     * 400 of 1200.
     */
    private void updateSegments() {
        if (!isReady()) {
            return;
        }
        int count = workoutData.actionList.size();
        progressBar.setMax(count * 100);
        progressBar.setProgress(workoutData.getIndex() * 100);
        if (segmentContainer == null) return;
        // Up to 20 actions draw one segment each, sized to the screen width divided by the count.
        // With more than 20, a solid background is used instead.
        if (count <= 20) {
            int segmentWidth = (int) ((float) getResources().getDisplayMetrics().widthPixels / count);
            for (int i = 0; i < count; i++) {
                View segment = LayoutInflater.from(getActivity()).inflate(2131558959, null);
                // The first segment hides its divider line. For example, 7 segments on a 1080 px
                // screen are 154 px wide each, and the last takes 1080 - 154*6 = 156 px.
                if (i == 0) {
                    segment.setLayoutParams(new ViewGroup.LayoutParams(segmentWidth, -1));
                    segment.findViewById(R.id.td_divide_line).setVisibility(View.GONE);
                } else if (i == count - 1) {
                    // the last segment takes the remaining width
                    segment.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels - segmentWidth
                            * (count - 1), -1));
                } else {
                    segment.setLayoutParams(new ViewGroup.LayoutParams(segmentWidth, -1));
                }
                segmentContainer.addView(segment);
            }
        } else {
            segmentContainer.setBackgroundColor(0xD0D8D8D8);
        }
    }

    /**
     * Runs only when ToastHelper.canShow is false. It speaks the ready or rest prompt with
     * countDownListener attached, so the next-exercise announcement follows once that prompt
     * finishes. Exceptions are printed and swallowed.
     */
    private void showAdIfNeeded() {
        try {
            if (!isReady()) {
                return;
            }
            if (!ToastHelper.INSTANCE.canShow(getActivity())) {
                String helloText = workoutData.isWorkoutDone() ? getString(R.string.td_ready_to_go) : getString(R.string.td_have_a_rest);

                speaking = true;
                ToastHelper.INSTANCE.showWithCallback(getActivity(), helloText, true, countDownListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the redraw loop after 30 ms and the frame loop at once.
     */
    private void startTimers() {
        this.handler.sendEmptyMessageDelayed(0, 30L);
        this.handler.sendEmptyMessage(1);
        // Always replaces the Timer, because a cancelled one cannot be reused.
        if (this.timer == null) {
            this.timer = new Timer();
        } else {
            this.timer.cancel();
            this.timer = new Timer();
        }
        // The task first runs after 1000 ms and then every 1000 ms on the Timer's own thread.
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (!isReady()) {
                        return;
                    }
                    // Once the count is done or paused, the task cancels its Timer. resume later
                    // builds a fresh one.
                    if (secondsLeft == 0 || paused) {
                        stopTimer();
                        return;
                    }
                    // pausePhase keeps the Timer running but freezes the count.
                    if (phase == pausePhase) {
                        return;
                    }
                    if (secondsLeft != 0) {
                        secondsLeft = secondsLeft - 1;
                        setStepIndex(secondsLeft);
                    }
                    // The tick sound needs both soundEnabled2 and the pro version.
                    if (soundEnabled2 && ExerciseHelper.isProVersion(getActivity())) {
                        MySoundUtil.getInstance(getActivity()).playSound(MySoundUtil.tickSoundId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000L, 1000L);
    }

    @Override
    public void initViews() {
        // Binds every view that initContent, the listeners and the loops use later. initContent
        // relies on this having run first.
        countDownContainer = (LinearLayout) findView(R.id.ly_countdown);
        frameImage = (ImageView) findView(R.id.iv_exercise);
        nameText = (AppCompatTextView) findView(R.id.btn_skip);
        timeText = (TextView) findView(R.id.tv_exercise);
        progressText = (TextView) findView(R.id.tv_next);
        adContainer = (LinearLayout) findView(R.id.ly_native_ad);
        segmentContainer = (LinearLayout) findView(R.id.td_progress_bg_layout);
        progressBar = (ProgressBar) findView(R.id.td_progress);
        skipView = findView(R.id.ly_bottom);
        addTimeButton = (TextView) findView(R.id.tv_add_time);
        backgroundImage = (ImageView) findView(R.id.bg_iv);

        EdgeToEdgeHelper.applyToolbarTopMargin(requireActivity(), progressBar);
        EdgeToEdgeHelper.setLightStatusBar(requireActivity().getWindow(), true);

        TextView phaseText = (TextView) findView(R.id.rest_tv);
        phaseText.setTypeface(FontCache.getInstance().getAssetFontG(getActivity()));
        nameText.setTypeface(FontCache.getInstance().getAssetFontF(getActivity()));
        // Runs from the view's queue. The name starts at one line and is allowed two when it
        // contains a space, so a two-word name may wrap. The view is made visible even if the
        // check throws.
        nameText.post(new Runnable() {
            @Override
            public void run() {
                try {
                    nameText.setMaxLines(1);
                    // if the name contains a space, allow it to wrap into 2
                    // lines
                    char[] nameChars = nameText.getText().toString().toCharArray();
                    for (char c : nameChars) {
                        if (c == ' ') {
                            nameText.setMaxLines(2);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nameText.setVisibility(View.VISIBLE);
            }
        });

        addTimeButton.setTypeface(FontCache.getInstance().getAssetFontF(getActivity()));
        progressText.setTypeface(FontCache.getInstance().getAssetFontI(getActivity()));
        timeText.setTypeface(FontCache.getInstance().getAssetFontF(getActivity()));
        // Ad and tracking helpers start only while the fragment is attached to an activity.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            AdHelper.init(activity);
            TrackingHelper.init(activity);
        }
    }

    /**
     * Restores the saved remaining and total seconds and the addedTime flag before super runs.
     * restoring is true only during super.onActivityCreated, so anything it triggers can tell a
     * restore from a fresh start. Missing keys read as 0 and false.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.secondsLeft = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);
            resumeWithSeconds(this.secondsLeft);
            this.countdownSeconds = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);
            this.addedTime = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);
            this.restoring = true;
        }
        super.onActivityCreated(savedInstanceState);
        this.restoring = false;
    }

    /**
     * Shows the scheduled ad in the container before the normal resume.
     */
    public void onResume() {
        if (isAdded() && adContainer != null) {
            InterstitialScheduler.getInstance().showAd(getActivity(), adContainer);
        }

        super.onResume();
    }

    /**
     * Writes the three values that onActivityCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(StringDecoder.decode("", ""), this.secondsLeft);
        outState.putInt(StringDecoder.decode("", ""), this.countdownSeconds);
        outState.putBoolean(StringDecoder.decode("", ""), this.addedTime);
    }

    /**
     * Marks the remaining time as already set, so the next initContent keeps it instead of
     * resetting it to the full length. If the countdown view already exists, its counting flag and
     * elapsed value are synced now.
     */
    public void resumeWithSeconds(int secondsLeft) {
        this.phase = idlePhase;
        this.timeOverridden = true;
        this.secondsLeft = secondsLeft;
        if (countDownView != null) {
            this.countDownView.counting = true;
            this.countDownView.setElapsed(countdownSeconds - secondsLeft);
        }
    }

    /**
     * Runs only when availableExercises is non-empty. After one second, and only when the voice
     * preference (default true) is on and a name exists, it speaks the next-exercise lead-in and
     * then the name, marks speaking, and calls saveDoneExercise.
     */
    protected void showAdAfterDelay() {
        if (!isAdded() || !isReady()) {
            return;
        }
        ArrayList<CoachTip> introARRList = workoutData.availableExercises;
        if (introARRList != null && introARRList.size() > 0) {
            try {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isReady()) {
                            return;
                        }
                        boolean showVoice = UserPrefs.getBoolean2(
                                getActivity(), StringDecoder.decode("", ""), true);
                        if (!showVoice) {
                            return;
                        }
                        if (!TextUtils.isEmpty(workoutData.currentName)) {
                            speaking = true;
                            ToastHelper.INSTANCE.show(getActivity(), getString(R.string.td_the_next), false);
                            ToastHelper.INSTANCE.showRequest(getActivity(), new SpeechRequest(workoutData.currentName, 1), false, new SpeechCallback() {
                                @Override
                                public void onSpeechFinished(String text) {
                                    // speaking is cleared when the finished utterance matches the
                                    // current name.
                                    if (TextUtils.equals(toLowerSafe(text), workoutData.currentName)) {
                                        speaking = false;
                                    }
                                }
                            }, true);
                            workoutData.saveDoneExercise();
                        }
                    }
                }, 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return 2131558946;
    }

    @Override
    public void initContent() {
        // Resets the background and unpauses, then returns early if the data is not ready or the
        // index is out of range. In that case no view is built and no timers start.
        super.initContent();
        try {
            backgroundImage.setImageResource(R.drawable.bg_exercise_rest);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        this.paused = false;
        phase = idlePhase;
        if (!isReady()) {
            return;
        }
        if (workoutData.getIndex() < 0 || workoutData.getIndex() >= workoutData.actionList.size()) {
            return;
        }
        int lvId = ExerciseHelper.getLevelPosition(getActivity());
        boolean isPlan = WorkoutPlanUtils.isPlanCategory(WorkoutPlanUtils.toBasePlanId(lvId))
                || WorkoutPlanUtils.isSpecialRange(WorkoutPlanUtils.toBasePlanId(lvId));
        // The count sound is on only for level position 0, outside the plan categories and special
        // ranges, with counting enabled in the preferences.
        this.soundEnabled2 = !isPlan && lvId == 0
                && UserPrefs.isCountingEnabled(getActivity());

        // The length is kept only when restoring a rest that already had time added. Otherwise it
        // is 10 seconds when the workout is done or a refresh is needed, 15 at level position 1,
        // and the per-action rest in all other cases.
        if (!addedTime || !restoring) {
            if (workoutData.isWorkoutDone() || WorkoutPlanUtils.needsRefresh(
                    ExerciseHelper.getLevelPosition(getActivity()),
                    ExerciseHelper.getDayPosition(getActivity()))) {
                countdownSeconds = 10;
            } else {
                if (ExerciseHelper.getLevelPosition(getActivity()) == 1) {
                    this.countdownSeconds = 15;
                } else {
                    this.countdownSeconds = getRestSeconds();
                }
            }
        }

        // On a fresh start, secondsLeft is set to the full length and a prompt is spoken, through
        // the announcement when canShow is true and the ready or rest prompt when it is false.
        // After resumeWithSeconds, both steps are skipped.
        if (!this.timeOverridden) {
            secondsLeft = countdownSeconds;
            if (ToastHelper.INSTANCE.canShow(getActivity())) {
                this.showAdAfterDelay();
            } else {
                this.showAdIfNeeded();
            }

        }

        // The countdown view is built before the timers start, so message 0 has a view to redraw.
        setupCountDownView();
        startTimers();

        // Tapping the name logs the remaining seconds and ends the rest at once.
        this.nameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!isAdded()) {
                    return;
                }
                EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + secondsLeft, "");

                onActionFinished();
            }
        });
        this.timeOverridden = false;

        int progress = this.workoutData.actionList.size();
        // When the level matches, the exercise time is formatted as a duration from time*1000
        // milliseconds; otherwise the raw number is shown after a prefix.
        String timeText = workoutData.isSameLevel() ? ExerciseHelper.formatElapsedTime(workoutData.getCurrentAction().time * 1000) : StringDecoder.decode("", "") + workoutData.getCurrentAction().time;
        this.timeText.setText(workoutData.getCurrentInfo().name + " " + timeText);
        // The position is shown one-based against the total; for example, index 4 of 12 actions
        // shows 5 and 12.
        this.progressText.setText(getString(R.string.td_next) + " " + (workoutData.getIndex() + 1) + StringDecoder.decode("", "") + String.valueOf(progress));
        // The ad container is shown now if an ad is ready. Otherwise the callback shows it once an
        // ad loads.
        if (InterstitialScheduler.getInstance().showAd(getActivity(), adContainer)) {
            this.adContainer.setVisibility(View.VISIBLE);
        }
        InterstitialScheduler.getInstance().setCallback(new InterstitialScheduler.Callback() {
            @Override
            public void onAdLoaded() {
                try {
                    if (!isAdded()) {
                        return;
                    }
                    adContainer.setVisibility(View.VISIBLE);
                    InterstitialScheduler.getInstance().showAd(getActivity(), adContainer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens exercise info on the hosting activity through a cast. A host of another type
        // throws, which is caught and printed.
        this.skipView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!isReady()) {
                    return;
                }
                EventLogger.logEventWithLabel(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""), "");
                try {
                    ((LWDoActionNewActivity) getActivity()).showExerciseInfo(false);
                    speaking = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The segments are built from a posted runnable, so updateSegments runs after initContent
        // returns.
        this.handler.post(new Runnable() {
            public void run() {
                updateSegments();
            }
        });
        this.setupAddTimeButton();
    }

    /**
     * Stops both Handler loops and the countdown view at once. The Timer cancels itself on its
     * next tick when it sees paused.
     */
    public void pause() {
        this.paused = true;
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
        if (countDownView != null) {
            this.countDownView.pause();
        }
    }

    /**
     * paused is cleared before startTimers, because the new timer task would otherwise cancel
     * itself on its first tick.
     */
    public void resume() {
        this.paused = false;
        if (countDownView != null) {
            this.countDownView.resume();
        }
        this.startTimers();
    }
}
