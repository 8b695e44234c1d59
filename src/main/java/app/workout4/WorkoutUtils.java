package app.workout4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ui.view.CoverView;
import com.google.android.ui.view.IconView;
import com.google.gson.avo.module.WorkoutData;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import app.rates.AppConfig;
import app.rates.WorkoutPlanUtils;
import app.training.ActionList;
import app.training.SessionStats;
import app.workout2.ExercisePrefs;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.views.MyIconView;

/**
 * Helpers of the workout screens: opening a workout, drawing its cover and icon, and small text,
 * screen, time and random helpers.
 */
public final class WorkoutUtils {
    private static final Random random = new Random();

    private WorkoutUtils() {
    }

    public static void setTextOrEmpty(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Adds margin (e.g. the status bar height) above the view. */
    public static void addTopMargin(View view, int margin) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += margin;
        view.setLayoutParams(params);
    }

    public static void setTopMargin(View view, int margin) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }

    /** Seconds as "mm:ss": 90 gives "01:30". */
    public static String formatDuration(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.ENGLISH, "%02d:%02d", s / 60, s % 60);
    }

    /** The day of the user's last workout, "" before the first. */
    public static String getLastWorkoutLabel(Context context) {
        long time = ExercisePrefs.getLastExerciseTime(context);
        if (time <= 0) {
            return "";
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(time));
    }

    /** A random number from 0 to bound - 1 (0 when bound is not positive). */
    public static int randomInt(int bound) {
        return bound > 0 ? random.nextInt(bound) : 0;
    }

    /** Whether both times fall on the same calendar day. */
    public static boolean isWithinSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Opens the instruction screen of an explore workout at its day. */
    public static void startWorkoutInstruction(Activity activity, WorkoutData workoutData, int from,
                                               ActionList parent, boolean finishCaller) {
        if (activity == null || workoutData == null) {
            return;
        }
        InstructionActivity.launchWorkout(activity, workoutData.getId(), workoutData.getDay(), 0, from);
        if (finishCaller) {
            activity.finish();
        }
    }

    /** Opens the workout of a history session again, at the day and level it was done at. */
    public static void launchWorkout(Activity activity, SessionStats session, int from) {
        if (activity == null || session == null) {
            return;
        }
        InstructionActivity.launchWorkout(activity, WorkoutPlanUtils.toProPlanId(session.getSource()),
                session.getCategory(), session.getHeartRate(), from);
    }

    /** Leaves a page of the workout list stack: the page below it, if any, is opened again. */
    public static void openNextPage(Activity activity, ActionList pages) {
        if (activity == null) {
            return;
        }
        if (pages != null) {
            ActionList rest = pages.copy().removeLast();
            if (rest.hasItems()) {
                InstructionActivity.launch(activity, rest);
            }
        }
        activity.finish();
    }

    /** Drops the cached plan progress and workout before the app restarts (e.g. for a new language). */
    public static void prepareRestart() {
        AppConfig config = AppConfig.getInstance();
        config.progressMap.clear();
        config.actionFramesMap.clear();
        config.workoutVo = null;
    }

    public static void onBeforeRestart() {
        prepareRestart();
    }

    /** Draws an explore workout's cover (image and gradient) and its icon. */
    public static void bindWorkoutCover(Context context, WorkoutData data, ConstraintLayout container,
                                        CoverView coverView, IconView iconView) {
        if (data == null) {
            return;
        }
        if (coverView != null) {
            coverView.setImage(data.getCoverImage());
            if (data.getIconbgColor() != null && data.getIconbgColor().length >= 2) {
                coverView.setGradient(data.getIconbgColor());
            }
        }
        if (iconView != null) {
            iconView.setImage(data.getIcon());
        }
    }

    /** Draws the icon of a history row: the explore workout's icon when the session belongs to one. */
    public static void bindWorkoutIcon(Context context, Map<Long, WorkoutData> workoutDataMap, MyIconView iconView,
                                       int source, int category, int heartRate) {
        if (iconView == null) {
            return;
        }
        WorkoutData data = workoutDataMap == null ? null
                : workoutDataMap.get((long) WorkoutPlanUtils.toProPlanId(source));
        if (data != null) {
            iconView.setImage(data.getIcon());
            if (data.getIconbgColor() != null && data.getIconbgColor().length >= 2) {
                iconView.setGradient(data.getIconbgColor());
            }
        }
    }
}
