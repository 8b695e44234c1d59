/*
 * Shows a bitmap through a Matrix: one-finger drags move it and two-finger pinches scale it, while
 * it keeps covering the view. ensureMatrix builds the draw matrix lazily, either from a matrix
 * passed to setDrawMatrix or as a centered scale that covers the view, and both draw and onTouch
 * call it first. During a gesture savedMatrix holds the matrix from touch-down, and each move
 * rebuilds drawMatrix from it, so movement is measured from the start of the gesture.
 * translateMatrix clamps translation at the view edges, and zoomMatrix keeps the image's shorter
 * side between one and two view widths.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import im.StringDecoder;

/**
 * 主要用于多个手势下的图片展示，支持缩放，移动。
 * <p>
 * 请使用public Matrix getDrawMatrix()获取图片的操作矩阵，再使用Matrix的其他函数，获取图片相应的位置信息。
 */
public class BgView extends View implements View.OnTouchListener {
    int viewWidth;
    int viewHeight;
    private Bitmap image;
    //是否可以移动和缩放标记
    private final int modeNone = 0;
    private final int modePointer = 1;
    private final int modeZoom = 2;
    private final int modeDrag = 3;
    /**
     * The current gesture: set on touch-down and pointer-down and reset on up or cancel.
     * ACTION_MOVE acts only in drag or zoom mode.
     */
    private int mode = modeNone;

    float scaleX = 1.0f;
    float scaleY = 1.0f;
    float downX;
    float downY;

    /**
     * Dropping the matrix makes the next draw compute a fresh fit for the new bitmap.
     */
    public void setImage(Bitmap image) {
        this.image = image;
        resetMatrix();
        invalidate();

    }
    public Bitmap getImage() {
        return image;
    }
    public BgView(Context context) {
        this(context, null);
    }

