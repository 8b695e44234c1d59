/*
 * Builds and posts the app's reminder notifications and schedules their follow-up alarms. Each
 * instance creates the two notification channels when it is constructed. showReminder posts the
 * main reminder under id 0 on the normal channel, with text chosen from workout history, locale
 * and first-use day, and its later action broadcasts to Receiver. showExerciseSnoozeNotification
 * posts id 3 on the silent exercise channel and opens the workout screen. The two schedule methods
 * cancel their own notification and set an alarm laterDelay or snoozeDelay after the start of the
 * current minute.
 */
package loseweight.weightloss.workout.fitness.utils.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import loseweight.weightloss.workout.fitness.R;

import app.reminder.ReminderManager;

import g8.LocaleManager;

import java.util.Calendar;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;
import loseweight.weightloss.workout.fitness.activity.StartActivity;

import app.workout2.CodeLabels;
import app.workout2.DateUtils;
import app.workout2.ExercisePrefs;
import app.workout2.ExerciseHelper;
import app.workout2.UserPrefs;

import app.training.ActionList;

import app.workout4.AppPreferences;
import app.workout4.PendingIntentFlags;
import app.workout4.WorkoutUtils;

public class Reminder  {
    //delay time,default value
    public static int laterDelay = 10 * 60 * 1000;
    /**
     * laterDelay is ten minutes and this one thirty minutes, both in milliseconds. Both are static
     * and writable, so a change applies to every later scheduling call from any instance.
     */
    public static int snoozeDelay = 30 * 60 * 1000;

    private Context context;

    public Reminder(Context context) {
        this.context = context;
        // The channels are created eagerly, so any notification method can post right after
        // construction.
        createNotificationChannels();
    }

    /**
     * The default title is replaced by the no-workout message when the last workout was 3 or more
     * days ago. For English locales with a stored first-use day, every branch of the later block
     * reassigns tip, so that earlier choice is discarded. Example: English, last workout 5 days
     * ago, gives the update text with 5; last workout 1 day ago and first use 2 days ago gives the
     * second message; otherwise a random tip is used.
     */
    private String getReminderText() {
        String tip;

        String language = LocaleManager.LocaleConfig.getLocale().getLanguage();
        long firstUseDay = UserPrefs.getLong2(context, "first_use_day", 0L);

        long lastWorkoutMillis = ExercisePrefs.getLastExerciseTime(context);
        tip = context.getString(R.string.reminder_text_title);
        if(lastWorkoutMillis > 0){
            int day = DateUtils.daysBetweenMillis(lastWorkoutMillis, System.currentTimeMillis());
            if(day >= 3){
                tip = context.getString(R.string.reminder_text_title_no_workout, "" + day);
            }
        }
        if (!TextUtils.isEmpty(language) && TextUtils.equals(language.toLowerCase(), "en")
                && firstUseDay > 0) {
            int firstUseCount = DateUtils.daysBetweenMillis(lastWorkoutMillis, System.currentTimeMillis());
            int firstUse = DateUtils.daysBetweenMillis(firstUseDay, System.currentTimeMillis());
            Log.e("--reminder--", firstUseCount + "no  first" + firstUse);
            if (lastWorkoutMillis > 0 && firstUseCount >= 3) {
                tip = context.getString(R.string.reminder_text_title_no_workout_update, "" + firstUseCount);
            } else if (firstUse == 2) {
                tip = context.getString(R.string.second_message);
            } else {
                tip = pickRandomTip();
            }
        }

        return tip;
    }

    private String pickRandomTip(){
        String[] videoList = context.getResources().getStringArray(R.array.reminder_text_bank);
        // Each call may pick a different entry, so successive reminders can show different tips.
        int rand = WorkoutUtils.randomInt(videoList.length);

        return videoList[rand];
    }

    /**
     * Only on API 26 and above, and only for a channel that is not there yet, this creates
     * "normal" at high importance with vibration and the default notification sound, and
     * "exercise" at default importance with no sound and no vibration. Existing channels are left
     * alone. Once a channel exists, its sound and vibration no longer change when the app creates
     * it again.
     */
    private void createNotificationChannels() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if(notificationManager == null)
                    return;

