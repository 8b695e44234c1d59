/*
 * Picks a snap target and a scroll offset so that the item nearest the container's center lands
 * there. h returns the first or last child when the edge callback reports the list is at its start
 * or end. Otherwise h returns the child whose center is closest to the center. c turns a target
 * view into an offset through distanceToCenter. i chooses a position after a fling, preferring the
 * nearest child on the side the fling points to. All three share one cached helper from
 * getOrientationHelper, and distanceToCenter shifts the first and last items by half the item
 * spacing.
 */
package com.my.target.nativeads.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.recyclerview.widget.u_2;

/**
 * Выравнивает ближайший к центру элемент списка по центру
 */
public final class CenterSnapHelper extends u_2 {

    /**
     * Null until the first getOrientationHelper call. Replaced whenever its k() is not the layout
     * manager passed in.
     */
    public o_2 orientationHelper;

    public final EdgeCallback edgeCallback;
    /**
     * Only half of it is used, with integer division, so 15 gives a 7-pixel shift.
     */
    public final int itemSpacing;


    @Override
    public int[] c(RecyclerView.LayoutManager layoutManager,
                   View targetView) {
        final int[] out = new int[2];
        // Only the first component is ever filled, and only when A() is true; otherwise the target
        // gets a zero offset in both.
        if (layoutManager.A()) {
            out[0] = distanceToCenter(layoutManager, targetView,
                    getOrientationHelper(layoutManager));
        }
        return out;
    }

    @Override
    public View h(RecyclerView.LayoutManager layoutManager) {
        final int childCount = layoutManager.Z();
        if (childCount == 0) {
            return null;
        }

        // The edge flags win over distance: at the start the first child is returned even if
        // another child sits nearer the center.
        if (edgeCallback.isAtStart()) {
            return layoutManager.Y(0);
        }

        if (edgeCallback.isAtEnd()) {
            return layoutManager.Y(childCount - 1);
        }

        View closestChild = null;
        final o_2 helper = getOrientationHelper(layoutManager);
        // This center is one pixel past the one used in distanceToCenter. With n()=0 and o()=100
        // it is 51, so child centers of 50 and 52 are both 1 away.
        final int center = helper.n() + helper.o() / 2 + 1;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.Y(i);

            int childCenter = helper.g(child)
                    + (helper.e(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            // Strict comparison keeps the earlier child on a tie, so in the example above the
            // child at 50 wins.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Override
    public int i(RecyclerView.LayoutManager layoutManager, int velocityX,
                 int velocityY) {
        // Positions are checked against itemCount, while the loop below only walks childCount.
        final int itemCount = layoutManager.n();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        final o_2 helper = getOrientationHelper(layoutManager);
        final int childCount = layoutManager.Z();

        int minStart = Integer.MAX_VALUE;
        int minEnd = Integer.MIN_VALUE;
        View startView = null, endView = null;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.Y(i);
            if (child == null) {
                continue;
            }
            int childDistanceToCenter = distanceToCenter(layoutManager, child, helper);

            // startView becomes the child with the largest distance that is not positive, and
            // endView the one with the smallest distance that is not negative. With distances -30,
            // -5 and 12, startView is -5 and endView is 12. A child at exactly 0 is both.
            if (childDistanceToCenter <= 0) {
                if (childDistanceToCenter > minEnd) {
                    minEnd = childDistanceToCenter;
                    startView = child;
                }
            }
            if (childDistanceToCenter >= 0) {
                if (childDistanceToCenter < minStart) {
                    minStart = childDistanceToCenter;
                    endView = child;
                }
            }
        }

        // A forward fling snaps to endView, and a backward one to startView.
        final boolean forward = isForwardFling(layoutManager, velocityX, velocityY);
        if (forward && endView != null) {
            return layoutManager.t0(endView);
        }
        if (!forward && startView != null) {
            return layoutManager.t0(startView);
        }
        final View requestedView;

        // No child exists on the requested side, so the code steps one position past the view on
        // the other side. A forward fling with only startView at position 4 yields 5.
        if (forward) {
            requestedView = startView;
        } else {
            requestedView = endView;
        }

        if (requestedView == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.t0(requestedView) + (forward ? 1 : -1);
        // Stepping past either end of the list yields no snap position.
        if (position < 0 || position >= itemCount) {
            return RecyclerView.NO_POSITION;
        }
        return position;
    }

    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View child,
                                      o_2 helper) {
        final int childCenter = helper.g(child)
                + (helper.e(child) / 2);
        final int containerCenter = helper.n()
                + (helper.o() / 2);
        int residual = childCenter - containerCenter;
        // Первый и последний элементы смещаются на половину отступа
        if (layoutManager.t0(child) == 0) {
            residual -= (itemSpacing / 2);
        } else if (layoutManager.n() - 1 == layoutManager.t0(child)) {
            residual += (itemSpacing / 2);
        }
        return residual;
    }

    public final o_2 getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilding when the helper's k() differs from the layout manager keeps measurements from
        // coming from a stale layout manager.
        if (orientationHelper == null || orientationHelper.k() != layoutManager) {
            orientationHelper = o_2.a(layoutManager);
        }
        return orientationHelper;
    }

    public final boolean isForwardFling(RecyclerView.LayoutManager layoutManager, int velocityX,
                                        int velocityY) {
        // A zero velocity on the chosen axis counts as a backward fling.
        if (layoutManager.A()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }

    /**
     * Вспомогательный интерфейс, чтобы проверить, находятся ли представления в начале и конце
     * списка или нет.
     */
    public interface EdgeCallback {

        boolean isAtStart();

        boolean isAtEnd();

    }

    public CenterSnapHelper(int itemSpacing, EdgeCallback edgeCallback) {
        this.itemSpacing = itemSpacing;
        this.edgeCallback = edgeCallback;
    }

}
