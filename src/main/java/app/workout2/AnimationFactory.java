/*
 * Builds one animator for a view that runs two tracks at once. The first track rises from 0 to 1
 * over 700 ms and then falls back to 0 over 300 ms, on a linear clock. The second track moves over
 * 1000 ms from a value derived from startY and endY to startY, along an eased curve. The returned
 * set is not started, so the caller must call start().
 */
package app.workout2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;
import im.StringDecoder;

public class AnimationFactory {
    public static AnimatorSet buildAnimator(View view, float startY, float endY) {
        //1. Two animations played one after the other.
        AnimatorSet animatorSet;
        // The forward 700 ms plus the reverse 300 ms make 1000 ms, the same length as offsetAnim,
        // so both tracks finish together.
        ObjectAnimator forwardAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 0f, 1f).setDuration(700);
        ObjectAnimator reverseAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 1f, 0f).setDuration(300);
        AnimatorSet sequenceSet = new AnimatorSet();
        sequenceSet.playSequentially(forwardAnim, reverseAnim);
        sequenceSet.setInterpolator(new LinearInterpolator());

        //2. The animation run alongside them.
        final float halfY = (startY / 2) - endY;

        Interpolator interpolator = PathInterpolatorCompat.create(0.07f, 0.9f, 0.8f, 0.3f);
        // The start value is startY / 2 - endY. For example, startY 400 and endY 50 give 200 - 50
        // = 150, and the track runs from 150 to 400.
        ObjectAnimator offsetAnim = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), halfY, startY).setDuration(1000);
        // The cubic path interpolator applies only to this track; the linear interpolator set on
        // sequenceSet does not affect it.
        offsetAnim.setInterpolator(interpolator);

        //3. Play together.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(sequenceSet, offsetAnim);
        return animatorSet;
    }
}
