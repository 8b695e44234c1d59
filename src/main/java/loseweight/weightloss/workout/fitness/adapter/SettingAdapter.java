/*
 * ListView adapter over a fixed list of SettingItem rows. getView reuses a recycled row when one
 * is given and sets every view on each call, so a reused row never keeps the previous item's icon,
 * detail or switch. syncStatus only changes the detail of account rows (type 6). setSyncStatus
 * stores the value but does not redraw; rows show it the next time getView runs, for example after
 * notifyDataSetChanged.
 */
package loseweight.weightloss.workout.fitness.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.model.SettingItem;

/** The rows of a settings list: icon, title, detail, and a switch on switch rows (type 2). */
public class SettingAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<SettingItem> items;
    /** Drive sync state shown on the account row: 1 while syncing. */
    private int syncStatus;

    public SettingAdapter(Context context, ArrayList<SettingItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SettingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's id, which SettingItem describes as its title's string id.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_setting_row, parent, false);
        SettingItem item = items.get(position);
        ImageView icon = view.findViewById(R.id.iv_icon);
        TextView detail = view.findViewById(R.id.tv_detail);
        SwitchCompat switchView = view.findViewById(R.id.switch_item);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        // An icon of 0 means the row has none, and the icon view is hidden.
        icon.setVisibility(item.getIcon() != 0 ? View.VISIBLE : View.GONE);
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
        }
        // Visibility follows the item's own detail, so an account row with an empty detail stays
        // hidden even while the syncing text is set.
        detail.setVisibility(TextUtils.isEmpty(item.getDetail()) ? View.GONE : View.VISIBLE);
        detail.setText(item.getType() == 6 && syncStatus == 1 ? context.getString(R.string.data_backuping) : item.getDetail());
        // The checked state is set even when the switch is hidden, so a reused switch never shows
        // a stale value.
        switchView.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);
        switchView.setChecked(item.isChecked());
        return view;
    }
}
