/*
 * Base for the row providers here. Each subclass passes a view-type number and a SessionStats to
 * this constructor, creates its holder in createViewHolder and wires it in bindViewHolder.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.training.SessionStats;

public abstract class ItemAdapter {
    protected SessionStats callback;
    private int viewType;

    public ItemAdapter(int viewType, SessionStats callback) {
        this.viewType = viewType;
        this.callback = callback;
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);

}
