/*
 * Keeps track of which single row of a RecyclerView is expanded and animates its detail view and
 * arrow icon to match. ExpandState remembers the current and the previous expanded position, and
 * toggle is called for a row to pick how it should look. An expanded row grows with animateExpand,
 * and the row that was last expanded shrinks once with animateVisibility. Any other row hides at
 * once. Rows supply their detail view through Expandable.
 */
package app.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandViews {

    /**
     * setExpandedPosition must be called before the affected rows are rebound, because toggle
     * compares each row's position against both stored positions; -1 means no row.
     */
    public static class ExpandState<VH extends RecyclerView.ViewHolder & Expandable> {

        private int expandedPosition = -1;
        private int previousPosition = -1;

        public int getExpandedPosition() {
            return expandedPosition;
        }

        /**
         * Shifts the old value into previousPosition, e.g. expanding 3 then 5 leaves expanded 5
         * and previous 3.
         */
        public void setExpandedPosition(int position) {
            previousPosition = expandedPosition;
            expandedPosition = position;
        }

        public void toggle(VH vh, int position, ImageView arrow) {
            if (position == expandedPosition) {
                // Toggling the expanded item: expand it when its detail view is hidden
                final boolean viewVisible = vh.getDetailView().getVisibility() == View.GONE;
                animateExpand(vh, vh.getDetailView(), viewVisible);
                if (arrow != null) {
                    // Duration is 0 when not animating, so the arrow still ends at 180 degrees,
                    // only without motion.
                    rotateArrow(arrow, 0f, 180f, viewVisible);
                }
            } else {
                // Different item; only the previously expanded one is collapsed with animation
                final boolean viewVisible = position == previousPosition;
                // For the previously expanded row, show=true plays a collapse animation, and every
                // other row gets its detail view hidden at once.
                animateVisibility(vh, vh.getDetailView(), viewVisible);
                if (arrow != null) {
                    // A zero-length rotation to 360 degrees puts the arrow in the same orientation
                    // as 0 without a visible spin.
                    rotateArrow(arrow, 360f, 360f, false);
                }
                // Forget the previous position once it has been collapsed
                if (position == previousPosition) {
                    // Resetting means a later rebind of that row hides it immediately instead of
                    // replaying the collapse.
                    previousPosition = -1;
                }
            }
        }
    }

    public interface Expandable {
        View getDetailView();
    }

    /**
     * Despite the name, show=true animates the view from its full height down to 0 and then hides
     * it, while show=false hides it straight away.
     */
    public static void animateVisibility(RecyclerView.ViewHolder vh, final View v, boolean show) {
        if (show) {
            v.setVisibility(View.VISIBLE);
            // The view is made visible before measuring and kept fully opaque so the shrinking
            // content stays on screen during the animation.
            Animator a = ExpandAnimations.createExpandAnimator(true, vh, v);
            v.setVisibility(View.VISIBLE);
            v.setAlpha(1f);
            // Both end and cancel leave the view GONE and transparent, matching the state of the
            // show=false branch.
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(View.GONE);
                    v.setAlpha(0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    v.setVisibility(View.GONE);
                    v.setAlpha(0f);
                }
            });
            a.start();
        } else {
            v.setVisibility(View.GONE);
            v.setAlpha(0f);
        }
    }

    /**
     * With expand=true the view grows from 0 to its measured height. Alpha is not changed at the
     * start, so a view left transparent by a collapse stays invisible until the end.
     */
    public static void animateExpand(RecyclerView.ViewHolder vh, final View v, boolean expand) {
        if (expand) {
            v.setVisibility(View.VISIBLE);
            Animator a = ExpandAnimations.createExpandAnimator(false, vh, v);
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Relayout of the whole row lets it settle at its final size once the detail
                    // view has switched back to WRAP_CONTENT.
                    vh.itemView.requestLayout();
                    v.setAlpha(1f);
                }
            });
            a.start();
        } else {
            // The non-animated path shows the detail view at once at whatever height its layout
            // params hold.
            v.setVisibility(View.VISIBLE);
            v.setAlpha(1f);
        }
    }

    /**
     * Each frame writes the animated angle to the arrow, so a 0 duration jumps straight to end.
     */
    public static void rotateArrow(final ImageView arrow, float start, float end, boolean animate) {
        ValueAnimator a = ValueAnimator.ofFloat(start, end);
        a.setDuration(animate ? 300 : 0);
        a.setInterpolator(new DecelerateInterpolator());
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arrow.setRotation((float) animation.getAnimatedValue());
            }
        });
        a.start();
    }
}