                NotificationChannel channel = notificationManager.getNotificationChannel("normal");
                if (channel == null) {
                    channel = new NotificationChannel("normal", context.getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.enableVibration(true);
                    channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }

                channel = notificationManager.getNotificationChannel("exercise");
                if (channel == null) {
                    // oreo exercise notification
                    channel = new NotificationChannel("exercise", context.getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
                    channel.enableVibration(false);
                    channel.setSound(null, null);
                    notificationManager.createNotificationChannel(channel);
                }
            }
        } catch (Throwable e) {
            // Any failure is printed and ignored, so channel setup cannot make the constructor
            // throw.
            e.printStackTrace();
        }
    }

    /**
     * build the activity an intent that will fire when the user presses on the notification
     * @return the intent
     */
    private PendingIntent buildContentIntent() {
        // Opens StartActivity marked as coming from a notification, with reminder id 0, the id
        // showReminder posts under.
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(MainActivity.fromDesktopExtra, false);
        intent.putExtra("from_notification", true);
        intent.putExtra("reminder_notification_id", 0);
        return PendingIntent.getActivity(context, 0,
                intent, PendingIntentFlags.getFlags());
    }

    /**
     * cancels all notifications of the app
     */
    public void cancelAllNotifications() {
        try {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes every notification this app posted, the reminder (id 0) and the exercise
            // snooze (id 3) included; failures are printed and ignored.
            notificationManager.cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void scheduleExerciseSnooze() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 3 is the exercise snooze notification, so the user's snooze removes it before the
        // next one is scheduled.
        notificationManager.cancel(3);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Seconds and milliseconds are zeroed first. Example: at 10:15:42 the base becomes
        // 10:15:00, so the alarm is set for 10:45:00 with request code 3.
        long nextCheckMillis = cal.getTimeInMillis() + snoozeDelay;
        ReminderManager.getInstance().scheduleForcedAlarm(context, nextCheckMillis, "loseweight.weightloss.workout.fitness.reminder.exercisesnooze", 3);

    }

    /**
     * cancels the reminder notification only
     */
    public void cancelNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Id 0 is the id showReminder uses, so the exercise notification (id 3) stays.
            notificationManager.cancel(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * can be called for the system to retry showing the reminder in {@link #laterDelay} milliseconds
     */
    public void scheduleLaterReminder() {
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // As in scheduleExerciseSnooze the base is rounded down to the minute, so at 08:00:30 the
        // alarm is set for 08:10:00. The request code is the stored reminders_num (1 when unset)
        // plus 2049, which stays above the 2048 of the later action; e.g. 3 gives 2052.
        long nextCheckMillis = cal.getTimeInMillis() + laterDelay;
        ReminderManager.getInstance().scheduleForcedAlarm(context, nextCheckMillis, "loseweight.weightloss.workout.fitness.reminder.later_show", UserPrefs.getIntPref(context, "reminders_num"
                , 1) + 2049);
    }

    /**
     * shows the reminder notification
     */
    /** Debug dialog: shows the reminder now; index is the test kind, of which this build has one. */
    public void showTestNotification(int index) {
        showReminder();
    }

    public void showReminder(){
        // Calling again is harmless, since existing channels are skipped.
        createNotificationChannels();

        AppPreferences.putLong(context, "last_show_reminder", System.currentTimeMillis());

        NotificationCompat.Builder mBuilder;
        mBuilder = new NotificationCompat.Builder(context, "normal");
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.notification10);
        mBuilder.setColor(context.getResources().getColor(R.color.accent));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_large));
        mBuilder.setContentTitle(context.getString(R.string.app_name));

        NotificationCompat.BigTextStyle re = new NotificationCompat.BigTextStyle();
        re.setBigContentTitle(context.getString(R.string.app_name));

        String reminderBody = getReminderText();
        // The chosen text is stored before posting, so it can be read back after the notification
        // is shown.
        AppPreferences.putString(context, "curr_reminder_tip", reminderBody);

        CharSequence big = reminderBody;
        re.bigText(big);

        mBuilder.setStyle(re);
        mBuilder.setContentText(reminderBody);

        // DEFAULT_ALL asks for the default sound, vibration and lights on systems without
        // channels; from API 26 the channel's settings apply.
        mBuilder.setDefaults(Notification.DEFAULT_ALL);

        final PendingIntent notification = buildContentIntent();
        mBuilder.setContentIntent(notification);

        Intent intent = new Intent(context, Receiver.class);
        intent.setAction("loseweight.weightloss.workout.fitness.reminder.later");
        // Request code 2048 keeps this broadcast PendingIntent distinct from the other
        // PendingIntents to Receiver, such as the snooze later action with code 3.
        int reminderId = 2048;
        intent.putExtra("id", reminderId);

        final PendingIntent mBackIntent = PendingIntent.getBroadcast(context,
                reminderId, intent, PendingIntentFlags.getFlags());


        mBuilder.addAction(0, context.getString(R.string.later), mBackIntent);
        // The yes action reuses the content intent, so it opens the app exactly as tapping the
        // notification does.
        mBuilder.addAction(0, context.getString(R.string.alert_yes), notification);

        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);


        //Build it
        NotificationManager notManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under id 0 replaces any reminder still shown, and matches cancelNotification and
        // the cancel in scheduleLaterReminder.
        notManager.notify(0, mBuilder.build());

        CodeLabels.logAndNotify(context, "reminder", "show");
    }

    public void showExerciseSnoozeNotification() {

        // The snoozed level, day and zone (0 when unset) are saved through ExerciseHelper before
        // the intent is built.
        int levelIndex = UserPrefs.getIntValue(context, "snooze_level", 0);
        int dayIndex = UserPrefs.getIntValue(context, "snooze_day", 0);
        int zoneIndex = UserPrefs.getIntValue(context, "snooze_zone", 0);
        int type = UserPrefs.getIntValue(context, "snooze_exercise_type", 0);

        ExerciseHelper.saveLevelPosition(context, levelIndex);
        ExerciseHelper.saveDayPosition(context, dayIndex);
        ExerciseHelper.saveZonePosition(context, zoneIndex);

        Intent intent = new Intent(context, LWDoActionNewActivity.class);
        intent.putExtra("from_notification", true);
        // Level, day and exercise type travel in one ActionItem(7) as sets, reps and restMillis,
        // passed to LWDoActionNewActivity under TAG_BACK_VO_KEY.
        ActionList.ActionItem item = new ActionList.ActionItem(7);
        item.sets = levelIndex;
        item.reps = dayIndex;
        item.restMillis = type;
        ActionList actions = new ActionList(item);
        intent.putExtra(LWDoActionNewActivity.TAG_BACK_VO_KEY, actions);
        // buildContentIntent also uses request code 0, but the two intents target different
        // activities, so the system keeps them as separate PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.getFlags());

        Intent noIntent = new Intent(context, Receiver.class);
        noIntent.setAction("loseweight.weightloss.workout.fitness.reminder.exercisesnooze_later");
        // Request code 3 matches the notification id used here and the request code in
        // scheduleExerciseSnooze.
        PendingIntent noPendingIntent = PendingIntent.getBroadcast(context,
                3, noIntent, PendingIntentFlags.getFlags());

        CharSequence reminderBody = context.getString(R.string.reminder_text_title);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "exercise");
        mBuilder.setSmallIcon(R.drawable.notification10);
        mBuilder.setColor(context.getResources().getColor(R.color.accent));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_large));
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setContentText(reminderBody);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.addAction(0, context.getString(R.string.later), noPendingIntent);
        mBuilder.addAction(0, context.getString(R.string.alert_yes), pendingIntent);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationCompat.BigTextStyle re = new NotificationCompat.BigTextStyle();
        re.setBigContentTitle(context.getResources().getString(R.string.app_name));
        re.bigText(reminderBody);
        mBuilder.setStyle(re);
        // Posted under id 3 on the exercise channel, which from API 26 plays no sound and does not
        // vibrate.
        notificationManager.notify(3, mBuilder.build());
    }
}
