/*
 * Schedules daily reminders kept as a JSON array under the "reminders" preference and checks the
 * permissions they need. rescheduleReminders parses that array and works out each selected
 * reminder's next trigger from its hour, minute and repeat days. scheduleAlarm then books an exact
 * AlarmManager alarm, a JobScheduler job, or both, as AppConfig allows. Reminder i always uses id
 * 2048 + i, and the stored "reminders_num" count tells cancelAllReminders how many ids to clear,
 * so cancelling must run before rescheduling. The "arrived_reminder" list of today's fired times
 * lets callers skip a reminder already shown that day.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import loseweight.weightloss.workout.fitness.service.ReminderJobService;
import loseweight.weightloss.workout.fitness.utils.reminder.Receiver;

import app.workout2.AppLog;
import app.workout2.DateUtils;
import app.workout2.UserPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.workout4.AppPreferences;
import app.workout4.EntryOrderComparator;
import app.workout4.PendingIntentFlags;
import app.workout4.WorkoutUtils;

import app.rates.AppConfig;
import logging.Logger;

public class ReminderManager {
    /**
     * Created lazily by getInstance; the class holds no other state, so every instance method
     * works only through preferences and system services.
     */
    private static ReminderManager instance;

    private ReminderManager() {
    }

    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    /**
     * Both checks must pass: reminders need exact alarms and visible notifications. A null context
     * reports false instead of failing.
     */
    public static boolean canRemind(Context context) {
        if (context == null) {
            return false;
        }
        return ReminderManager.canScheduleExact(context) && ReminderManager.areNotificationsEnabled(context);
    }

    /**
     * Opens at most one settings screen per call, exact-alarm permission first; notification
     * settings are offered only once exact alarms are allowed.
     */
    public static void ensureReminderPermissions(Context context) {
        if (!ReminderManager.canScheduleExact(context)) {
            ReminderManager.requestExactAlarmPermission(context);
        } else if (!ReminderManager.areNotificationsEnabled(context)) {
            ReminderManager.openNotificationSettings(context);
        }

    }

    /**
     * Before Android 12 exact alarms need no permission, so this always reports true there.
     */
    public static boolean canScheduleExact(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return alarmManager.canScheduleExactAlarms();
        }
        return true;
    }


    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            }
            // These extras are set on every version, in addition to the Android 8+ package extra,
            // for settings screens that read these keys.
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("jumpToNotificationSetting Error " + e.toString());

            // If the notification settings screen cannot be started, falls back to the app's
            // details page; a second failure is only logged.
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.log("jumpToNotificationSetting Error Second" + ex.toString());
            }
        }
    }

    public static void requestExactAlarmPermission(Context context) {
        if (context == null) {
            return;
        }
        // Does nothing below Android 12, where canScheduleExact is already true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }

    }

    /**
     * Cancels exactly the ids that rescheduleReminders booked, using the count it saved. The alarm
     * intent must keep the same component, action and request code for the cancel to match.
     */
    public static void cancelAllReminders(Context context) {
        try {
            Intent intent = new Intent(context, Receiver.class);

            AlarmManager as = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // The count covers every stored reminder, selected or not, so ids of reminders that
            // were never scheduled are cancelled too.
            int size = UserPrefs.getIntPref(context, "reminders_num", 0);
            final int max = size;

            // Reminder ids start at 2048
            for (int i = 0; i < max; ++i) {
                intent.setAction("loseweight.weightloss.workout.fitness.reminder");
                intent.putExtra("id", 2048 + i);
                int id = 2048 + i;
                as.cancel(PendingIntent.getBroadcast(context, id, intent, PendingIntentFlags.getFlags()));
                cancelJob(context, id);
            }

            // The two daily cycle alarms share id 1025 and the same action, so this single cancel
            // covers both.
            Intent cycleIntent = new Intent(context, Receiver.class);
            cycleIntent.setAction("loseweight.weightloss.workout.fitness.reminder.cycle");
            cycleIntent.putExtra("id", 1025);
            as.cancel(PendingIntent.getBroadcast(context, 1025, cycleIntent, PendingIntentFlags.getFlags()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void cancelJob(Context context, int jobId) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancel(jobId);
    }

    /**
     * An empty or non-array preference returns before anything is cancelled or counted. A parse
     * failure part way keeps the reminders read so far for the count and the cycle alarms below.
     */
    public static void rescheduleReminders(Context context, boolean onlyNext, boolean consider) {
        String reminderJson = UserPrefs.getString3(context, "reminders", "");
        if (!reminderJson.contains("[")) {
            return;
        }
        ArrayList<Reminder2> reminders = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(reminderJson);

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObj = array.getJSONObject(i);
                Reminder2 reminder = new Reminder2(jsonObj);
                reminders.add(reminder);
            }

            for (int i = 0; i < reminders.size(); i++) {
                Reminder2 rem = reminders.get(i);
                if (rem.selected) {
                    int hour = rem.hour;
                    int min = rem.minute;

                    // Builds today's date at the reminder's hour and minute with seconds cleared,
                    // so setTime is exactly that wall-clock time today.
                    Calendar cal = Calendar.getInstance();
                    int today = cal.get(Calendar.DAY_OF_WEEK);
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, min);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);

                    Intent intent = new Intent(context, Receiver.class);
                    intent.setAction("loseweight.weightloss.workout.fitness.reminder");
                    intent.putExtra("id", 2048 + i);
                    int id = 2048 + i;
                    long setTime = cal.getTimeInMillis();
                    try {
                        // A time that has already passed today is moved to the same time tomorrow,
                        // but only if tomorrow is a repeat day.
                        if (setTime < System.currentTimeMillis()) {
                            // DAY_OF_WEEK is 1-based, so this indexes tomorrow in the 0-based repeat array
                            int d = today > 6 ? 0 : today;
                            if (rem.repeatDays[d]) {
                                scheduleAlarm(context, setTime + 24 * 60 * 60 * 1000, "loseweight.weightloss.workout.fitness.reminder", id, false);
                            }
                        } else if (!onlyNext || reminders.size() > 1) {
                            // today - 1 is today's index in the repeat array, for example Monday
                            // (2) gives index 1.
                            int d = today - 1;

                            if (rem.repeatDays[d]) {
                                scheduleAlarm(context, setTime, "loseweight.weightloss.workout.fitness.reminder", id, false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved after scheduling, so the next cancelAllReminders knows which ids 2048 to 2048 +
        // count - 1 to clear.
        UserPrefs.putIntAsync(context, "reminders_num", reminders.size());
        // The values 11 and 23 are not timestamps. scheduleAlarm reads them as "a random minute in
        // hour 11" and "in hour 23" for the cycle action.
        scheduleAlarm(context, 11, "loseweight.weightloss.workout.fitness.reminder.cycle", 1025, false);
        scheduleAlarm(context, 23, "loseweight.weightloss.workout.fitness.reminder.cycle", 1025, false);
    }

    /**
     * setTime is either an absolute time in milliseconds or one of the values 11 and 23 described
     * above. Past times are dropped, so callers must move times into the future first.
     */
    public static void scheduleAlarm(Context context, long setTime, String action, int id, boolean consider) {
        Calendar calNow = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // Example: at 14:05 with a random minute of 30, 11:30 today has passed, so the alarm is
        // set for 11:30 tomorrow. If the current hour is already 11, nothing is booked.
        if (setTime == 11) {
            int min = WorkoutUtils.randomInt(60);
            if (calNow.get(Calendar.HOUR_OF_DAY) == 11) {
                return;
            }
            cal.set(Calendar.HOUR_OF_DAY, 11);
            cal.set(Calendar.MINUTE, min);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            setTime = cal.getTimeInMillis();
            if (setTime < System.currentTimeMillis()
                    || calNow.get(Calendar.HOUR_OF_DAY) == 11) {
                setTime += 24 * 60 * 60 * 1000;
            }
        } else if (setTime == 23) {
            int min = WorkoutUtils.randomInt(60);
            if (calNow.get(Calendar.HOUR_OF_DAY) == 23) {
                return;
            }
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, min);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            setTime = cal.getTimeInMillis();
            if (setTime < System.currentTimeMillis() || calNow.get(Calendar.HOUR_OF_DAY) == 23) {
                setTime += 24 * 60 * 60 * 1000;
            }
        } else {
            // Real timestamps pass through unchanged and are only logged.
            String dateStr = DateUtils.formatMillis(setTime);
            AppLog.logLocalError("ReminderUtils", "settime = " + dateStr);
        }

        if (setTime < System.currentTimeMillis()) {
            return;
        }
        // The two config flags are independent: both mechanisms can fire for the same reminder, or
        // neither if both flags are off.
        if (AppConfig.getConfig().useAlarm) {
            Intent intent = new Intent(context, Receiver.class);
            intent.setAction(action);
            intent.putExtra("id", id);
            // Carries the intended trigger time with the broadcast so the receiver knows which
            // scheduled time fired.
            intent.putExtra("setTime", setTime);
            intent.putExtra("type", "Alarm");

            // The request code is the reminder id, which cancelAllReminders reuses to find this
            // PendingIntent again.
            PendingIntent pi = PendingIntent.getBroadcast(context, id, intent, PendingIntentFlags.getFlags());
            try {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Uses setExactAndAllowWhileIdle so the alarm can fire in Doze at the exact time.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, setTime, pi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (AppConfig.getConfig().useJob) {
            scheduleJob(context, id, action, setTime);
        }
    }

    /**
     * The job id equals the alarm id, so cancelJob(context, id) removes it. The job runs no
     * earlier than setTime and at most 10 seconds later. For example, a time 60 s ahead gives a
     * window of 60 to 70 s. The override deadline lets it run at the end of that window even if
     * the network requirement is unmet.
     */
    public static void scheduleJob(Context context, int id, String action, long setTime) {
        try {
            long currentTime = System.currentTimeMillis();
            PersistableBundle bundle = new PersistableBundle();
            bundle.putLong("setTime", setTime);
            bundle.putString("action", action);

            ComponentName jobService = new ComponentName(context, ReminderJobService.class);

            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo newJobInfo = new JobInfo.Builder(id, jobService).setExtras(bundle)
                    .setMinimumLatency(setTime - currentTime)
                    .setOverrideDeadline(setTime - currentTime + 10 * 1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build();
            jobScheduler.schedule(newJobInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void initDefaultReminders(Context context) {

        setDefaultReminders(context, false, false);
    }

    /**
     * Unless force is set, returns early when defaults were already applied or the user set
     * reminders by hand. Otherwise, if no reminders are stored, writes one reminder at 20:00 for
     * all seven days and reschedules. sync chooses putStringSync over putString2.
     */
    public static void setDefaultReminders(Context context, boolean sync, boolean force) {

        if (!force) {
            boolean hasSetReminder = UserPrefs.getBoolean2(context, "has_set_def_reminder", false)
                    || AppPreferences.getBoolean(context, "has_set_reminder_manually", false);

            if (hasSetReminder) {
                return;
            }
        }
        String reminders = UserPrefs.getString3(context, "reminders", "");
        if (TextUtils.isEmpty(reminders) || TextUtils.equals(reminders, "[]")) {
            String json = "[{\"hour\":20,\"minute\":0,\"isSelected\":true,\"repeat\":[true,true,true,true,true,true,true]}]";
            if (sync) {
                UserPrefs.putStringSync(context, "reminders", json);
            } else {
                UserPrefs.putString2(context, "reminders", json);
            }
            ReminderManager.getInstance().resetReminders(context);

        }

        // The flag is set even when reminders already existed, so defaults are offered only once
        // unless forced.
        UserPrefs.putBoolean2(context, "has_set_def_reminder", true);
    }

    //主要是来区别一条提醒是否已经在当天显示过
    public boolean isArrivalNew(Context context, long setTime) {
        // A missing or unparseable history counts as new.
        String history = UserPrefs.getString3(context, "arrived_reminder", "");
        if (TextUtils.isEmpty(history)) {
            return true;
        }

        JSONArray array = new JSONArray();
        try {
            array = new JSONArray(history);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONArray tmp = new JSONArray();
        // Entries not on the current day are ignored, so yesterday's identical timestamp does not
        // block today's.
        for (int i = 0; i < array.length(); i++) {
            Long time = array.optLong(i);
            boolean samedDay = WorkoutUtils.isWithinSameDay(time, System.currentTimeMillis());
            if (samedDay) {
                tmp.put(time);
            }
        }
        if (tmp.length() == 0) {
            return true;
        }

        boolean isNew = true;
        for (int i = 0; i < tmp.length(); i++) {
            // Only an exact millisecond match with a stored same-day time marks the reminder as
            // already shown.
            if (tmp.optLong(i) == setTime) {
                isNew = false;
                break;
            }
        }

        return isNew;
    }

    /**
     * Cancels the scheduled alarms and jobs while "reminders_num" still holds the old count, then
     * empties the stored list.
     */
    public void clearReminders(Context context) {
        cancelAllReminders(context);
        UserPrefs.putString2(context, "reminders", "");

    }

    /**
     * Builds a display string from selected reminders in EntryOrderComparator order. It shows at
     * most two distinct formatted times, then appends "..." when a third distinct time appears.
     * For example, times A, A, B, C give "A, B...".
     */
    public String getReminderSummary(Context context) {
        String reminderJson = UserPrefs.getString3(context, "reminders", "");
        if (!reminderJson.contains("[") || reminderJson.equals("[]")) {
            return "";
        }
        StringBuilder summary = new StringBuilder();
        try {
            ArrayList<Reminder2> reminders = new ArrayList<>();
            JSONArray array = new JSONArray(reminderJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObj = array.getJSONObject(i);
                Reminder2 reminder = new Reminder2(jsonObj);
                reminders.add(reminder);
            }
            Collections.sort(reminders, new EntryOrderComparator());
            int cnt = 0;
            for (int i = 0; i < reminders.size(); i++) {
                Reminder2 reminder2 = reminders.get(i);
                if (reminder2 != null && reminder2.selected) {
                    String strTxt = DateUtils.formatTime(context, reminder2.hour, reminder2.minute);
                    // Duplicates are found by searching for the formatted text in the summary
                    // built so far, so reminders with the same hour and minute are shown once.
                    int index = summary.indexOf(strTxt);
                    if (index == -1) {
                        if (cnt < 2) {
                            if (cnt == 1) {
                                summary.append(", ");
                            }
                            summary.append(strTxt);
                        }
                        cnt++;
                    }
                    if (cnt > 2) {
                        summary.append("...");
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return summary.toString();
    }

    /**
     * Reports true as soon as any stored reminder says it is due at t. An empty or invalid
     * preference raises JSONException and gives false.
     */
    public boolean hasReminderAt(Context context, long t) {
        String reminderJson = UserPrefs.getString3(context, "reminders", "");
        try {
            JSONArray array = new JSONArray(reminderJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObj = array.getJSONObject(i);
                Reminder2 reminder = new Reminder2();
                reminder.fromJson(jsonObj);
                if (reminder.isDueAt(context, t)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Rewrites the history to today's entries plus setTime, which keeps the list from growing
     * across days. If the stored history cannot be parsed, array stays null and nothing is
     * written.
     */
    public void recordArrivedReminder(Context context, long setTime) {
        String history = UserPrefs.getString3(context, "arrived_reminder", "");
        JSONArray array = null;
        if (TextUtils.isEmpty(history)) {
            array = new JSONArray();
        } else {
            try {
                array = new JSONArray(history);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (array != null) {
            JSONArray tmp = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                Long time = array.optLong(i);
                boolean samedDay = WorkoutUtils.isWithinSameDay(time, System.currentTimeMillis());
                if (samedDay) {
                    tmp.put(time);
                }
            }
            tmp.put(setTime);
            UserPrefs.putString2(context, "arrived_reminder", tmp.toString());
        }
    }

    /**
     * Delegates to scheduleAlarm with consider set to true; the same past-time and config rules
     * apply.
     */
    public void scheduleForcedAlarm(Context context, long setTime, String action, int id) {
        scheduleAlarm(context, setTime, action, id, true);
    }

    /**
     * Cancels everything, then books every reminder's next time, including today's for a single
     * reminder.
     */
    public void resetReminders(Context context) {

        cancelAllReminders(context);
        rescheduleReminders(context, false, true);

    }

    /**
     * Same as resetReminders, except onlyNext true skips today's upcoming time when only one
     * reminder exists.
     */
    public void refreshReminders(Context context, boolean onlyNext) {
        cancelAllReminders(context);
        rescheduleReminders(context, onlyNext, true);

    }


}
