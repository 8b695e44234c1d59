/*
 * Draws a circular progress ring: a faint full track circle, with a gradient arc on top that
 * starts at twelve o'clock and sweeps progress/max of 360 degrees. initPaints creates both paints
 * and applies defaults through configure, which converts dp widths to pixels and invalidates.
 * setProgress redraws at once, while setPregressMax only stores the value until the next redraw.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import app.workout2.ExerciseHelper;

public class ProgressView extends View {
    public ProgressView(Context context) {
        super(context);
        initPaints();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private int progress = 0;
    private int max = 100;

    private Paint progressPaint;
    private Paint trackPaint;

    private int trackWidth;
    private int progressWidth;

    private int[] gradientColors;

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        // trackWidth is still 0 at this point; the configure call below sets the real width.
        trackPaint.setStrokeWidth(trackWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFFE0E0E0);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Defaults are a 7 dp track, a 10 dp arc, a blue gradient, a grey track with alpha 0x1C,
        // and a max of 100.
        configure(7, 10, new int[]{0xFF00AEFF, 0xFF0076FF, 0xFF0076FF, 0xFF00AEFF}, 0x1CE0E0E0, 100);
    }

    public void configure(int trackWidthDP, int proWidthDp, int[] colors, int trackColor, int max) {
        this.trackWidth = ExerciseHelper.dpToPx(getContext(), trackWidthDP);
        this.progressWidth = ExerciseHelper.dpToPx(getContext(), proWidthDp);
        this.gradientColors = colors;
        if (this.trackPaint != null) {
            this.trackPaint.setStrokeWidth(trackWidth);
        }
        this.trackPaint.setColor(trackColor);
        this.max = max;
        if (this.progressPaint != null) {
            this.progressPaint.setStrokeWidth(progressWidth);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw background track
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // The radius comes from the width only, so the circle fits a square view. With width 200
        // and progressWidth 30 the radius is 100 - 15 = 85, which matches the arc rectangle inset
        // by 15 on each side.
        int radius = x - progressWidth / 2;
        canvas.drawCircle(x, y, radius, trackPaint);

        // Draw the progress arc
        float sweepAngle = (float) this.progress / max * 360;
        // Progress is cast to float before dividing, so 25 of 100 gives 0.25 × 360 = 90 degrees.
        // That runs from 270 degrees (the top) to the three o'clock position.
        RectF rectF = new RectF(progressWidth / 2, progressWidth / 2,
                getWidth() - progressWidth / 2, getHeight() - progressWidth / 2);
        Path path = new Path();
        path.addArc(rectF, 270, sweepAngle);
        PathMeasure pathMeasure = new PathMeasure(path, false);

        float[] pos = new float[2];
        pathMeasure.getPosTan(pathMeasure.getLength(), pos, null);
        // With null positions, the colours are spread evenly around the whole circle from the view
        // centre.
        Shader shader = new SweepGradient(getWidth() / 2, getHeight() / 2, gradientColors, null);
        progressPaint.setShader(shader);
        canvas.drawPath(path, progressPaint);
    }

    public void setPregressMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
