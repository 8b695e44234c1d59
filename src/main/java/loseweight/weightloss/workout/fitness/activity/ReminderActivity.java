/*
 * Lists saved reminders, lets the user add one through a time dialog, and has an edit mode that
 * shows delete controls. setupViews reads the reminders JSON from UserPrefs, sorts it with
 * EntryOrderComparator and hands the same list to ReminderAdapter. The add button builds a default
 * reminder and opens showTimePicker, which appends, re-sorts and saves the list on confirmation.
 * Which menu appears depends on editMode and the adapter count, so each change to either calls
 * invalidateOptionsMenu. onResume checks ReminderManager.canRemind: when allowed it enables a
 * pending reminder, and when not it deselects every reminder.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import locale.LocaleManager;

import loseweight.weightloss.workout.fitness.MainActivity;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.utils.reminder.Reminder;

import org.json.JSONArray;
import org.json.JSONException;

import reminder.picker.ReminderTimeDialog;

import org.greenrobot.eventbus.EventBus;

import app.reminder.Reminder2;
import app.reminder.ReminderAdapter;
import app.reminder.ReminderManager;

import analytics.PageTracker;

import updates.DataChangedEvent;

import utils.EventLogger;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;

import pagelog.PageLogger;

import app.workout4.AppPreferences;
import app.workout4.EntryOrderComparator;
import app.workout4.WorkoutUtils;

public class ReminderActivity extends BaseActivity {
    private ReminderAdapter adapter;
    private FloatingActionButton addButton;
    private boolean editMode;
    private boolean fromNotification;
    /**
     * Time of the last accepted confirmation; starting at 0 lets the first one through.
     */
    private long lastClickTime = 0;
    private ListView reminderList;
    private ArrayList<Reminder2> reminders;
    /**
     * A positive value n makes onResume enable the reminder at index n-1 (3 enables index 2),
     * after which it is reset to 0.
     */
    public int pendingPickerCount = 0;

    private Reminder2 pendingReminder;

    /**
     * The event is posted before finishing so listeners can refresh. MainActivity is relaunched
     * only when this screen came from a notification and MainActivity.isRunning is false.
     */
    private void exitActivity() {
        EventBus.getDefault().post(new DataChangedEvent());
        if (fromNotification && !MainActivity.isRunning) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.fromDesktopExtra, false);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Leaves edit mode before opening the dialog. The dialog starts at the current hour and
     * minute, with the reminder's own repeat days preselected.
     */
    private void showTimePicker(Reminder2 reminder2) {
        editMode = false;
        invalidateOptionsMenu();
        adapter.setShowDelete(false);
        adapter.notifyDataSetChanged();
        Calendar instance = Calendar.getInstance();
        new ReminderTimeDialog(this, instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), reminder2.repeatDays, new ReminderTimeDialog.TimeSelectListener() {
            @Override
            public void onTimeSet(int hour, int minute, boolean[] selectDays) {
                // Ignore repeated confirmations within one second
                if (System.currentTimeMillis() - lastClickTime >= 1000) {
                    // Two confirmations 400ms apart: the second is dropped.
                    lastClickTime = System.currentTimeMillis();
                    reminder2.hour = hour;
                    reminder2.minute = minute;
                    reminder2.repeatDays = selectDays;
                    // The reminder joins the list only inside this callback, so nothing is stored
                    // unless a time is confirmed.
                    reminders.add(reminder2);
                    // Sorting happens before the redraw and save, so the screen and the stored
                    // order agree.
                    Collections.sort(reminders, new EntryOrderComparator());
                    adapter.notifyDataSetChanged();
                    adapter.saveReminders();
                    // The first added reminder makes the count non-zero, which is what lets a menu
                    // appear.
                    invalidateOptionsMenu();
                }
            }
        }).show();
    }

    @Override
    public void setupListeners() {
        getSupportActionBar().setTitle(getString(R.string.reminder));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StatusBarUtils.setTransparentStatusBar(this, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated while the list is empty; editMode picks between the finish and edit
        // menus.
        if (adapter != null && adapter.getCount() > 0) {
            getMenuInflater().inflate(editMode ? R.menu.reminder_finish : R.menu.reminder, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Unlike the history screen, the matching key is consumed here, returning true after
        // exitActivity instead of reaching super.
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        exitActivity();
        return true;
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == 16908332) {
            exitActivity();
            return true;
        } else if (itemId == R.id.action_done) {
            editMode = false;
            adapter.setShowDelete(false);
            invalidateOptionsMenu();
            return true;
        } else if (itemId != R.id.action_edit) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            editMode = true;
            adapter.setShowDelete(true);
            invalidateOptionsMenu();
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pending count is consumed only if reminders are allowed, but it is cleared either
        // way, so it never carries over to a later resume.
        int i = this.pendingPickerCount;
        if (i > 0 && ReminderManager.canRemind(this)) {
            ReminderAdapter reminderAdapter = this.adapter;
            if (reminderAdapter != null) {
                reminderAdapter.enableReminder(i - 1);
            }
        }
        this.pendingPickerCount = 0;
        // Without permission, every reminder is deselected and the change is saved, so stored
        // reminders are not left marked active.
        if (!ReminderManager.canRemind(this)) {
            ArrayList<Reminder2> arrayList = this.reminders;
            if (arrayList != null && arrayList.size() > 0) {
                for (Reminder2 reminder2 : this.reminders) {
                    reminder2.selected = false;
                }
                this.adapter.notifyDataSetChanged();
                this.adapter.saveReminders();
            }
        }
    }

    @Override
    public void setupData() {
        this.addButton = (FloatingActionButton) findViewById(R.id.fab);
        this.reminderList = (ListView) findViewById(R.id.reminder_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reminder;
    }

    @Override
    public String getScreenName() {
        return "ReminderActivity";
    }

    @Override
    public void setupViews() {
        PageLogger.log(this);
        PageTracker.track(this);

        // Looks up the platform status bar height dimension and uses 0 when it is not found.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        WorkoutUtils.addTopMargin(this.toolbar, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0);

        this.fromNotification = getIntent().getBooleanExtra("from_notification", false);
        // Runs on every open, not only when launched from a notification.
        new Reminder(this).cancelNotification();
        if (this.fromNotification) {
            try {
                String language = LocaleManager.INSTANCE.getLocale().getLanguage();
                String string = AppPreferences.getString(this, "curr_reminder_tip", "");
                // Logs an analytics event whose action includes the locale language and whose
                // label is the stored tip; failures are only printed.
                EventLogger.logEventWithLabel(this, "新提醒", "点击setting" + language, string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String string2 = UserPrefs.getString3(this, "reminders", "");
        this.reminders = new ArrayList<>();
        // Text without a bracket is skipped, leaving an empty list. A parse error part way keeps
        // the entries read before it.
        if (string2.contains("[")) {
            try {
                JSONArray jSONArray = new JSONArray(string2);
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.reminders.add(new Reminder2(jSONArray.getJSONObject(i)));
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        Collections.sort(this.reminders, new EntryOrderComparator());


        // The invisible footer still takes its layout height below the last row while showing
        // nothing.
        View footer = LayoutInflater.from(this).inflate(R.layout.ob_footer_reminder, null);
        footer.setVisibility(View.INVISIBLE);
        this.reminderList.addFooterView(footer);
        // The adapter gets the same list object, so additions in showTimePicker and deselection in
        // onResume reach it directly.
        this.adapter = new ReminderAdapter(this, this.reminders, this.editMode);
        this.reminderList.setAdapter(this.adapter);
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while the base class key lock is set are ignored, which blocks opening two
                // dialogs.
                if (!ReminderActivity.this.isKeyLocked) {
                    ReminderActivity.this.lockKeysBriefly();

                    // Without permission the tap only triggers the permission flow and returns, so
                    // the user must tap again afterwards.
                    if (!ReminderManager.canRemind(ReminderActivity.this)) {
                        ReminderManager.ensureReminderPermissions(ReminderActivity.this);
                        return;
                    }
                    // New reminders default to all seven repeat days and start selected before the
                    // dialog lets the user change them.
                    pendingReminder = new Reminder2();

                    // --- Add default data --- //
                    pendingReminder.repeatDays[0] = true;
                    pendingReminder.repeatDays[1] = true;
                    pendingReminder.repeatDays[2] = true;
                    pendingReminder.repeatDays[3] = true;
                    pendingReminder.repeatDays[4] = true;
                    pendingReminder.repeatDays[5] = true;
                    pendingReminder.repeatDays[6] = true;
                    pendingReminder.selected = true;
                    showTimePicker(pendingReminder);
                }
            }
        });
    }
}
