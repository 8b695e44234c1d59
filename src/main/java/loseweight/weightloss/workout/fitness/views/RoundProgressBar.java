/*
 * Draws a circular progress indicator: a full ring in the base colour, then a progress arc in a
 * second colour starting at the top and running clockwise, then an optional percentage label in
 * the centre. Colours, sizes, max, label visibility and style come from XML attributes in the
 * constructor and can be changed through setters. setProgress clamps to max and calls
 * postInvalidate, while the other setters change fields that the next onDraw reads.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;

public class RoundProgressBar extends View {

    private Paint paint = new Paint();

    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max;
    private int progress;
    private boolean textVisible;

    /**
     * 0 draws the progress as a stroked arc on the ring, 1 as a filled pie sector; any other value
     * draws only the ring and label.
     */
    private int style;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    /**
     * max and progress are read and written under the view's lock; setProgress redraws through
     * postInvalidate, which can be called from any thread.
     */
    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Both centre coordinates use half the width, so the circle is centred only in a square
        // view; the radius subtracts half the stroke to keep it inside, e.g. width 200 and
        // roundWidth 10 give centre 100, radius 95, stroke spanning 90 to 100.
        int cricleR = getWidth() / 2;
        int cricleProgressR = (int) (cricleR - roundWidth / 2);
        paint.setColor(cricleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(cricleR, cricleR, cricleProgressR, paint);
        paint.setColor(cricleProgressColor);
        switch (style) {
            case 0: {
                RectF oval = new RectF(cricleR - cricleProgressR, cricleR
                        - cricleProgressR, cricleR + cricleProgressR, cricleR
                        + cricleProgressR);
                paint.setStrokeWidth(roundWidth);
                paint.setStyle(Paint.Style.STROKE);
                if (max != 0) {
                    // Integer arithmetic: progress 33 of max 100 gives 11880 / 100 = 118 degrees
                    // clockwise from -90, which is the top.
                    canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
                }
            }
            break;
            case 1: {
                // This oval spans the whole view, so the sector covers the ring as well; useCenter
                // true closes the arc into a pie slice.
                RectF oval = new RectF(0, 0, cricleR + cricleR, cricleR
                        + cricleR);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(roundWidth);
                if (progress != 0 && max != 0) {
                    canvas.drawArc(oval, -90, 360 * progress / max, true, paint);
                }
            }
            break;
        }

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        paint.setTypeface(typeface);
        // Float division, so progress 33 of max 100 gives 33; with both at 0, 0f/0f is NaN and the
        // int cast yields 0.
        int percent = (int) (((float) progress / (float) max) * 100);
        // The width of the same string that is drawn below centres it horizontally, and a baseline
        // 2/5 of textSize below the centre places it near the vertical middle.
        float textWidth = paint.measureText(percent + StringDecoder.decode("", ""));

        if (textVisible) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(percent + StringDecoder.decode("", ""), cricleR - textWidth / 2, cricleR + textSize * 2 / 5, paint); // 画出进度百分比
        }

    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    /**
     * Negative values throw; lowering max leaves an already stored progress unchanged.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.max = max;
    }

    /**
     * Negative values throw and values above max are stored as max, e.g. max 100 and progress 150
     * store 100, then postInvalidate schedules the redraw.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // Attributes are read by position in the RoundProgressBar styleable array, so these
        // indices must match that array's order; defaults are a red ring, green arc and text, text
        // size 15, stroke 5, max 100, label shown, style 0.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        //获取自定义属性和默认值
        cricleColor = mTypedArray.getColor(1, Color.RED);
        cricleProgressColor = mTypedArray.getColor(2, Color.GREEN);
        textColor = mTypedArray.getColor(5, Color.GREEN);
        textSize = mTypedArray.getDimension(7, 15);
        roundWidth = mTypedArray.getDimension(3, 5);
        max = mTypedArray.getInteger(0, 100);
        textVisible = mTypedArray.getBoolean(6, true);
        style = mTypedArray.getInt(4, 0);

        // The TypedArray is released here, so it must not be read after this call.
        mTypedArray.recycle();
    }

}
