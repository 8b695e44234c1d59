/*
 * Animates a view's height by rewriting its layout params on every frame of an integer
 * ValueAnimator running from start to end.
 */
package app.expand;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimation {

    public static Animator heightAnimator(View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new HeightUpdater(v));
        return animator;
    }

    public static class HeightUpdater implements ValueAnimator.AnimatorUpdateListener {
        private final View target;

        public HeightUpdater(View view) {
            this.target = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            // Setting the params again each frame requests a new layout, which is what makes the
            // height change appear.
            layoutParams.height = (int) animation.getAnimatedValue();
            target.setLayoutParams(layoutParams);
        }
    }
}
