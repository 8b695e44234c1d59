/*
 * Draws one filled rounded rectangle whose horizontal span comes from setProgressBounds and which
 * always fills the view's height. The corner radius is read from a dimension resource on every
 * draw.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;

public class GuideProgressView extends View {

    private float left = 0;
    private float top =0;
    private float right = 0;
    private float bottom = 0;

    public GuideProgressView(Context context) {
        super(context);
        // Turned off so onDraw runs for this plain View.
        setWillNotDraw(false);
    }

    public GuideProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public GuideProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * Stores the bounds without invalidating, so the new span appears on the next draw. onDraw
     * takes only left and right and uses 0 to the view height vertically.
     */
    public void setProgressBounds(float left_,float top_, float right_, float bottom_) {
        left = left_;
        top = top_;
        right = right_;
        bottom = bottom_;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Resources resources = getContext().getResources();
        float radius = resources.getDimensionPixelSize(R.dimen.main_view_bmi_default_height);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(10f);

        // With left at 0 and right at half the width, the bar covers the left half of the view.
        RectF rectF = new RectF(left, 0, right, getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
