package anim;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing: override the ones needed. onEnd() is called
 * when the animation ends.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd();
    }

    public void onEnd() {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
