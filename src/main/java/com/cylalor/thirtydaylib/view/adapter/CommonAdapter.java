/*
 * Base for ListView adapters over a list of items that all use one row layout. getView inflates a
 * row only when the list offers no recycled one and keeps a ViewHolder on the row as its tag. It
 * then hands that holder, the item and the position to bindView, which subclasses implement.
 */
package com.cylalor.thirtydaylib.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter that inflates one row layout and lets the subclass bind each item. */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * Not final and not copied, so a subclass may replace or change it, then call
     * notifyDataSetChanged so the list redraws.
     */
    protected List<T> data;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem is never asked for an item.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow items when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row layout params from the parent
            // without adding the row to it.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set above, so the views already looked up in it
            // are reused.
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position), position);
        return convertView;
    }

    public abstract void bindView(ViewHolder holder, T item, int position);
}
