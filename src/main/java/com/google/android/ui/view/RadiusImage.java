/*
 * An AppCompatImageView that sets up a clip path, a paint and a DST_IN transfer mode when
 * constructed. setRadus, which CoverView calls on every radius change, leaves the view unchanged.
 * onDraw draws exactly as the base image view does.
 */
package com.google.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RadiusImage extends AppCompatImageView {
    /**
     * Eight corner radii, an x and y pair per corner, all zero.
     */
    private float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    private Path clipPath;
    private Paint clipPaint;
    private Xfermode xfermode;

    public RadiusImage(Context context) {
        super(context);
        init();
    }

    public RadiusImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public RadiusImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clipPath = new Path();
        clipPaint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    public void setRadus(float radius) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
