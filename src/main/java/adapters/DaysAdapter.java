/*
 * Shows one cell per day, in list order. When showFaq is set, one FAQ card follows at the position
 * equal to the day count. Each bind rebuilds a model.DayInfo from the day to read its done state,
 * so setChecked only has to redraw a cell. A day click passes the day index to the listener. An
 * FAQ click goes to TelroVanManager.adCallback.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.lib.recipes.R;

import java.util.ArrayList;
import java.util.List;

import app.recipes.LocaleUtils;
import app.telrovan.TelroVanManager;
import entities.DayInfo;
import items.RecipeItem;
import listeners.DayListeners.DayClickListener;

/**
 * Grid of the 30 recipes days. Each cell shows "Day N" and whether the day was marked done. With the
 * FAQ available, a full-width FAQ card closes the list.
 */
public class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DAY = 1;
    private static final int TYPE_FAQ = 2;

    private final Activity activity;
    private final boolean showFaq;
    private final DayClickListener listener;
    /**
     * The adapter's own copy of the days, replaced as a whole by setDays.
     */
    private final List<RecipeItem> days = new ArrayList<>();

    public DaysAdapter(Activity activity, boolean showFaq, DayClickListener listener) {
        this.activity = activity;
        this.showFaq = showFaq;
        this.listener = listener;
    }

    public void setDays(List<RecipeItem> list) {
        // Clears and copies, and a null list leaves the grid with no days, so later changes to the
        // caller's list are not seen until setDays is called again.
        days.clear();
        if (list != null) {
            days.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return days.isEmpty();
    }

    /**
     * The day at this index, or null outside the list (the FAQ card included).
     */
    public DayInfo getItem(int index) {
        // Any index outside the days, including the FAQ position equal to days.size(), gives null.
        if (index < 0 || index >= days.size()) {
            return null;
        }
        return days.get(index);
    }

    /**
     * Redraws the day whose done state changed; the state itself is read from the preferences.
     */
    public void setChecked(int index) {
        // Out-of-range indexes are ignored, so the FAQ card is never redrawn through here.
        if (index >= 0 && index < days.size()) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        // The FAQ card adds one position: 30 days give 31 rows.
        return days.size() + (showFaq ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The FAQ card can sit only at the position right after the last day.
        if (showFaq && position == days.size()) {
            return TYPE_FAQ;
        }
        return TYPE_DAY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FAQ) {
            return new FaqHolder(inflater.inflate(R.layout.recipes_item_30days_faq, parent, false));
        }
        return new DayHolder(inflater.inflate(R.layout.recipes_item_30days_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FaqHolder) {
            // adCallback is checked when the card is clicked, not when it is bound. If it is null
            // at that moment, the click does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TelroVanManager.adCallback != null) {
                        TelroVanManager.adCallback.showFaq(activity);
                    }
                }
            });
            return;
        }
        DayHolder dayHolder = (DayHolder) holder;
        // There is no header, so the position is the day index. The click listener captures this
        // final copy, and setDays rebinds every cell after any change.
        final int index = position;
        RecipeItem day = days.get(index);
        // The day number is 1-based: index 0 shows day 1.
        dayHolder.dayView.setText(LocaleUtils.getDayText(activity, index + 1));
        // The done state is rebuilt from the day's id, name and recipes on each bind, so a redraw
        // after setChecked shows the stored value.
        boolean done = new model.DayInfo(day.getId(), day.getName(), day.getRecipes()).isChecked(activity);
        dayHolder.checkView.setImageResource(done ? R.drawable.recipes_ic_check_enable : R.drawable.recipes_ic_check_disable);
        dayHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDaySelected(index);
                }
            }
        });
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView dayView;
        final ImageView checkView;

        DayHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_day);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }

    static class FaqHolder extends RecyclerView.ViewHolder {
        FaqHolder(View itemView) {
            super(itemView);
        }
    }
}
