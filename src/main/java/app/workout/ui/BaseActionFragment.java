/*
 * Runs the shared logic for the pages shown while a workout runs. initContent reads the counting
 * preference. When the host is LWDoActionNewActivity, it also takes that activity's workoutPlayer
 * as the shared ActionProgress. Subclasses call isReady before touching that data. announceStatus
 * speaks the current action's name and duration through ToastHelper and sets speaking, which the
 * subclasses' speech callbacks clear. Subclasses supply pause and resume to stop and restart their
 * own counting.
 */
package app.workout.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import speech.SpeechCallback;

import app.workout4.ToastHelper;

import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

import im.StringDecoder;

import app.workout2.AppLog;
import app.workout2.FrameAnimator;
import app.workout2.UserPrefs;

import app.workout.ActionProgress;
import loseweight.weightloss.workout.fitness.R;

public abstract class BaseActionFragment extends BaseFragment {

    /**
     * Callback for updates in progress
     */
    public ProgressListener listener;

    /**
     * Current workout data provider
     */
    protected ActionProgress workoutData;

    /**
     * Flag indicating Text-To-Speech activity is in progress
     */
    public boolean speaking = false;

    /**
     * Flag for sound/counting on/off
     */
    private boolean soundEnabled;

    /**
     * Notified when the countdown ends
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        // pageHelper may be null, so destroy runs only when it was set.
        if (pageHelper != null) {
            pageHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initContent() {
        soundEnabled = UserPrefs.isCountingEnabled(getActivity());
        // Under any other activity workoutData keeps its previous value, which for a new fragment
        // is null, so isReady fails.
        if (getActivity() instanceof LWDoActionNewActivity) {
            workoutData = ((LWDoActionNewActivity) getActivity()).workoutPlayer;
        }
    }

    protected String toLowerSafe(String value) {
        // Null becomes an empty string, so the TextUtils.equals comparisons in subclasses treat
        // missing text as empty instead of throwing; lowercasing makes those comparisons ignore
        // case.
        return value != null ? value.toLowerCase() : "";
    }

    /**
     * Check if data still valid for actions
     * @return true if data valid
     */
    protected boolean isReady() {
        // Every condition must pass before callers dereference getCurrentAction or getCurrentInfo;
        // a detached fragment counts as not ready.
        if (!isAdded() || workoutData == null || workoutData.actionList == null
                || workoutData.getCurrentAction() == null
                || workoutData.getCurrentInfo() == null) {
            AppLog.logError(StringDecoder.decode("", ""),  StringDecoder.decode("", ""));
            return false;
        }
        return true;
    }

    private FrameAnimator pageHelper;

    public String getLogTag() {
        return StringDecoder.decode("", "");
    }

    /**
     * Whether the text equals the spoken duration of the current action
     * @param displayedText text value
     */
    protected boolean matchesTime(String displayedText) {
        if (!isAdded()) return false;
        String currentTime;
        // For same-level plans the expected text is the lowercased localized seconds word.
        // Otherwise it is the action's time as digits, halved by integer division for premium
        // info, so time 31 with isPremium gives "15".
        if (workoutData.isSameLevel()) {
            currentTime = toLowerSafe(getString(R.string.td_seconds));
        } else {
            int time = workoutData.getCurrentAction().time;
            currentTime = "" + (workoutData.getCurrentInfo().isPremium ? time / 2 : time);
        }
        return TextUtils.equals(displayedText, currentTime);
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setStepIndex(int index) {
        // Writes the index into the hosting activity's actionIndex; nothing happens once the
        // fragment is detached.
        if (!isAdded()) return;
        ((LWDoActionNewActivity) getActivity()).actionIndex = index;
    }

    /**
     * Announce current status via speech
     * @param callback called when status announced
     */
    protected void announceStatus(SpeechCallback callback) {
        // Nothing is spoken when ToastHelper.canShow is true. Otherwise the name is queued first.
        // Same-level plans then get the time and the seconds word. Premium info gets the each-side
        // phrase and half the time, e.g. 40 becomes 20. Every other case gets the time as it is.
        if (!isAdded() || !isReady()) return;
        ToastHelper toast = ToastHelper.INSTANCE;
        if (ToastHelper.INSTANCE.canShow(getActivity())) return;

        speaking = true;
        toast.showWithCallback(getActivity(), workoutData.getCurrentInfo().name, false, callback);
        if (workoutData.isSameLevel()) {
            toast.showWithCallback(getActivity(), workoutData.getCurrentAction().time + "", false, callback);
            toast.showWithCallback(getActivity(), getString(R.string.td_seconds), false, callback);
        } else {
            int time = workoutData.getCurrentAction().time;
            if (workoutData.getCurrentInfo().isPremium) {
                toast.showWithCallback(getActivity(), getString(R.string.td_each_side), false, callback);
                time = time / 2;
            }
            toast.showWithCallback(getActivity(), time + "", false, callback);
        }
    }

    /**
     * Subclasses stop their timers and animations here and restart them in resume.
     */
    public abstract void pause();

    public abstract void resume();

}
