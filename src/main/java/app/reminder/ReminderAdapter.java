/*
 * Binds a list of reminders to list rows that show each reminder's time, repeat days and on/off
 * switch, and lets the user toggle, retime or delete entries. Each change edits a Reminder2 in the
 * shared list, then calls saveReminders, which stores the whole list as JSON and has
 * ReminderManager reset reminders. It then calls notifyDataSetChanged to redraw. When
 * ReminderManager reports that reminders can't be delivered, the row handlers store a position on
 * the activity and request permissions instead of editing. The showDelete mode turns off the
 * switch and time-row handling and shows delete buttons.
 */
package app.reminder;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.ReminderActivity;
import loseweight.weightloss.workout.fitness.views.ThemedAlertDialog;

import app.workout2.DateUtils;
import app.workout2.EventLogger;
import app.workout2.FontCache;
import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;

import org.json.JSONArray;

import app.workout4.AppPreferences;
import app.workout4.EntryOrderComparator;

import im.StringDecoder;

import reminder.picker.ReminderTimeDialog;

public class ReminderAdapter extends BaseAdapter {
    private ReminderActivity activity;
    /**
     * Time of the last accepted picker result. It is used to drop callbacks that arrive within one
     * second of it.
     */
    private long lastPickTime = 0L;
    private ArrayList<Reminder2> reminders;
    /**
     * Kept so that a tap while a picker is showing does not open a second one.
     */
    private ReminderTimeDialog timePickerDialog;
    /**
     * When true, rows show a delete button, and the switch and time-row listeners return early.
     */
    private boolean showDelete;

    public ReminderAdapter(ReminderActivity reminderActivity, ArrayList<Reminder2> arrayList, boolean z) {
        this.activity = reminderActivity;
        this.reminders = arrayList;
        this.showDelete = z;
    }

