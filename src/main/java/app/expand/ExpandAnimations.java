/*
 * Builds height animators that open or close a detail view inside a RecyclerView row.
 * createExpandAnimator measures the detail view against the row's width to find its natural
 * height. It then animates the view's layout height between 0 and that height, through
 * HeightAnimation. Two listeners run alongside the animation: one keeps the row's ViewHolder from
 * being recycled while it runs, and one restores flexible layout params when it ends.
 */
package app.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandAnimations {

    /**
     * With reverse false the height grows from 0 to the measured height, and with reverse true it
     * shrinks back to 0; no duration is set, so the ValueAnimator default applies.
     */
    public static Animator createExpandAnimator(boolean reverse, RecyclerView.ViewHolder vh, View expandedView) {
        int widthSpec;
        int heightSpec;
        int width = vh.itemView.getMeasuredWidth();
        int height = vh.itemView.getMeasuredHeight();
        // A row that has not been measured yet reports 0, so fixed fallback bounds are used
        // instead of measuring the detail view against nothing.
        if (height <= 0 || width <= 0) {
            width = 1000;
            height = 152;
        }

        // Width is capped at the row's width, and height is left unspecified so the detail view
        // reports its full natural height.
        widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        expandedView.measure(widthSpec, heightSpec);
        int measuredHeight = expandedView.getMeasuredHeight();

        Animator animator = HeightAnimation.heightAnimator(expandedView,
                reverse ? measuredHeight : 0,
                reverse ? 0 : measuredHeight);

        // Listeners fire in the order added, so on end the holder becomes recyclable before the
        // height is reset to WRAP_CONTENT.
        animator.addListener(new RecyclableToggleListener(vh));
        animator.addListener(new LayoutSizeListener(expandedView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return animator;
    }

    /**
     * On end it replaces the view's fixed animated size with the given width and height, so later
     * content changes can resize the view again.
     */
    public static class LayoutSizeListener extends AnimatorListenerAdapter {

        private final View view;
        private final int width;
        private final int height;

        public LayoutSizeListener(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Blocks recycling from start until end or cancel, so RecyclerView cannot rebind this holder
     * mid-animation.
     */
    public static class RecyclableToggleListener extends AnimatorListenerAdapter {

        private final RecyclerView.ViewHolder holder;

        public RecyclableToggleListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            holder.setIsRecyclable(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            holder.setIsRecyclable(true);
        }
    }
}
