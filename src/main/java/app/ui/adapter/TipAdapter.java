/*
 * Supplies the item_tip row for view type 5; clicking anywhere on the row opens an FAQ detail page
 * through FaqHelper. createViewHolder saves the parent's Context, and bindViewHolder uses it and
 * sets the listener only when callback is non-null.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import loseweight.weightloss.workout.fitness.R;

import app.workout2.FaqHelper;

import app.training.SessionStats;

import im.StringDecoder;

public class TipAdapter extends ItemAdapter {

    private Context context;

    public TipAdapter(SessionStats callback) {
        super(5, callback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ====================================================== 每个item的点击监听事件 ======================================================
        if (context == null) {
            // Nothing is bound until createViewHolder has stored a Context.
            return;
        }
        if (callback != null && holder instanceof ViewHolder) {
            ViewHolder instructionViewHolder = (ViewHolder) holder;
            instructionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-Activity Context makes the click a no-op. The FAQ key comes from
                    // StringDecoder.
                    if (context instanceof Activity) {
                        FaqHelper.openFaqDetail((Activity) context, StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    /**
     * This holder has no view fields; the listener goes on itemView itself.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
