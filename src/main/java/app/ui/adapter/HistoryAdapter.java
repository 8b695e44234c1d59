/*
 * Supplies the item_history row for view type 4. bindViewHolder makes the whole row clickable, and
 * a click runs openHistory, which clears the new-history flag in AppConfig, opens HistoryActivity
 * and closes the current Activity. All of this uses the Context saved by the latest
 * createViewHolder call.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.HistoryActivity;

import app.rates.AppConfig;

import app.training.SessionStats;

public class HistoryAdapter extends ItemAdapter {

    private Context context;

    public HistoryAdapter(SessionStats callback) {
        super(4, callback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ====================================================== 每个item的点击监听事件 ======================================================
        if (context == null) {
            // No listener is set until createViewHolder has stored a Context.
            return;
        }
        // A null callback leaves the row without a click handler.
        if (callback != null && holder instanceof ViewHolder) {
            ViewHolder instructionViewHolder = (ViewHolder) holder;
            instructionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openHistory();
                }
            });
        }
    }

    protected void openHistory() {
        // After this the flag is false, whatever its prior value.
        if (AppConfig.getInstance().hasNewHistory) {
            AppConfig.getInstance().hasNewHistory = false;
        }
        // The current Activity is finished after HistoryActivity starts, so back navigation will
        // not return to it.
        if (context instanceof Activity) {
            HistoryActivity.start((Activity) context);
            ((Activity) context).finish();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public View container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.history_item_container);
        }

    }
}
