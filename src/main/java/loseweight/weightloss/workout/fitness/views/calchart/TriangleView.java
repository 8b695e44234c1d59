/*
 * Paints a solid black, anti-aliased triangle pointing down, with its base along the view's top
 * edge and its tip at the bottom centre.
 */
package loseweight.weightloss.workout.fitness.views.calchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {

    private Paint paint;


    public TriangleView(Context context) {
        super(context);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * Runs after super.draw so the triangle sits over any background; getWidth() / 2 is integer
     * division, so a 21-pixel-wide view puts the tip at x = 10.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Path path2 = new Path();
        path2.moveTo(0, 0);
        path2.lineTo(getWidth(), 0);
        path2.lineTo(getWidth() / 2, getHeight());
        path2.lineTo(0, 0);
        canvas.drawPath(path2, paint);
    }

    /**
     * Requests a redraw so the path is rebuilt for the new width and height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        postInvalidate();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