    /**
     * On yes, removes the reminder, saves and reschedules, redraws the list, and has the activity
     * rebuild its options menu.
     */
    private void showDeleteDialog(Reminder2 reminder2) {
        AlertDialog.Builder builder = new ThemedAlertDialog.Builder(this.activity);
        builder.setTitle(R.string.delete_reminder);
        builder.setMessage(R.string.delete_reminder_description);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ReminderAdapter.this.reminders.remove(reminder2);
                ReminderAdapter.this.saveReminders();
                ReminderAdapter.this.notifyDataSetChanged();
                ReminderAdapter.this.activity.invalidateOptionsMenu();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Opens a time picker preset to the reminder's time and repeat days. Any result is written
     * into that same Reminder2 object.
     */
    private void showTimePicker(final Reminder2 reminder2) {
        int i = Calendar.HOUR_OF_DAY;
        int i2 = Calendar.MINUTE;
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTimeInMillis(System.currentTimeMillis());
            // The default Calendar is lenient. An unset reminder (-1, -1) therefore normalizes to
            // 22:59 on the previous day, and the picker opens at that time.
            instance.set(Calendar.HOUR_OF_DAY, reminder2.hour);
            instance.set(Calendar.MINUTE, reminder2.minute);
            instance.set(Calendar.SECOND, 0);
        } catch (Exception e) {
            // If this fails, the error is logged and the picker still opens with whatever the
            // calendar holds.
            EventLogger.logError(this.activity, StringDecoder.decode("", ""), e, false);
            e.printStackTrace();
        }
        ReminderTimeDialog reminderTimeDialog = this.timePickerDialog;
        // A new picker is created only when there is none or the previous one has been dismissed.
        if (reminderTimeDialog == null || !reminderTimeDialog.isShowing()) {
            try {
                this.timePickerDialog = new ReminderTimeDialog(this.activity, instance.get(i), instance.get(i2), reminder2.repeatDays, new ReminderTimeDialog.TimeSelectListener() {
                    @Override
                    public void onTimeSet(int i3, int i4, boolean[] zArr) {
                        // Ignore repeated callbacks within one second
                        if (System.currentTimeMillis() - ReminderAdapter.this.lastPickTime < 1000) {
                            return;
                        }
                        ReminderAdapter.this.lastPickTime = System.currentTimeMillis();
                        reminder2.hour = i3;
                        reminder2.minute = i4;
                        // The picker's array replaces the reminder's own array, with no copy made
                        // here.
                        reminder2.repeatDays = zArr;
                        ReminderAdapter.this.saveReminders();
                        // Sorting runs after the save, so the stored order catches up only on the
                        // next save.
                        Collections.sort(ReminderAdapter.this.reminders, new EntryOrderComparator());
                        ReminderAdapter.this.notifyDataSetChanged();
                    }
                });
                this.timePickerDialog.show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter shows no rows.
        ArrayList<Reminder2> arrayList = this.reminders;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return this.reminders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change when rows are removed or re-sorted.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_reminder_list, (ViewGroup) null);
            viewHolder = new ViewHolder();
            viewHolder.deleteButton = view.findViewById(R.id.item_view_delete);
            viewHolder.timeRow = view.findViewById(R.id.item_container);
            viewHolder.timeText = (TextView) view.findViewById(R.id.tv_reminder_time);
            viewHolder.repeatText = (TextView) view.findViewById(R.id.tv_repeat);
            viewHolder.enabledSwitch = (SwitchCompat) view.findViewById(R.id.cb_selected);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Reminder2 reminder2 = this.reminders.get(i);
        // While reminders can't be delivered, every row that is drawn is forced off and saved, so
        // the stored flag matches the switch shown.
        if (!ReminderManager.canRemind(this.activity)) {
            reminder2.selected = false;
            saveReminders();
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so outside delete mode the button takes no space.
        viewHolder.deleteButton.setVisibility(this.showDelete ? 0 : 8);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.timeRow.getLayoutParams();
        // The row width is the screen width minus 24, converted through ScreenUtils.dpToPx.
        layoutParams.width = ScreenUtils.dpToPx(this.activity, ScreenUtils.getScreenWidth(this.activity) - 24);
        viewHolder.timeRow.setLayoutParams(layoutParams);
        viewHolder.timeText.setTypeface(FontCache.getInstance().getPrimaryTypeface(this.activity));
        // -16777216 is the ARGB int 0xFF000000, opaque black, used for enabled reminders. Disabled
        // ones use a parsed color string.
        viewHolder.timeText.setTextColor(reminder2.selected ? -16777216 : Color.parseColor(StringDecoder.decode("", "")));
        viewHolder.timeText.setText(DateUtils.formatTime(this.activity, reminder2.hour, reminder2.minute));
        viewHolder.repeatText.setTypeface(FontCache.getInstance().getSecondaryTypeface(this.activity));
        TextView textView = viewHolder.repeatText;
        String decode;
        if (reminder2.selected) {
            decode = StringDecoder.decode("", "");
        } else {
            decode = StringDecoder.decode("", "");
        }
        textView.setTextColor(Color.parseColor(decode));
        // Builds the repeat label by appending, for each set flag, the days_of_week entry at the
        // same index followed by a separator.
        int i2 = 0;
        String str = "";
        while (true) {
            boolean[] zArr = reminder2.repeatDays;
            if (i2 >= zArr.length) {
                break;
            }
            if (zArr[i2]) {
                str = str + this.activity.getResources().getStringArray(R.array.days_of_week)[i2] + StringDecoder.decode("", "");
            }
            i2++;
        }
        // Drops the final two characters after the last day. With no days set, the label stays
        // empty.
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 2);
        }
        viewHolder.repeatText.setText(str);
        viewHolder.enabledSwitch.setChecked(reminder2.selected);
        // A final copy lets the listener reach this row's switch.
        final ViewHolder capturedHolder = viewHolder;
        viewHolder.enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (ReminderAdapter.this.showDelete) {
                    return;
                }
                // Ignores changes that were not made by a touch, such as setChecked during
                // binding, so rebinding a row never toggles its reminder.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // Without permission, the switch is put back off and the position plus one is
                // stored before requesting permission. For example, the first row stores 1.
                if (!ReminderManager.canRemind(ReminderAdapter.this.activity)) {
                    capturedHolder.enabledSwitch.setChecked(false);
                    ReminderAdapter.this.activity.pendingPickerCount = i + 1;
                    ReminderManager.ensureReminderPermissions(ReminderAdapter.this.activity);
                    return;
                }
                // Flips the stored flag instead of reading z; the redraw that follows resets the
                // switch from the flag.
                reminder2.selected = !reminder2.selected;
                ReminderAdapter.this.saveReminders();
                ReminderAdapter.this.notifyDataSetChanged();
            }
        });
        viewHolder.timeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Returns while the activity's isKeyLocked is set. lockKeysBriefly is called
                // before the delete-mode check, so it runs even in delete mode.
                if (ReminderAdapter.this.activity.isKeyLocked) {
                    return;
                }
                ReminderAdapter.this.activity.lockKeysBriefly();
                if (ReminderAdapter.this.showDelete) {
                    return;
                }
                // The same permission path as the switch, storing position plus one, but without
                // changing any switch state.
                if (!ReminderManager.canRemind(ReminderAdapter.this.activity)) {
                    ReminderAdapter.this.activity.pendingPickerCount = i + 1;
                    ReminderManager.ensureReminderPermissions(ReminderAdapter.this.activity);
                } else {
                    ReminderAdapter.this.showTimePicker(reminder2);
                }
            }
        });
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                ReminderAdapter.this.showDeleteDialog(reminder2);
            }
        });
        return view;
    }

    /**
     * Turns on the reminder at a zero-based index, saves, and redraws.
     */
    public void enableReminder(int i) {
        this.reminders.get(i).selected = true;
        saveReminders();
        notifyDataSetChanged();
    }

    /**
     * Turns every reminder into JSON with toJson and stores the array as one string. It also
     * writes a boolean flag and the current time, then calls ReminderManager's resetReminders.
     * Every edit path in this adapter goes through here.
     */
    public void saveReminders() {
        JSONArray jSONArray = new JSONArray();
        Iterator<Reminder2> it = this.reminders.iterator();
        while (it.hasNext()) {
            jSONArray.put(it.next().toJson());
        }
        UserPrefs.putString2(this.activity, StringDecoder.decode("", ""), jSONArray.toString());
        // The flag is written only while it is still false, so later saves leave it untouched.
        if (!AppPreferences.getBoolean(this.activity, StringDecoder.decode("", ""), false)) {
            AppPreferences.putBoolean(this.activity, StringDecoder.decode("", ""), true);
        }
        UserPrefs.putLong2(this.activity, StringDecoder.decode("", ""), System.currentTimeMillis());
        ReminderManager.getInstance().resetReminders(this.activity);
    }

    public void setShowDelete(boolean z) {
        // The redraw rebinds every row, so the delete buttons appear or hide at once and the
        // listeners pick up the new mode.
        this.showDelete = z;
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views on the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        View deleteButton;
        SwitchCompat enabledSwitch;
        TextView repeatText;
        View timeRow;
        TextView timeText;

        ViewHolder() {
        }
    }
}
