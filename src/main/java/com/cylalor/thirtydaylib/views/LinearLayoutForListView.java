/*
 * Shows every adapter item as a direct child of a LinearLayout instead of a scrolling, recycling
 * list, so all rows are built at once. setAdapter stores the adapter and rebuilds the children
 * immediately. setEmptyView only stores the view, so it must come before setAdapter if the empty
 * view's visibility is to be toggled. Rows are rebuilt only when setAdapter is called.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    private View emptyView;

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * @Description: 设置适配器
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        updateChildViews();
    }

    /**
     * @Description: 设置emptyView
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    }

    private void updateChildViews() {
        if (adapter == null)
            return;
        // A count of zero shows the empty view and any other count hides it. A null empty view is
        // skipped in both cases.
        if (adapter.getCount() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }

        }

        // Clearing first means a second setAdapter call replaces the rows instead of adding more.
        removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null for the convertView and the parent builds each row fresh, with nothing
            // reused.
            final View v = adapter.getView(i, null, null);
            final Object item = adapter.getItem(i);
            final int position = i;

            v.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getItemClickListener(LinearLayoutForListView.this);
                    }

                    private OnItemClickListener getItemClickListener(LinearLayoutForListView container) {
                        container.getClass();
                        return null;
                    }

                });

            // Adding at index i keeps the children in adapter order.
            addView(v, i);
        }

    }

    public interface OnItemClickListener {
    }

}
