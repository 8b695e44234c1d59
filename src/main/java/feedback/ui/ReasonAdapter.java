/*
 * Lists the feedback reasons as rows that can be toggled, in a RecyclerView. Each row holds two
 * TextViews with the same text, and selection shows by making one visible and the other invisible.
 * A tap flips the selected flag on the ReasonType object itself, redraws that row without a rebind
 * and then calls the select listener. Whoever owns the list can therefore read the current choice
 * straight from the shared objects.
 */
package feedback.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.alpha.feedbacklib.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {
    /**
     * Starts as the caller's list reference. After setReasons it is a new list that holds the same
     * ReasonType objects, so toggles still reach the caller's items.
     */
    private ArrayList<ReasonType> reasons;
    private final Function0<Unit> selectListener;
    private final boolean rtl;
    public final ArrayList<ReasonType> getReasons() {
        return reasons;
    }
    public final ArrayList<ReasonType> getReasonItems() {
        return reasons;
    }
    public ReasonAdapter(boolean rtl,
                         ArrayList<ReasonType> data,
                         Function0<Unit> changeReasonSelectListener) {
        this.rtl = rtl;
        this.reasons = data;
        this.selectListener = changeReasonSelectListener;
    }

    private final void updateSelection(
            ReasonViewHolder holder,
            boolean selected
    ) {
        // INVISIBLE rather than GONE keeps the space of the hidden text, so the row does not
        // change size when toggled.
        if (selected) {
            holder.getSelectText().setVisibility(View.VISIBLE);
            holder.getUnselectText().setVisibility(View.INVISIBLE);
        } else {
            holder.getSelectText().setVisibility(View.INVISIBLE);
            holder.getUnselectText().setVisibility(View.VISIBLE);
        }
    }

    private static final void toggleSelection(ReasonType reasonType, ReasonAdapter reasonAdapter, ReasonViewHolder reasonViewHolder, View view) {
        // The flag is flipped first, so the row redraw and the listener that follow both see the
        // new state.
        reasonType.setSelected(!reasonType.isSelected());
        reasonAdapter.updateSelection(reasonViewHolder, reasonType.isSelected());
        reasonAdapter.selectListener.invoke();
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                rtl ? R.layout.fb_item_rcv_reason_type_rtl : R.layout.fb_item_rcv_reason_type,
                parent, false);
        return new ReasonViewHolder(view);
    }


    public final void setReasons(ArrayList<ReasonType> data) {
        this.reasons = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        ReasonType reason = reasons.get(position);
        ReasonType reasonType = reason;
        holder.getSelectText().setText(reasonType.getContent());
        holder.getUnselectText().setText(reasonType.getContent());
        updateSelection(holder, reasonType.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // reason and holder are captured at each bind, so a recycled holder gets a fresh
                // listener for its new item.
                ReasonAdapter.toggleSelection(reasonType, ReasonAdapter.this, holder, view);
            }
        });
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView selectText;
        private TextView unselectText;

        public ReasonViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.select_tv);
            this.selectText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.unselect_tv);
            this.unselectText = (TextView) findViewById2;
        }

        public final TextView getSelectText() {
            return this.selectText;
        }

        public final TextView getUnselectText() {
            return this.unselectText;
        }
    }
}
