/*
 * Handles reminder-related broadcasts by matching the end of the intent action against fixed
 * suffixes. Every non-empty action first starts ReminderManager.resetReminders on a background
 * thread. Two of the suffixes lead to showing the reminder notification, and one of those two must
 * first pass arrival checks. The remaining suffixes call Reminder to set a later reminder, show
 * the exercise snooze notification or schedule the snooze.
 */
package loseweight.weightloss.workout.fitness.utils.reminder;

import app.reminder.ReminderManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.rates.AppConfig;

import im.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.workout2.CrashLogger;
import app.workout2.UserPrefs;
import app.workout2.EventLogger;

public class Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with no action is ignored entirely, before any reset starts.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // The reset runs on its own thread and is not awaited, so it may still be running while
        // the branches below read and write reminder state.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ReminderManager.getInstance().resetReminders(context);
            }
        }).start();

        if (action.endsWith(StringDecoder.decode("","")) || action.endsWith(StringDecoder.decode("",""))) {
            // When boot holds, the arrival checks and recording below are skipped and the reminder
            // is shown directly.
            boolean boot = action.endsWith(StringDecoder.decode("",""));
            // The paused flag blocks both showing paths and the snooze notification, but not the
            // two scheduling branches.
            if (!AppConfig.getInstance().reminderPaused) {
                DateFormat sdf = new SimpleDateFormat(StringDecoder.decode("",""));

                // A missing arrival extra reads as 0.
                long arrival = intent.getLongExtra(StringDecoder.decode("",""), 0);
                String reminderDescription = intent.getStringExtra(StringDecoder.decode("",""));
                Log.e(StringDecoder.decode("",""), StringDecoder.decode("","") + reminderDescription + StringDecoder.decode("","") + sdf.format(new Date(arrival)));
                if (!boot) {
                    Log.e(StringDecoder.decode("","") , UserPrefs.getString3(context, StringDecoder.decode("",""), "") + "  " + arrival);

                    // The arrival must pass both ReminderManager checks before it is recorded as
                    // arrived; failing either one logs and returns without showing anything.
                    if (!ReminderManager.getInstance().isArrivalNew(context, arrival)) {
                        Log.e(StringDecoder.decode("",""), StringDecoder.decode("",""));
                        return;
                    }

                    if (!ReminderManager.getInstance().hasReminderAt(context, arrival)) {
                        Log.e(StringDecoder.decode("",""), StringDecoder.decode("",""));
                        return;
                    }

                    ReminderManager.getInstance().recordArrivedReminder(context, arrival);
                }
                String msg = StringDecoder.decode("","") + reminderDescription + StringDecoder.decode("","") + sdf.format(new Date(arrival));

                CrashLogger.saveCrashAsync(context,msg);
                new Reminder(context).showReminder();
                EventLogger.logEventWithLabel(context, StringDecoder.decode("",""), StringDecoder.decode("",""), "");
            }
        } else  if(action.endsWith(StringDecoder.decode("",""))){
            new Reminder(context).scheduleLaterReminder();
        }else if(action.endsWith(StringDecoder.decode("",""))) {
            if (!AppConfig.getInstance().reminderPaused) {
                new Reminder(context).showExerciseSnoozeNotification();
            }
        } else if(action.endsWith(StringDecoder.decode("",""))) {
            new Reminder(context).scheduleExerciseSnooze();
        }
    }

}
