/*
 * Shows the name of each workout collection whose id is in the given id list and is found in the
 * map passed to setWorkoutMap, one wrap-content TextView chip per collection. The caller builds
 * the adapter with the ids and then calls setWorkoutMap. That call rebuilds the shown list in id
 * order, refreshes the RecyclerView, and reports whether any chip exists. Rows are bound straight
 * from that list by position.
 */
package app.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.avo.module.WorkoutListData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.training.ActionList;

/**
 * Horizontal chips of the workout collections a workout belongs to, in the order of its list ids.
 */
public class WorkoutListAdapter extends RecyclerView.Adapter<WorkoutListAdapter.ChipHolder> {
    private final Activity activity;
    private final List<Long> listIds;
    private final ActionList actionList;
    private final long currentWorkoutId;
    private final List<WorkoutListData> lists = new ArrayList<>();

    public WorkoutListAdapter(Activity activity, List<Long> listIds, ActionList actionList, long currentWorkoutId) {
        this.activity = activity;
        // A null id list becomes empty, so setWorkoutMap can loop over it without a check.
        this.listIds = listIds != null ? listIds : new ArrayList<Long>();
        this.actionList = actionList;
        this.currentWorkoutId = currentWorkoutId;
    }

    /**
     * Keeps the collections named by the workout's list ids that the map knows.
     *
     * @return true when there is at least one chip to show
     */
    public boolean setWorkoutMap(Map<Long, WorkoutListData> map) {
        // Clearing first means a null map, or a map holding none of the ids, leaves no chips; for
        // example, ids [3, 7] with a map holding only 7 give one chip. A repeated id gives a
        // repeated chip.
        lists.clear();
        if (map != null) {
            for (Long id : listIds) {
                WorkoutListData data = map.get(id);
                if (data != null) {
                    lists.add(data);
                }
            }
        }
        // The whole list may have changed, so the full refresh is used rather than per-item
        // notifications.
        notifyDataSetChanged();
        return !lists.isEmpty();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView chip = new TextView(parent.getContext());
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setSingleLine(true);
        chip.setEllipsize(TextUtils.TruncateAt.END);
        // Twelve dp converted to pixels; at density 2.0 this gives 24 px at the sides and 12 px at
        // the top and bottom.
        int padding = (int) (12 * density);
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        chip.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        // position indexes lists directly, so the chips keep the order of the id list.
        holder.title.setText(lists.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ChipHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
