/*
 * Drives the reminder feature under Robolectric: the editor screen built from the stored default
 * reminder, the alarms the reminder code sets in the shadow AlarmManager, and the notifications
 * posted when an alarm fires or is snoozed. setUp grants exact alarms and keeps the application's
 * AlarmManager shadow. alarmsFor filters that shadow's scheduled alarms by the exact action of
 * each saved intent, and nextAt computes the trigger time the daily alarms are expected at. Events
 * counts DataChangedEvent posts while it is registered on the default EventBus. Tests that set
 * alarms through an activity swap in that activity's own AlarmManager shadow before filtering.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import java.util.TimeZone;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.reminder.Reminder2;
import app.reminder.ReminderAdapter;
import app.reminder.ReminderManager;
import app.workout2.DateUtils;
import app.workout2.UserPrefs;
import loseweight.weightloss.workout.fitness.activity.ExerciseResultActivity;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;
import loseweight.weightloss.workout.fitness.activity.ReminderActivity;
import loseweight.weightloss.workout.fitness.activity.StartActivity;
import loseweight.weightloss.workout.fitness.utils.reminder.Reminder;
import reminder.picker.ReminderTimeDialog;
import updates.DataChangedEvent;

/** Reminders: the editor, the alarms the app sets, and the notification the fired alarm posts. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Action of the daily reminder alarms; the cycle, later, later_show, exercisesnooze and
     * exercisesnooze_later alarms use this string plus a suffix, and alarmsFor compares whole
     * actions, so each filter catches exactly one kind.
     */
    private static final String REMIND = "loseweight.weightloss.workout.fitness.reminder";
    /**
     * Tail of a stored reminder's JSON: seven true repeat flags and the closing brace, appended
     * after hour, minute and isSelected to make whole reminder objects.
     */
    private static final String ALL_WEEK = "\"repeat\":[true,true,true,true,true,true,true]}";

    private Application app;
    /**
     * Shadow that alarmsFor reads; tests that schedule through an activity's own system service
     * replace it before filtering.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The user allowed exact alarms (Android 12+ asks for it; notifications are allowed by default).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Taken after the permission is set; alarmsFor sees only alarms scheduled on this manager
        // until a test swaps it.
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    @Test
    public void editorListsTheRemindersOffersTheTimeDialogAndEditModeAndTellsTheScreensWhenLeft() {
        // The home screen stored the default reminder; the settings screen opens the editor with a plain intent.
        ReminderManager.initDefaultReminders(app);
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class,
                new Intent(app, ReminderActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.reminder_list);
        // The list wraps its adapter in a HeaderViewListAdapter, so the ReminderAdapter is
        // unwrapped to count reminders without header or footer rows.
        ReminderAdapter adapter = (ReminderAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(1, adapter.getCount());
        Reminder2 stored = (Reminder2) adapter.getItem(0);
        assertEquals(20, stored.hour);
        assertTrue(stored.selected);
        // A null convertView makes the adapter build a fresh row from its current state; outside
        // edit mode its delete button is GONE.
        View row = adapter.getView(0, null, list);
        assertTrue(((SwitchCompat) row.findViewById(R.id.cb_selected)).isChecked());
        assertEquals(View.GONE, row.findViewById(R.id.item_view_delete).getVisibility());

        // Add: the time dialog opens with every day on; with every day switched off it refuses to confirm.
        activity.findViewById(R.id.fab).performClick();
        ReminderTimeDialog dialog = (ReminderTimeDialog) ShadowDialog.getLatestDialog();
        View confirm = dialog.findViewById(R.id.add_btn);
        assertTrue(confirm.isClickable());
        // The dialog opens with all seven days on, so one click on each day turns every day off;
        // after the seventh, the confirm button stops being clickable.
        for (int day : new int[] {R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu, R.id.tv_fri, R.id.tv_sta, R.id.tv_sun}) {
            dialog.findViewById(day).performClick();
        }
        assertFalse(confirm.isClickable());
        // performClick runs the listener even on a non-clickable view, so the dialog still showing
        // proves its own check refuses a reminder with no days.
        confirm.performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog adds nothing; the count stays at the single default reminder.
        assertEquals(1, adapter.getCount());

        // Edit mode shows the rows' delete buttons, which ask first; "no" keeps the reminder.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        // A fresh row is built because the earlier one was made before edit mode was switched on.
        View delete = adapter.getView(0, null, list).findViewById(R.id.item_view_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, adapter.getCount());

        // Leaving tells the other screens that the data changed.
        Events events = new Events();
        // Registered only around the back press, so the count covers just the event that leaving
        // posts; the finally block unregisters it so the shared default bus keeps no reference
        // after the test.
        EventBus.getDefault().register(events);
        try {
            // Back is delivered as a key-down event; the checks below expect exactly one
            // DataChangedEvent and the activity finishing.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, events.received);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeStartSetsTheDefaultReminderAsAnExactAlarmAtTheNextEightPm() {
        // A returning user reaches the home screen as the launcher sends them; it sets the default reminder
        // before its Plan tab's integrity check ends the process.
        UserPrefs.setNewUser(app, false);
        // StartActivity runs for a returning user; the intent it starts is replayed into
        // MainActivity so the home screen gets the same extras.
        Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home);
        // ExitTrap catches the process end during setup, so the work done before it stays
        // observable.
        ExitTrap.run(() -> main.setup());
        // MainActivity scheduled through its own AlarmManager, so alarmsFor must read that shadow
        // instead of the application's.
        alarms = shadowOf(main.get().getSystemService(AlarmManager.class));

        // The stored JSON must hold the default: 20:00, selected, repeating on all days.
        assertTrue(UserPrefs.getString3(app, "reminders", "").contains("\"hour\":20,\"minute\":0,\"isSelected\":true," + ALL_WEEK));
        List<ScheduledAlarm> set = alarmsFor(REMIND);
        assertEquals(1, set.size());
        assertEquals(AlarmManager.RTC_WAKEUP, set.get(0).getType());
        // nextAt gives today's 20:00 if it is still ahead, otherwise the next day's; e.g. run at
        // 21:15, the expected trigger is 20:00 tomorrow.
        assertEquals(nextAt(20, 0), set.get(0).getTriggerAtMs());

        // The 23:xx cycle alarm shares id 1025 with the 11:xx one and replaces it; in the 23rd hour only 11:xx is set.
        List<ScheduledAlarm> cycle = alarmsFor(REMIND + ".cycle");
        assertEquals(1, cycle.size());
        Calendar at = Calendar.getInstance();
        int hourNow = at.get(Calendar.HOUR_OF_DAY);
        at.setTimeInMillis(cycle.get(0).getTriggerAtMs());
        // The trigger hour is read in the default zone, like nextAt; e.g. at 14:00 the remaining
        // cycle alarm is at 23:xx, at 23:30 it is at 11:xx.
        assertEquals(hourNow == 23 ? 11 : 23, at.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void firedAlarmPostsTheReminderWhoseTapOpensTheAppAndWhoseLaterIsOffered() {
        ReminderManager.initDefaultReminders(app);
        // initDefaultReminders scheduled one REMIND alarm; firing it sends the broadcast, and
        // idling the main looper lets the receiver post before the notification is read.
        alarms.fireAlarm(alarmsFor(REMIND).get(0));
        ShadowLooper.idleMainLooper();

        // The reminder notification uses id 0; the exercise snooze one below uses id 3.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertNotNull(shown);
        assertEquals(app.getString(R.string.app_name), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // No workout yet: the plain reminder title is the text.
        assertEquals(app.getString(R.string.reminder_text_title), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent unwraps the PendingIntent so the target screen and the from_notification
        // extra can be checked.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("from_notification", false));
        // The actions keep a fixed order: later first, broadcasting REMIND.later, then the yes
        // action.
        assertEquals(app.getString(R.string.later), shown.actions[0].title.toString());
        assertEquals(REMIND + ".later", shadowOf(shown.actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals(app.getString(R.string.alert_yes), shown.actions[1].title.toString());
    }

    @Test
    public void laterTakesTheReminderAwayAndShowsItAgainInTenMinutes() {
        Reminder reminder = new Reminder(app);
        // Shown first, so the missing notification afterwards proves that scheduling "later"
        // removes it.
        reminder.showReminder();
        // Read before scheduling, so this time is at or before the clock read the ten minutes are
        // counted from.
        long before = System.currentTimeMillis();
        reminder.scheduleLaterReminder();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNull(shadowOf(notifications).getNotification(0));
        ScheduledAlarm later = alarmsFor(REMIND + ".later_show").get(0);
        // The lower bound drops the seconds, and the upper one allows a trigger with seconds
        // cleared; e.g. before = 12:34:56.789 accepts 12:44:00.000 through 12:44:56.789.
        long minute = before - before % 60000;
        assertTrue(later.getTriggerAtMs() >= minute + 10 * 60000 && later.getTriggerAtMs() <= before + 10 * 60000);
        // Its request code lies past the daily reminders' ids (2048 + position): none stored, so 1 + 2049.
        assertEquals(2050, shadowOf(later.operation).getRequestCode());
    }

    @Test
    public void exerciseSnoozeNotificationReopensThePlayerAndItsLaterSnoozesHalfAnHour() {
        Reminder reminder = new Reminder(app);
        reminder.showExerciseSnoozeNotification();
        // The exercise snooze notification is posted under id 3; tapping it reopens the player
        // with from_notification set.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3);
        Intent player = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LWDoActionNewActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getBooleanExtra("from_notification", false));
        // Its first action broadcasts the exercisesnooze_later action.
        assertEquals(REMIND + ".exercisesnooze_later", shadowOf(shown.actions[0].actionIntent).getSavedIntent().getAction());

        long before = System.currentTimeMillis();
        reminder.scheduleExerciseSnooze();
        ScheduledAlarm snooze = alarmsFor(REMIND + ".exercisesnooze").get(0);
        // The window runs from 29 to 30 minutes after the earlier clock read; e.g. before =
        // 10:00:00.000 accepts 10:29:00 through 10:30:00.
        assertTrue(snooze.getTriggerAtMs() >= before + 29 * 60000 && snooze.getTriggerAtMs() <= before + 30 * 60000);
    }

    @Test
    public void onlySelectedRemindersGetAlarmsAndIdsOfARemovedOneAreCancelled() {
        String on = "{\"hour\":7,\"minute\":30,\"isSelected\":true," + ALL_WEEK;
        // Same shape as on, but unselected and at 09:00.
        String off = "{\"hour\":9,\"minute\":0,\"isSelected\":false," + ALL_WEEK;
        // The replace turns only the hour 7 into 8 (no other "7," occurs), giving selected
        // reminders at 07:30 and 08:30 and so two alarms; putStringSync writes before
        // resetReminders reads.
        UserPrefs.putStringSync(app, "reminders", "[" + on + "," + on.replace("7,", "8,") + "]");
        ReminderManager.getInstance().resetReminders(app);
        assertEquals(2, alarmsFor(REMIND).size());

        // Position 0 is now unselected: the old alarms must go and only position 1's is set again,
        // with request code 2048 + 1 = 2049.
        UserPrefs.putStringSync(app, "reminders", "[" + off + "," + on + "]");
        ReminderManager.getInstance().resetReminders(app);
        List<ScheduledAlarm> left = alarmsFor(REMIND);
        assertEquals(1, left.size());
        assertEquals(2049, shadowOf(left.get(0).operation).getRequestCode());
        // The one alarm left is the 07:30 reminder, at its next occurrence.
        assertEquals(nextAt(7, 30), left.get(0).getTriggerAtMs());

        // Unreadable stored reminders schedule nothing and leave no ids to cancel.
        UserPrefs.putStringSync(app, "reminders", "[{broken");
        ReminderManager.getInstance().resetReminders(app);
        assertEquals(0, alarmsFor(REMIND).size());
        assertEquals(0, UserPrefs.getIntPref(app, "reminders_num", -1));
    }

    @Test
    public void theDefaultIsGivenOnceUnlessTheHomeCardForcesIt() {
        // The default is stored once: after clearing, a second initDefaultReminders leaves the
        // reminders empty and schedules nothing.
        ReminderManager.initDefaultReminders(app);
        ReminderManager.getInstance().clearReminders(app);
        ReminderManager.initDefaultReminders(app);
        assertEquals("", UserPrefs.getString3(app, "reminders", ""));
        assertEquals(0, alarmsFor(REMIND).size());

        // Called with both flags true, the default is stored and scheduled again even though it
        // was given before.
        ReminderManager.setDefaultReminders(app, true, true);
        assertEquals(1, alarmsFor(REMIND).size());
    }

    /**
     * Keeps the alarms whose PendingIntent's saved intent has exactly this action, in the order
     * the shadow lists them; empty when none match.
     */
    private List<ScheduledAlarm> alarmsFor(String action) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                found.add(alarm);
            }
        }
        return found;
    }

    @Test
    public void daysSinceAWorkoutCountWholeDaysAcrossTheSpringClockChange() {
        // The default zone is swapped for one with a spring clock change between the two days, and
        // restored in finally so other tests keep theirs.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")); // clocks go forward on 8 March 2026
        try {
            Calendar from = Calendar.getInstance();
            // set keeps the current seconds and milliseconds in both calendars, so they cancel out
            // of the difference.
            from.set(2026, Calendar.MARCH, 7, 12, 0);
            Calendar to = Calendar.getInstance();
            to.set(2026, Calendar.MARCH, 9, 12, 0);
            // Only 47 real hours lie between noon and noon across the change; 47 / 24 truncates to
            // 1, so both helpers must count whole calendar days to give 2.
            assertEquals(2, DateUtils.daysBetween(from.getTime(), to.getTime()));
            assertEquals(2, DateUtils.daysBetweenMillis(from.getTimeInMillis(), to.getTimeInMillis()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void resultReminderRowTurnsOnTheDefaultReminder() {
        ExerciseResultActivity result = WorkoutTest.playDay1ToTheResult();
        RecyclerView list = result.findViewById(R.id.recycler_view);
        // Position 3 of the result list is the reminder row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(3);
        TextView time = holder.itemView.findViewById(R.id.tv_time);
        // No reminder yet: the switch, beside the default time 20:00 (its format is hidden, so the text is "").
        assertEquals(DateUtils.formatTime(app, 20, 0), time.getText().toString());
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            ((SwitchCompat) holder.itemView.findViewById(R.id.switch_reminder)).setChecked(true);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, events.received);
        // The reminder stored by the switch starts with the default 20:00.
        assertTrue(UserPrefs.getString3(app, "reminders", "").startsWith("[{\"hour\":20,\"minute\":0"));
        alarms = shadowOf(list.getContext().getSystemService(AlarmManager.class)); // the host's
        assertEquals(nextAt(20, 0), alarmsFor(REMIND).get(0).getTriggerAtMs());

        // Bound again: the time format is hidden, so the summary is empty and the row keeps its switch
        // (the link to the editor needs a summary).
        list.getAdapter().onBindViewHolder(holder, 3);
        // With an empty summary, the rebound row keeps the switch visible and leaves the editor
        // link container gone.
        assertEquals("", ReminderManager.getInstance().getReminderSummary(app));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.switch_reminder).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.container_toggle_reminder).getVisibility());
    }

    /**
     * Today at hour:minute with seconds and milliseconds zeroed, moved a day on if already past;
     * e.g. called at 20:00:05 for (20, 0), it gives 20:00 tomorrow.
     */
    private static long nextAt(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long at = cal.getTimeInMillis();
        return at < System.currentTimeMillis() ? at + 24 * 60 * 60 * 1000 : at;
    }

    public static class Events {
        int received;

        @Subscribe
        public void onDataChanged(DataChangedEvent event) {
            received++;
        }
    }
}
