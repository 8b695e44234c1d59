// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central): the base of the charts with x and y axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis and two y axes (values on the left axis). It keeps the data, axes,
 * renderers and the zoom/scroll state, lays out the content area, and on each draw runs the
 * axis renderers and the data renderer over the data. Dragging scrolls along x, pinching zooms
 * x (when enabled), a tap highlights the nearest entry of the first data set. The base of the
 * line and bar charts.
 */
public class BarLineChartBase<T extends ChartData<?>> extends ViewGroup {

    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /**
     * The legend and the description are only stored, and onDraw never draws them, while
     * MPAndroidChart draws both.
     */
    protected final Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected DataRenderer mRenderer;
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected IMarker mMarker;
    private OnChartValueSelectedListener mListener;
    protected Highlight[] mIndicesToHighlight;
    private String mNoDataText = "No chart data available.";
    private boolean mDrawGridBackground = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    /** Scroll requests made before the chart had a size; run once it is laid out. */
    private final List<Runnable> mViewportJobs = new ArrayList<>();

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A drag moves only along x and stops when the finger lifts. MPAndroidChart also
                // drags along y when zoomed and, by default, lets a drag decelerate after release.
                Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
                m.postTranslate(-distanceX, 0f);
                mViewPortHandler.refresh(m, BarLineChartBase.this, true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float[] pts = new float[]{e.getX(), e.getY()};
                mLeftAxisTransformer.pixelsToValue(pts);
                // Only data set 0 is searched, by x rounded to a whole number, and tapping the
                // same entry again does not clear it. MPAndroidChart picks the entry nearest the
                // touch across all data sets and clears the highlight on a repeated tap.
                highlightValue(Math.round(pts[0]), 0);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mDoubleTapToZoomEnabled || mData == null) return false;
                zoom(mScaleXEnabled ? 1.4f : 1f, mScaleYEnabled ? 1.4f : 1f, e.getX(), e.getY());
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A pinch scales only x and ignores mScaleYEnabled, while MPAndroidChart also
                // scales y when y scaling is enabled.
                if (!mScaleXEnabled) return false;
                zoom(detector.getScaleFactor(), 1f, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data and highlights. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    /** Resets zoom and scroll. */
    public void fitScreen() {
        mViewportJobs.clear();
        mViewPortHandler.refresh(mViewPortHandler.fitScreen(), this, true);
    }

    /** Zooms by the factors around the pixel (x, y); y zoom is not supported. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        prepare();
        mViewPortHandler.refresh(mViewPortHandler.zoom(scaleX, scaleY, x, y), this, true);
    }

    /** Scrolls so the x value is at the left edge of the content. */
    public void moveViewToX(float xValue) {
        scrollToX(xValue, 0f);
    }

    /** Scrolls so the x value is in the middle of the content. */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // yValue and axis are ignored, so only x is centered, while MPAndroidChart centers the y
        // value as well.
        scrollToX(xValue, 0.5f);
    }

    private void scrollToX(final float xValue, final float fraction) {
        if (getWidth() == 0 || mData == null) {
            mViewportJobs.add(new Runnable() {
                @Override
                public void run() {
                    scrollToX(xValue, fraction);
                }
            });
            return;
        }
        prepare();
        float scale = mViewPortHandler.getScaleX();
        float[] pts = new float[]{xValue, 0f};
        Matrix m = new Matrix();
        m.postScale(scale, 1f);
        mViewPortHandler.refresh(m, this, false);
        mLeftAxisTransformer.pointValuesToPixel(pts);
        float target = mViewPortHandler.contentLeft() + mViewPortHandler.contentWidth() * fraction;
        m.postTranslate(target - pts[0], 0f);
        mViewPortHandler.refresh(m, this, true);
    }

    /**
     * Highlights the entry of the data set nearest to x and tells the listener; an invalid index
     * clears the highlight.
     */
    public void highlightValue(float x, int dataSetIndex) {
        IDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry best = null;
        if (set != null && set.isHighlightEnabled() && !Float.isNaN(x)) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
            }
        }
        if (best == null) {
            mIndicesToHighlight = null;
            if (mListener != null) mListener.onNothingSelected();
        } else {
            Highlight h = new Highlight(best.getX(), best.getY(), dataSetIndex);
            mIndicesToHighlight = new Highlight[]{h};
            if (mMarker != null) mMarker.refreshContent(best, h);
            if (mListener != null) mListener.onValueSelected(best, h);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && !mViewportJobs.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    List<Runnable> jobs = new ArrayList<>(mViewportJobs);
                    mViewportJobs.clear();
                    for (Runnable job : jobs) job.run();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    private float labelWidth(YAxis axis, YAxisRenderer renderer) {
        if (!axis.isEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        Paint p = new Paint(renderer.getPaintAxisLabels());
        float density = getResources().getDisplayMetrics().density;
        p.setTextSize(axis.getTextSize() * density);
        p.setTypeface(axis.getTypeface());
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, p.measureText(axis.getFormattedLabel(i)));
        }
        return max + axis.getXOffset() * density * 2f;
    }

    /** Axis ranges, content offsets and transformation matrices for the current data and size. */
    private void prepare() {
        if (mData == null || getWidth() == 0) return;
        float density = getResources().getDisplayMetrics().density;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, false);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, false);
        // The content offsets are at least 10 dp here, while MPAndroidChart's default minimum
        // offset is 15 dp and it also adds room for the legend, which this layout leaves out.
        float minOffset = 10f * density;
        float left = Math.max(minOffset, labelWidth(mAxisLeft, mAxisRendererLeft));
        float right = Math.max(minOffset, labelWidth(mAxisRight, mAxisRendererRight));
        float xLabelHeight = 0f;
        if (mXAxis.isEnabled()) {
            Paint p = new Paint();
            p.setTextSize(mXAxis.getTextSize() * density);
            Paint.FontMetrics fm = p.getFontMetrics();
            xLabelHeight = fm.descent - fm.ascent + mXAxis.getYOffset() * density * 2f;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        mViewPortHandler.restrainViewPort(left, Math.max(minOffset, top ? xLabelHeight : 0f),
                right, Math.max(minOffset, bottom ? xLabelHeight : 0f));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset(false);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixOffset(false);
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        prepare();
        float[] visible = new float[]{mViewPortHandler.contentLeft(), 0f, mViewPortHandler.contentRight(), 0f};
        mLeftAxisTransformer.pixelsToValue(visible);
        mXAxisRenderer.computeAxis(visible[0], visible[2], false);

        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        // Limit lines of the right axis are never rendered in either pass, while MPAndroidChart
        // draws them like those of the left axis.
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);

        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);

        if (mMarker != null && mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if (mViewPortHandler.isInBoundsX(h.getDrawX())) {
                    mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled = mGestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }
}
