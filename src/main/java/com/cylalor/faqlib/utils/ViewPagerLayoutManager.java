package com.cylalor.faqlib.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays its items out in a row like the pages of a pager: the current one centred, each other one
 * interval further per position (leftwards when reversed), and scrolls them sideways. Each child is
 * handed to transformChild with its distance from the centre (0 for the centred one).
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {
    /** Width of an item, taken from the first one. */
    protected int itemSize;
    /** Distance between two neighbouring items: getMaxOffset() * getIntervalRatio(). */
    protected float interval;
    /** Left edge of the centred item. */
    protected float baseOffset;
    private float offset;
    private int maxVisibleCount = Integer.MAX_VALUE;
    private int pendingPosition;
    private final boolean reverseLayout;

    public ViewPagerLayoutManager(Context context, int initialPosition, boolean reverseLayout) {
        this.pendingPosition = initialPosition;
        this.reverseLayout = reverseLayout;
    }

    protected abstract float getIntervalRatio();

    protected abstract void transformChild(View child, float itemOffset);

    /** How far from the centre an item may stand beyond the centred one's left edge and still be laid out. */
    protected abstract float getMaxOffset();

    /** At most this many items are laid out on each side of the current one. */
    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    /** Centres this position at the next layout; -1 keeps the current one. */
    public void setCurrentPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    public int getCurrentPosition() {
        return interval > 0 ? Math.round(offset / interval) : 0;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemSize = getDecoratedMeasuredWidth(first);
        recycler.recycleView(first);
        baseOffset = (getWidth() - itemSize) / 2f;
        interval = getMaxOffset() * getIntervalRatio();
        if (pendingPosition >= 0) {
            offset = Math.min(pendingPosition, state.getItemCount() - 1) * interval;
            pendingPosition = -1;
        }
        fill(recycler, state);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        float delta = reverseLayout ? -dx : dx;
        float target = Math.max(0, Math.min(offset + delta, (state.getItemCount() - 1) * interval));
        float moved = target - offset;
        offset = target;
        fill(recycler, state);
        return (int) (reverseLayout ? -moved : moved);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int current = getCurrentPosition();
        for (int position = 0; position < state.getItemCount(); position++) {
            float itemOffset = (position * interval - offset) * (reverseLayout ? -1 : 1);
            if (Math.abs(position - current) > maxVisibleCount || Math.abs(itemOffset) > baseOffset + getMaxOffset()) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int left = (int) (baseOffset + itemOffset);
            int top = (getHeight() - getDecoratedMeasuredHeight(child)) / 2;
            layoutDecorated(child, left, top, left + itemSize, top + getDecoratedMeasuredHeight(child));
            transformChild(child, itemOffset);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
