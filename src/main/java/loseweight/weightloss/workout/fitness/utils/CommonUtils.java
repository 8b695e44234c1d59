package loseweight.weightloss.workout.fitness.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

import event.ActivityEvent;
import loseweight.weightloss.workout.fitness.R;
import util.WorkoutUtils;

/** Small helpers of the settings screen. */
public class CommonUtils {

    /** Sets the text when there is a view to set it on. */
    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Date and time of the last Drive sync. */
    public static String formatSyncTime(Context context, long time) {
        Date date = new Date(time);
        return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
    }

    /** The account row's detail: the last sync time, or that there was none. */
    public static String getSyncDescription(Context context) {
        long time = PrefUtils.getLong(context, "last_sync_time", 0L);
        if (time == 0) {
            return context.getString(R.string.never_backup);
        }
        return context.getString(R.string.last_sync_time) + " " + formatSyncTime(context, time);
    }

    /** This device's data, as the Drive backup holds it. */
    public static String getBackupJson(Context context) {
        return WorkoutUtils.exportJson(context);
    }

    /** Closes the open screens before the app starts again. */
    public static void prepareRestart() {
        EventBus.getDefault().post(new ActivityEvent(ActivityEvent.Type.FINISH));
    }
}
