/*
 * A like indicator that shows a solid colour, red when liked and light grey when not, with an
 * optional pop-in scale animation.
 */
package com.google.android.ui.view.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A like mark: red when liked, grey when not; a change asked to animate pops it. */
public class LikeButton extends AppCompatImageView {
    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts in the not-liked state without animation.
        setLiked(false, false);
    }

    public void setLiked(boolean liked, boolean animate) {
        // Each call sets a new ColorDrawable.
        setImageDrawable(new ColorDrawable(liked ? Color.RED : Color.LTGRAY));
        // Shrinks the view to 70% at once, then grows it back to full size over 200 ms.
        if (animate) {
            setScaleX(0.7f);
            setScaleY(0.7f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
