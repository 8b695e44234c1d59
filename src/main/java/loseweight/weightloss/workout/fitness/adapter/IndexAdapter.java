/*
 * Adapter for the 30-day list. The days list sets how many rows there are, and the times list,
 * matched by index, says which days are done. setData replaces both lists and redraws every row. A
 * tap reports the row's position to the listener. getCurrentDay uses the same done test to find
 * the first day not yet done, so the rows and the current day always agree.
 */
package loseweight.weightloss.workout.fitness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.model.DayData;
import com.cylalor.thirtydaylib.utils.WorkoutUtils;

import java.util.ArrayList;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.adapter.item.DayItem;

/** The days of the 30-day level; a done day (a time is kept for it) says so. */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.Holder> {
    private final Context context;
    private final DayItem.OnItemClickListener listener;
    private ArrayList<DayData> days;
    /**
     * The finish time of each day by index. It may be null or shorter than days, and any day it
     * does not cover counts as not done.
     */
    private ArrayList<Long> times;

    public IndexAdapter(Context context, DayItem.OnItemClickListener listener, ArrayList<DayData> days, ArrayList<Long> times) {
        this.context = context;
        this.listener = listener;
        this.days = days;
        this.times = times;
    }

    public void setData(ArrayList<DayData> days, ArrayList<Long> times) {
        this.days = days;
        this.times = times;
        notifyDataSetChanged();
    }

    private boolean isDone(int position) {
        // A day counts as done only if it has a non-null time greater than 0.
        return times != null && position < times.size() && times.get(position) != null && times.get(position) > 0;
    }

    /** The first day not done yet, counted from 1; after the last day, one past it. */
    public int getCurrentDay() {
        // For example, times [t, t, 0] over 30 days give 3. If all 30 days are done the result is
        // 31, and with no days it is 1.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (!isDone(i)) {
                return i + 1;
            }
        }
        return count + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.lw_item_index_day, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // The title depends only on the position, not on the DayData stored for that row.
        String title = WorkoutUtils.getDayTitle(context, position);
        if (isDone(position)) {
            title += " " + context.getString(R.string.td_finished);
        }
        holder.dayText.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position the row had when it was bound. A missing listener
                    // ignores the tap.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null days list shows no rows.
        return days == null ? 0 : days.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView dayText;

        Holder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.tv_day);
        }
    }
}
