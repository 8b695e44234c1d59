/*
 * Wraps a list of row delegates for a RecyclerView, where each row's delegate both creates and
 * binds its own holder. A null list shows no rows, and a null entry gets no holder and no binding.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegates view creation and binding to the item at each position; the view type is the position.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<app.ui.adapter.ItemAdapter> items;

    public ItemAdapter(List<app.ui.adapter.ItemAdapter> list) {
        new ArrayList();
        this.items = list;
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position and onCreateViewHolder gets the position as viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        app.ui.adapter.ItemAdapter adapter = this.items.get(position);
        if (adapter == null) {
            return;
        }
        adapter.bindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType equals the position here, so this picks the delegate of the row being created;
        // a null delegate yields a null holder.
        app.ui.adapter.ItemAdapter adapter = this.items.get(viewType);
        if (adapter == null) {
            return null;
        }
        return adapter.createViewHolder(viewGroup);
    }
}
