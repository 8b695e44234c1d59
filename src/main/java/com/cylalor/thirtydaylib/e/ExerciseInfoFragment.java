/*
 * setData must be called before the view is created, because onCreateView reads the stored fields
 * only once and a later call does not change the shown view. The name comes from the workout's
 * exercise map and the frames from its frames map, both looked up by the action's id. The frame
 * animator is sized square to the screen width. It is released when the view is destroyed.
 */
package com.cylalor.thirtydaylib.e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cylalor.thirtydaylib.R;
import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import java.util.Locale;

import app.workout2.ExerciseHelper;
import app.workout2.FrameAnimator;
import exercise.ActionInfo;

/**
 * One exercise of a workout: its name, its count (time or repetitions) and its frames, which
 * play at once when autoStart is set. Without an action the workout's first one is shown.
 */
public class ExerciseInfoFragment extends Fragment {
    private boolean autoStart;
    private boolean isTimeAction;
    private WorkoutVo workoutVo;
    private ActionListVo actionListVo;
    private FrameAnimator frameAnimator;

    public void setData(boolean autoStart, boolean isTimeAction, WorkoutVo workoutVo, ActionListVo actionListVo) {
        this.autoStart = autoStart;
        this.isTimeAction = isTimeAction;
        this.workoutVo = workoutVo;
        this.actionListVo = actionListVo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_info, container, false);
        ActionListVo action = actionListVo;
        // With no action given, the first entry of the workout's list is shown instead.
        if (action == null && workoutVo != null && !workoutVo.getDataList().isEmpty()) {
            action = workoutVo.getDataList().get(0);
        }
        // Without a workout or any action, the layout comes back with its default texts and no
        // animation.
        if (workoutVo == null || action == null) {
            return view;
        }
        // A missing exercise entry leaves the title empty; the count shows formatted English time
        // for timed exercises, or "x" and the repetitions otherwise, e.g. "x12".
        ActionInfo info = workoutVo.getExerciseVoMap().get(action.actionId);
        ((TextView) view.findViewById(R.id.tv_title)).setText(info != null ? info.name : "");
        ((TextView) view.findViewById(R.id.tv_count)).setText(isTimeAction
                ? ExerciseHelper.formatTime(Locale.ENGLISH, action.time, false) : "x" + action.time);
        ActionFrames frames = workoutVo.getActionFramesMap().get(action.actionId);
        if (frames != null) {
            // The screen width in pixels is used for both sides of the frames.
            int size = getResources().getDisplayMetrics().widthPixels;
            frameAnimator = new FrameAnimator(getActivity(), (ImageView) view.findViewById(R.id.iv_action),
                    frames, size, size);
            frameAnimator.restart();
            if (autoStart) {
                frameAnimator.pause(false);
            }
        }
        return view;
    }

    /** Stops the frames and lets go of the image view. */
    public void stopExercise() {
        if (frameAnimator != null) {
            frameAnimator.release(false);
            // Cleared so that a second call, such as onDestroyView after an explicit stop, does
            // not release it again.
            frameAnimator = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The animator is let go before the view goes, so it does not keep the image view.
        stopExercise();
        super.onDestroyView();
    }
}
