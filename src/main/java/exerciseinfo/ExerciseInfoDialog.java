/*
 * Builds a fragment that shows the current exercise position as "n/total" in large white centered
 * text, plus static helpers that swap it into a container view with a fading translucent backdrop
 * and later remove it again. The workout and its action list go through the AppConfig singleton,
 * while the index and the other options go into the fragment arguments. The total shown is
 * therefore the size of whatever list AppConfig holds when the view is created. A tap anywhere on
 * the panel calls back into LWDoActionNewActivity to dismiss it.
 */
package exerciseinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import java.util.ArrayList;

import app.rates.AppConfig;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

/**
 * Information panel of the current exercise, shown over the workout screen in a container view.
 * The workout and its actions go through AppConfig (too large for the arguments); the rest of
 * the options are arguments. A tap on the panel closes it and resumes the workout.
 */
public class ExerciseInfoDialog extends Fragment {
    /**
     * Bundle keys for the options that newInstanceWithOptions stores with setArguments.
     */
    private static final String KEY_SOURCE = "source";
    private static final String KEY_COLOR = "color";
    private static final String KEY_INDEX = "index";
    private static final String KEY_FROM_PLAN = "from_plan";
    private static final String KEY_MODE = "mode";
    private static final String KEY_PLAYED = "played";
    private static final String KEY_BADGE = "badge";
    private static final String KEY_PAUSING = "pausing";
    private static final String KEY_COUNTDOWN = "countdown";

    public static ExerciseInfoDialog newInstanceWithOptions(int source, int themeColor,
                                                            WorkoutVo workoutVo, ArrayList<ActionListVo> actionList,
                                                            int currentIndex, boolean isFromPlan, int mode,
                                                            boolean isPlayed, boolean showBadge, boolean isPausing,
                                                            int countdown, Bundle states) {
        Bundle args = new Bundle();
        args.putInt(KEY_SOURCE, source);
        // Writing to AppConfig is a side effect of building the fragment: a later call overwrites
        // these values, and onCreateView reads whatever is there at that time.
        AppConfig.getInstance().workoutVo = workoutVo;
        AppConfig.getInstance().actionList = actionList;
        args.putInt(KEY_INDEX, currentIndex);
        args.putInt(KEY_COUNTDOWN, countdown);
        args.putInt(KEY_COLOR, themeColor);
        args.putBoolean(KEY_FROM_PLAN, isFromPlan);
        args.putInt(KEY_MODE, mode);
        args.putBoolean(KEY_PLAYED, isPlayed);
        args.putBoolean(KEY_BADGE, showBadge);
        args.putBoolean(KEY_PAUSING, isPausing);
        // The extra states are merged last, so a key in states that equals one of the keys above
        // replaces that option.
        if (states != null) {
            args.putAll(states);
        }
        ExerciseInfoDialog fragment = new ExerciseInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static void showFragment(FragmentManager manager, View container, int containerId,
                                    Fragment fragment, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            // Fade in on enter, with no animation on exit.
            transaction.setCustomAnimations(android.R.anim.fade_in, 0);
            transaction.replace(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
            // The container gets a semi-transparent black backdrop and fades from alpha 0 to 1
            // over 200 ms, separately from the fragment's own fade.
            container.setBackgroundColor(0x6B000000);
            container.setAlpha(0f);
            container.setVisibility(View.VISIBLE);
            container.animate().alpha(1f).setDuration(200).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes whatever fragment is in the container and makes the backdrop transparent, but leaves
     * the container's visibility and alpha unchanged. It commits even when no fragment was found
     * and returns the transaction it has already committed.
     */
    public static FragmentTransaction removeFragment(FragmentManager manager, View container, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentById(containerId);
        if (fragment != null) {
            transaction.setCustomAnimations(0, android.R.anim.fade_out);
            transaction.remove(fragment);
        }
        if (container != null) {
            container.setBackgroundColor(0x00FFFFFF);
        }
        transaction.commitAllowingStateLoss();
        return transaction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        text.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        // Missing arguments fall back to index 0 and a missing list to total 0, which gives "1/0".
        // Index 2 with five actions shows "3/5".
        int index = args != null ? args.getInt(KEY_INDEX, 0) : 0;
        ArrayList<ActionListVo> actions = AppConfig.getInstance().actionList;
        int total = actions != null ? actions.size() : 0;
        text.setText((index + 1) + "/" + total);
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check also fails when the fragment is detached and getActivity()
                // returns null, so the tap is then ignored.
                if (getActivity() instanceof LWDoActionNewActivity) {
                    ((LWDoActionNewActivity) getActivity()).dismissExerciseInfo(true);
                }
            }
        });
        return root;
    }
}
