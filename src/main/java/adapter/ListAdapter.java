/*
 * Inflates every row from one layout id and lets subclasses fill it. On first use, getView
 * inflates the row, and the ViewHolder constructor stores itself as the view's tag. A recycled row
 * gets its holder back from that tag, so each row's view lookups stay cached.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows all use one layout: subclasses fill a row in convert() (or in
 * bindView(), which convert() calls unless it is overridden).
 */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> items;
    private final int layoutId;

    public ListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        // The list is kept as given, not copied.
        this.items = items;
        this.layoutId = layoutId;
    }

    public void convert(ViewHolder holder, T item, int position) {
        bindView(holder, item, position);
    }

    public void bindView(ViewHolder holder, T item, int position) {
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never asked for an index.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // The cast holds only because every recycled view came from the branch above, where
            // the ViewHolder tagged it.
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
