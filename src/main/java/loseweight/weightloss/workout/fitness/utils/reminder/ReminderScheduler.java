package loseweight.weightloss.workout.fitness.utils.reminder;

import android.content.Context;

import app.reminder.ReminderManager;

/** Sets the alarms of the stored reminders again (on each start of the 30-day home). */
public class ReminderScheduler {
    private final Context context;

    public ReminderScheduler(Context context) {
        this.context = context;
    }

    public void schedule() {
        ReminderManager.rescheduleReminders(context, false, true);
    }
}
