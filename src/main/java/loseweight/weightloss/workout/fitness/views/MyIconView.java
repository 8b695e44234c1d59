/*
 * A cover view with the stacking reversed: the gradient is added first and the image second, so
 * the image draws above the gradient.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;

public class MyIconView extends MyCoverView {
    public MyIconView(Context context) {
        super(context);
    }

    public MyIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyIconView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void initViews(Context context) {
        // The order of these two calls alone decides which child is on top.
        initGradientView(context);
        initImageView(context);
    }
}
