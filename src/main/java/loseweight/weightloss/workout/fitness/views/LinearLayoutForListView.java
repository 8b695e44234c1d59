/*
 * Shows an adapter's items as ordinary children of a LinearLayout, creating one view per item with
 * no recycling, so all items stay laid out at once. setAdapter rebuilds the children immediately,
 * and nothing here observes later adapter changes, so setAdapter must be called again after the
 * data changes. The empty view is toggled only during that rebuild, so it should be set before the
 * adapter.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {
    public LinearLayoutForListView(Context context) {
        super(context);
    }

    private BaseAdapter adapter;
    private View emptyView;

    public LinearLayoutForListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
        refreshViews();
    }

    public void setEmptyView(View view) {
        // Does not update visibility by itself; the new empty view is shown or hidden on the next
        // setAdapter call.
        this.emptyView = view;
    }

    private void refreshViews() {
        if (this.adapter == null) {
            return;
        }

        // With zero items, the empty view is shown and the loop below adds nothing, leaving the
        // layout with no children.
        if (this.adapter.getCount() == 0) {
            View view = this.emptyView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view2 = this.emptyView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        // Clearing first means repeated setAdapter calls replace the children instead of appending
        // duplicates.
        removeAllViews();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for each item, and a null
            // parent gives it no parent layout params.
            View View = this.adapter.getView(i, null, null);
            final Object item = this.adapter.getItem(i);
            final int i2 = i;
            View.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    getOnItemClickListener(LinearLayoutForListView.this);
                }
            });
            addView(View, i);
        }
    }

    static OnItemClickListener getOnItemClickListener(LinearLayoutForListView linearLayoutForListView) {
        return null;
    }

    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public interface OnItemClickListener {
    }
}
