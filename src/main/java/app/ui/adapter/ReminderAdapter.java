/*
 * Supplies the item_reminder row for view type 0, showing either the current reminder summary or a
 * switch to turn reminders on. bindViewHolder picks the mode from ReminderManager. With a
 * non-empty summary and canRemind true, tapping the row opens ReminderActivity through
 * scheduleReminder. Otherwise the switch, when turned on, either opens ReminderActivity or
 * installs default reminders, depending on a stored UserPrefs string.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.ReminderActivity;

import app.workout2.DateUtils;
import app.workout2.FontManager;
import app.workout2.UserPrefs;

import app.reminder.ReminderManager;

import updates.DataChangedEvent;

import org.greenrobot.eventbus.EventBus;

import app.training.SessionStats;

import im.StringDecoder;

public class ReminderAdapter extends ItemAdapter {

    private Context context;

    public ReminderAdapter(SessionStats callback) {
        super(0, callback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (context == null) {
            return;
        }
        if (holder instanceof ReminderViewHolder) {
            final ReminderViewHolder reminderHolder = (ReminderViewHolder) holder;

            // The title is styled first, and the fallback branch then overrides its text and
            // color.
            String summary = ReminderManager.getInstance().getReminderSummary(context);
            reminderHolder.title.setTypeface(FontManager.getInstance().getAssetFontB(context));
            reminderHolder.title.setTextColor(context.getResources().getColor(R.color.white));
            reminderHolder.title.setText(summary);
            // Summary mode needs both conditions; an empty summary always shows the switch.
            if (!TextUtils.isEmpty(summary) && ReminderManager.canRemind(context)) {
                reminderHolder.toggleContainer.setVisibility(View.VISIBLE);
                reminderHolder.reminderSwitch.setVisibility(View.GONE);
                reminderHolder.toggleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scheduleReminder();
                    }
                });
            } else {
                // The fallback title comes from DateUtils.formatTime with 20 and 0 and is drawn in
                // a fixed opaque grey.
                reminderHolder.title.setText(DateUtils.formatTime(context, 20, 0));
                reminderHolder.toggleContainer.setVisibility(View.GONE);
                reminderHolder.reminderSwitch.setVisibility(View.VISIBLE);
                // The switch is unchecked before the new listener is set. On a reused holder any
                // earlier listener therefore sees false, and since it acts only on true, it does
                // nothing.
                reminderHolder.reminderSwitch.setChecked(false);
                reminderHolder.title.setTextColor(0xffBCBCBC);
                reminderHolder.reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Turning the switch off does nothing.
                        if (checked) {
                            // A non-empty stored string that differs from the decoded comparison
                            // value opens ReminderActivity. Otherwise default reminders are set, a
                            // DataChangedEvent is posted on the default EventBus and the reminders
                            // are reset.
                            String reminderStr = UserPrefs.getString3(context, StringDecoder.decode("", ""), "");
                            if (!TextUtils.isEmpty(reminderStr) && !TextUtils.equals(StringDecoder.decode("", ""),
                                    reminderStr)) {
                                scheduleReminder();
                            } else {
                                ReminderManager
                                        .setDefaultReminders(context, true, true);
                                EventBus.getDefault().post(new DataChangedEvent());
                                ReminderManager.getInstance().resetReminders(context);
                            }
                        }
                    }
                });
            }
        }
    }

    private void scheduleReminder() {
        // Opens ReminderActivity with an int extra of 2049 and a boolean extra of false, both
        // under keys from StringDecoder.
        Intent intent = new Intent(context, ReminderActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 2049);
        intent.putExtra(StringDecoder.decode("", ""), false);
        context.startActivity(intent);
    }

    class ReminderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View toggleContainer;
        public SwitchCompat reminderSwitch;

        public ReminderViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_time);
            toggleContainer = itemView.findViewById(R.id.container_toggle_reminder);
            reminderSwitch = itemView.findViewById(R.id.switch_reminder);
        }

    }
}
