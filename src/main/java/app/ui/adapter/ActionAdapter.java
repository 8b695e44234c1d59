/*
 * Supplies the item_action row for view type 5. createViewHolder keeps the parent's Context and
 * inflates the layout. bindViewHolder, which needs that Context, attaches a click handler to the
 * iv_button view that opens ActionNavigator from the Activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import loseweight.weightloss.workout.fitness.R;

import utils.ActionNavigator;

import app.training.SessionStats;

public class ActionAdapter extends ItemAdapter {

    private Context context;

    public ActionAdapter(SessionStats callback) {
        super(5, callback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ====================================================== 每个item的点击监听事件 ======================================================
        if (context == null) {
            // If bindViewHolder runs before any holder was created, the row is left without a
            // listener.
            return;
        }
        // callback is only tested for null here; when it is null the button has no click handler.
        if (callback != null && holder instanceof ViewHolder) {
            ViewHolder instructionViewHolder = (ViewHolder) holder;
            instructionViewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored when the inflating Context is not an Activity.
                    if (context instanceof Activity) {
                        ActionNavigator.open((Activity) context, "");
                    }
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View button;

        public ViewHolder(View itemView) {
            super(itemView);
            button  = itemView.findViewById(R.id.iv_button);
        }

    }
}
