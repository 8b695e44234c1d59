/*
 * Draws a horizontal BMI scale of six coloured bands spanning BMI 15 to 40. For a BMI above 0 it
 * adds a dark tick and the value, to one decimal, above the scale. setBMIValue and
 * setUnitTextColor store their values and trigger a redraw through onDraw.
 */
package com.cytevex.widget.bmi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A BMI scale: coloured bands from underweight to obese (15 .. 40) with a marker and the value at
 * the user's BMI. A BMI of 0 (unknown) shows the scale without a marker.
 */
public class BMIView extends View {
    /**
     * The BMI values at the left and right edges of the scale. Positions are linear between them.
     */
    private static final float MIN = 15f;
    private static final float MAX = 40f;
    /**
     * Has one entry more than COLORS. Band i spans BOUNDS[i] to BOUNDS[i+1], so the two arrays
     * must grow together.
     */
    private static final float[] BOUNDS = {15f, 16f, 18.5f, 25f, 30f, 35f, 40f};
    private static final int[] COLORS = {0xFF4F7DE2, 0xFF50B5E9, 0xFF5BD07A, 0xFFF3D044, 0xFFF39A3B, 0xFFE5533D};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0, the initial value, hides the marker and the text.
     */
    private float bmiValue;
    private int unitTextColor = Color.DKGRAY;

    public BMIView(Context context) {
        super(context);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBMIValue(float value) {
        this.bmiValue = value;
        invalidate();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setViewBackGroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public void setUnitTextColor(String color) {
        unitTextColor = Color.parseColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scale spans the width inside the left and right padding.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        float density = getResources().getDisplayMetrics().density;
        float barTop = getHeight() / 2f;
        float barBottom = barTop + 8 * density;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            // Maps a BMI to x. With 250 px of width, the bound 18.5 lands at left +
            // 250*(18.5-15)/25 = left + 35.
            float x0 = left + width * (BOUNDS[i] - MIN) / (MAX - MIN);
            float x1 = left + width * (BOUNDS[i + 1] - MIN) / (MAX - MIN);
            canvas.drawRect(x0, barTop, x1, barBottom, paint);
        }
        if (bmiValue > 0) {
            // Only the marker position is clamped. A BMI of 45 puts the marker at the right end,
            // while the text still shows 45.0.
            float clamped = Math.max(MIN, Math.min(MAX, bmiValue));
            float x = left + width * (clamped - MIN) / (MAX - MIN);
            paint.setColor(Color.DKGRAY);
            // The marker is 2 dp wide and runs from 6 dp above the bar to 2 dp below it.
            canvas.drawRect(x - density, barTop - 6 * density, x + density, barBottom + 2 * density, paint);
            paint.setColor(unitTextColor);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // The default locale decides the decimal separator, so some locales show 22,5.
            canvas.drawText(String.format(Locale.getDefault(), "%.1f", bmiValue), x, barTop - 10 * density, paint);
        }
    }
}
