/*
 * Draws a horizontal BMI scale as six colored line segments with small gaps between them, plus a
 * short indicator bar placed by the current BMI. Segment lengths and positions come from the
 * measured size on the first draw that sees a nonzero size, and are cached in segmentLengths and
 * segmentBounds. setCurrentBmi stores the value and asks for a redraw. drawIndicator clamps the
 * value into the threshold range and maps it linearly inside the segment whose two thresholds
 * surround it.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import im.StringDecoder;

public class BMIView extends View {

    private Paint paint;

    /**
     * Seven boundaries for six segments: segment i covers bmiThresholds[i] to bmiThresholds[i+1].
     */
    private final float[] bmiThresholds = new float[] {
            15.0F, 16.0F, 18.5F, 25.0F,30.0F,35.0F, 40.0F
    };

    /**
     * Share of the view width for each segment. They add up to 0.983, and the five gaps of 0.0034
     * add up to 0.017, so the scale spans the full width.
     */
    private float[] segmentRatios = new float[] {
            0.140F, 0.235F, 0.156F, 0.156F, 0.156F, 0.140F
    };

    private int[] colors;
    private int indicatorColor;
    private float gapRatio;
    private float indicatorRatio ;
    private float viewWidth;
    private float viewHeight;
    private float strokeRatio;
    private float strokeWidth;
    private float gapWidth;
    private float[] segmentLengths ;
    /**
     * Start and end x of each segment, stored in pairs: entries 2i and 2i+1 belong to segment i.
     */
    private float[] segmentBounds ;

    private float currentBmi;

    public BMIView(Context context) {
        super(context);
        viewWidth = 0;
        viewHeight = 0;
        gapRatio = 0.0034f;
        strokeRatio = 0.8f;
        indicatorColor =  Color.parseColor( StringDecoder.decode("", "") );
        indicatorRatio = 0.0132f;
        segmentLengths = new float[ segmentRatios.length ];
        segmentBounds = new float[segmentRatios.length * 2];
        currentBmi = 18.0F;
        initResources( context );
    }

    public BMIView(Context context, AttributeSet attr) {
        super(context, attr);
        viewWidth = 0;
        viewHeight = 0;
        gapRatio = 0.0034f;
        strokeRatio = 0.8f;
        indicatorColor =  Color.parseColor( StringDecoder.decode("", "") );
        indicatorRatio = 0.0132f;
        segmentLengths = new float[ segmentRatios.length ];
        segmentBounds = new float[segmentRatios.length * 2];
        currentBmi = 18.0F;
        initResources( context );
    }
    public BMIView(Context context, AttributeSet attr, int sdef) {
        super(context, attr, sdef);
        viewWidth = 0.0F;
        viewHeight = 0.0F;
        gapRatio = 0.0034F;
        strokeRatio = 0.8F;
        indicatorColor = Color.parseColor( StringDecoder.decode("", "") );
        indicatorRatio = 0.0132F;
        segmentLengths = new float[segmentRatios.length];
        segmentBounds = new float[this.segmentRatios.length * 2];
        currentBmi = 18.0F;
        initResources(context);
    }


    private void drawSegments(Canvas canvas) {
        // Segments are drawn at half the stroke width, which is 0.4 of the view height, so a view
        // 20 px tall gets 8 px lines centered vertically.
        paint.setStrokeWidth(strokeWidth / 2);
        for (int i = 0; i < segmentBounds.length / 2;i++) {
            paint.setColor(colors[i]);
            canvas.drawLine(segmentBounds[i*2], viewHeight / 2, segmentBounds[i*2 + 1], viewHeight / 2,paint);
        }
    }

    // 指示器
    private void drawIndicator(Canvas canvas) {
        float indicatorX;
        float middleX;


        // Clamping overwrites the stored value, so input out of range stays clamped until
        // setCurrentBmi is called again.
        if(this.currentBmi < this.bmiThresholds[0]){
            this.currentBmi = this.bmiThresholds[0];
        } else if(this.currentBmi > this.bmiThresholds[6]){
            this.currentBmi = this.bmiThresholds[6];
        }

        // This default covers a BMI equal to the lowest threshold, which the loop's strict lower
        // bound never matches.
        indicatorX = this.segmentBounds[0];

        for(int i=0; i<this.bmiThresholds.length-1; i++){
            float curBmi = this.currentBmi;
            if(curBmi > this.bmiThresholds[i] && curBmi <= this.bmiThresholds[i + 1]){

                // For BMI 22 in a view 1000 px wide, i is 2 (18.5 to 25). That segment starts at
                // 381.8 and is 156 px long, so x = 381.8 + 156 × 3.5 / 6.5 = 465.8.
                indicatorX = this.segmentBounds[(2)*(i)] + (this.segmentLengths[i])*((curBmi-this.bmiThresholds[i]) / (this.bmiThresholds[i+1]-this.bmiThresholds[i]));

                break;
            }
        }

        // Half the indicator width; a view 1000 px wide gives 6.6 px.
        middleX = this.indicatorRatio * this.viewWidth / 2.0F;


        // Keeps the whole indicator inside the view at both ends.
        indicatorX = Math.min(Math.max(middleX, indicatorX), this.viewWidth-middleX);

        this.paint.setColor(indicatorColor);
        // The indicator stroke is half the view height, thicker than the segments' 0.4 of the
        // height, so it stands out over them.
        this.paint.setStrokeWidth(this.viewHeight / 2.0F);
        canvas.drawLine(indicatorX-middleX, this.viewHeight / 2.0F, indicatorX+middleX, this.viewHeight / 2.0F, this.paint);
    }

    private void computeSegments() {
        int i = 0;

        int j = 0;

        while(j < this.segmentRatios.length) {
            this.segmentLengths[j] = this.viewWidth * this.segmentRatios[j];
            ++j;
        }

        this.strokeWidth = this.viewHeight * this.strokeRatio;
        this.gapWidth = this.viewWidth * this.gapRatio;
        float tmpLength = 0;

        for(i = 0; i < this.segmentLengths.length; ++i) {

            this.segmentBounds[2*i] = tmpLength;
            this.segmentBounds[2*i + 1] = tmpLength + this.segmentLengths[i];
            // Each segment starts one gap after the previous one ends.
            tmpLength += this.segmentLengths[i] + this.gapWidth;

        }

    }

    private void initResources(Context context) {
        // One color per segment, in the same order as segmentBounds.
        this.colors = new int[]{ContextCompat.getColor(context, 2131099758), ContextCompat.getColor(context, 2131099759), ContextCompat.getColor(context, 2131099762), ContextCompat.getColor(context, 2131099761), ContextCompat.getColor(context, 2131099763), ContextCompat.getColor(context, 2131099760)};
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read only while a cached dimension is zero, so the segments are not recomputed
        // if the view is later resized.
        if (this.viewWidth == 0.0F || this.viewHeight == 0.0F) {
            this.viewWidth = (float)this.getMeasuredWidth();
            this.viewHeight = (float)this.getMeasuredHeight();
            this.computeSegments();
        }

        this.drawSegments(canvas);
        this.drawIndicator(canvas);
    }

    public void setCurrentBmi(float bmi) {
        this.currentBmi = bmi;
        this.invalidate();
    }

}
