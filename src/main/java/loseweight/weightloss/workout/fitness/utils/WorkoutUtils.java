/*
 * App-side helpers over the thirty-day library: a log tag for the current plan, the level, banner
 * ad visibility on the library's BaseActivity, and wiping day progress. They keep no state and go
 * through the library's own stores each time.
 */
package loseweight.weightloss.workout.fitness.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cylalor.thirtydaylib.ThirtyDayData;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.utils.SpUtils;
import com.cylalor.thirtydaylib.utils.ThirtyDayUtils;
import com.cylalor.thirtydaylib.model.DayProgress;

import java.util.HashMap;

public class WorkoutUtils {

    /** The plan the user is on, for the log: workout type, level and day. */
    public static String getDataInfo(Context context) {
        // The three values are joined with dashes; for example, type 2, level 1 and day 5 give
        // "2-1-5".
        return com.cylalor.thirtydaylib.utils.WorkoutUtils.getWorkoutType(context) + "-"
                + com.cylalor.thirtydaylib.utils.WorkoutUtils.getLevel(context) + "-"
                + com.cylalor.thirtydaylib.utils.WorkoutUtils.getDayIndex(context);
    }

    public static int getDifficulty(Context context) {
        return com.cylalor.thirtydaylib.utils.WorkoutUtils.getLevel(context);
    }

    /** Shows or hides the screen's banner ads. */
    public static void setAdVisible(Activity activity, boolean visible) {
        // Activities that are not a BaseActivity are left untouched.
        if (activity instanceof BaseActivity) {
            BaseActivity base = (BaseActivity) activity;
            // GONE rather than INVISIBLE, so hidden ad slots take no layout space.
            int visibility = visible ? View.VISIBLE : View.GONE;
            if (base.adLayout != null) {
                base.adLayout.setVisibility(visibility);
            }
            if (base.adLayoutB != null) {
                base.adLayoutB.setVisibility(visibility);
            }
        }
    }

    /** Every day of every plan counts as not done again. */
    public static void resetProgress(Context context) {
        // An empty map is saved first and the stored progress key is removed next; reload comes
        // last so it runs only after both stores are cleared.
        ThirtyDayUtils.saveDayProgressMap(context, new HashMap<String, DayProgress>());
        SpUtils.remove(context, com.cylalor.thirtydaylib.utils.WorkoutUtils.getDayProgressKey(context));
        ThirtyDayData.getInstance(context).reload();
    }
}