    public BgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint = new Paint();
        setOnTouchListener(this);
    }

    Matrix drawMatrix = null;


    /**
     * 设置图片矩阵变换
     */
    Matrix pendingMatrix = null;
    /**
     * Returns a copy, so callers can read values without changing what is drawn. It is null before
     * the first draw or touch and after a reset.
     */
    public Matrix getDrawMatrix() {
        if (drawMatrix != null) {
            return new Matrix(drawMatrix);
        }
        return null;
    }

    private void ensureMatrix() {
        // A matrix from setDrawMatrix is taken only when no draw matrix exists, and it is clamped
        // to the edges first. An existing matrix stays until resetMatrix or setImage clears it.
        if (drawMatrix == null && pendingMatrix != null) {
            translateMatrix(pendingMatrix,0, 0); //限制边界
            drawMatrix = pendingMatrix;
            pendingMatrix = null;
        }
        if (drawMatrix == null) {
            drawMatrix = new Matrix();
            drawMatrix.reset();
            if (image != null) {
                // The larger of the two ratios makes the image cover the view. A 1000x500 bitmap
                // in a 500x500 view gives scale 1, then dx = -250 and dy = 0 center it.
                scaleX = Math.max(viewWidth * 1.0f / image.getWidth(), viewHeight * 1.0f / image.getHeight());
                float dx = (viewWidth - image.getWidth() * scaleX)/2;
                float dy = (viewHeight - image.getHeight() * scaleX)/2;
                drawMatrix.postScale(scaleX, scaleX);
                drawMatrix.postTranslate(dx, dy); //居中
            }
        }
    }

    public void resetMatrix() {
        drawMatrix = null;
    }

    /**
     * The matrix is stored as passed and applied on the next draw.
     */
    public void setDrawMatrix(Matrix m) {
        pendingMatrix = m;
        this.postInvalidate();
    }

    Matrix savedMatrix = new Matrix();//初始化Matrix对象
    float[] matrixValues = new float[9];
    double startDistance;

    //缩放中心点
    float pivotX;
    float pivotY;

    /**
     * 触碰两点间距离
     *
     * @param event
     * @return
     */
    private double spanDistance(MotionEvent event) {
        // Coordinates are cut to whole pixels before the distance is taken.
        int dx = Math.abs((int) event.getX(0) - (int) event.getX(1));
        int dy = Math.abs((int) event.getY(0) - (int) event.getY(1));
        return Math.sqrt((double) dx * dx + (double) dy * dy);
    }

    /**
     * After scaling about the pivot, the x scale is read back and clamped so the shorter image
     * side lies between viewWidth and twice viewWidth, then written into both scale entries. With
     * a 1000 px shorter side and viewWidth 500, the scale stays between 0.5 and 1. The translation
     * from postScale is kept and then clamped.
     */
    private void zoomMatrix(Matrix m, float scale, float px, float py) {

        if (image == null) {
            return;
        }

        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(scale);
        m.postScale(scale, scale, px, py);
        m.getValues(matrixValues);

        scale = matrixValues[0];
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(scale);
        float curImageSize = Math.min(image.getWidth(), image.getHeight()) * scale;

        if (curImageSize >= viewWidth * 2.0f) {
            scale = viewWidth * 2.0f / Math.min(image.getWidth(), image.getHeight());
        }
        if (curImageSize <= viewWidth) {
            scale = viewWidth * 1.0f / Math.min(image.getWidth(), image.getHeight());
        }

        matrixValues[0] = scale;
        matrixValues[4] = scale;


        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(scale);
        m.setValues(matrixValues);

        translateMatrix(m, 0, 0);
    }


    /**
     * Each axis's translation is clamped to the range from 2 × offset up to 0, where offset is
     * half the gap between the view and the scaled image. With a 500 px view and a 1000 px image
     * at scale 1, offsetX is -250, so transX stays within -500 to 0 and no edge of the image moves
     * inside the view.
     */
    private void translateMatrix(Matrix m,float dx, float dy) {
        if (image == null) {
            return;
        }

        m.postTranslate(dx, dy);
        m.getValues(matrixValues);

        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float offsetX = (viewWidth - image.getWidth() * scaleX ) /2;
        float offsetY = (viewHeight - image.getHeight() * scaleY) / 2;

        if (transX >= 0) {
            transX = 0;
        }

        // This check runs after the zero check, so when the scaled image is smaller than the view
        // this bound wins and pins the image to the far edge.
        if (transX <= offsetX * 2) {
            transX = offsetX * 2;
        }

        if (transY >= 0) {
            transY = 0;
        }

        if (transY <= offsetY * 2) {
            transY = offsetY * 2;
        }

        matrixValues[Matrix.MTRANS_X] = transX;
        matrixValues[Matrix.MTRANS_Y] = transY;

        m.setValues(matrixValues);

    }

    Paint paint = null;
    PaintFlagsDrawFilter drawFilter = null;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Built here, after measuring, because the centered fit needs viewWidth and viewHeight.
        ensureMatrix();

        StringDecoder.decode("", "");
        drawMatrix.toString();
        paint.reset();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas.setDrawFilter(drawFilter);//抗锯齿
        // A recycled bitmap is skipped instead of drawn.
        if (image != null && !image.isRecycled()) {
            canvas.drawBitmap(image, drawMatrix, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // While no image is set, touches are consumed but ignored.
        if (image == null) {
            return true;
        }

        ensureMatrix();

        //处理多点触摸
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //主点按下
            case MotionEvent.ACTION_DOWN:
                // Each move resets to this matrix and applies the total distance from downX and
                // downY, not a per-event delta.
                savedMatrix.set(drawMatrix);// 设置初始图像
                downX = event.getX();
                downY = event.getY();
                mode = modeDrag;//拖动状态
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                break;
            case MotionEvent.ACTION_OUTSIDE:break;
            //副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(drawMatrix); //设置初始图像
                startDistance = spanDistance(event);
                int dx = (int) event.getX(0) - (int) event.getX(1);
                int dy = (int) event.getY(0) - (int) event.getY(1);
                // The midpoint between the two fingers, kept as the fixed scale pivot for the rest
                // of the pinch.
                pivotX = (int) event.getX(1) + dx / 2.0f;
                pivotY = (int) event.getY(1) + dy / 2.0f;
                mode = modeZoom;//缩放状态
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                break;
            //手指移动
            case MotionEvent.ACTION_MOVE:
                if (mode == modeDrag) {
                    //拖动状态
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    drawMatrix.set(savedMatrix);
                    translateMatrix(drawMatrix, event.getX() - downX, event.getY() - downY);
                } else if (mode == modeZoom) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    drawMatrix.set(savedMatrix);
                    //设置缩放比率
                    float scale = (float) (spanDistance(event) / startDistance);
                    zoomMatrix(drawMatrix, scale, pivotX, pivotY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //主点抬起
            case MotionEvent.ACTION_POINTER_UP:
                //副点抬起
                savedMatrix.set(drawMatrix); //将最终的图像设置为下一次操作的起始点
                // Lifting any finger ends the gesture, so after a pinch the remaining finger does
                // not drag until a new gesture starts.
                downX = 0;
                downY = 0;
                mode = modeNone;//初始状态
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                break;
        }
        // Returns true every time so the view keeps getting the rest of each gesture.
        return true;
    }


    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
