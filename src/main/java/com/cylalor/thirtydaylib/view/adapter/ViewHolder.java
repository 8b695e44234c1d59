package com.cylalor.thirtydaylib.view.adapter;

import android.util.SparseArray;
import android.view.View;

/** Holds one list row and the views looked up in it. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
