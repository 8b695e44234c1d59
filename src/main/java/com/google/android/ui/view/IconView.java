/*
 * A CoverView that adds the gradient view before the image view, so the image draws on top of the
 * gradient instead of under it.
 */
package com.google.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class IconView extends CoverView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void addViews(Context context) {
        addGradientView(context);
        addImageView(context);
    }
}
