/*
 * Lays out pager items through ViewPagerLayoutManager and scales and fades each child by its
 * offset from the inherited baseOffset. Instances come from ScaleLayoutManagerBuilder, whose
 * constructor sets every default and which offers a setter only for minScale. The private
 * constructor passes context, initial position and the reverse flag to the superclass, then sets
 * the visible count and current position before storing the effect values. transformChild reads
 * inherited baseOffset, itemSize and interval on each layout pass.
 */
package com.cylalor.faqlib.utils;

import android.content.Context;
import android.view.View;

public class ScaleLayoutManager extends ViewPagerLayoutManager  {

    private float minScale;
    private float scaleFactor;
    private int itemSpace;
    private float minAlpha;
    private float maxAlpha;

    @Override
    protected float getIntervalRatio() {
        // A scaleFactor of 0 would divide by zero, so the largest float is returned instead; the
        // default 1 gives 1, and 2 would give 0.5.
        if (scaleFactor==0)return Float.MAX_VALUE;
        else
        return 1/scaleFactor;
    }

    public static class ScaleLayoutManagerBuilder {

        /**
         * With both defaults at 1, the alpha slope is 0, so children stay fully opaque at every
         * offset.
         */
        private  static float defaultMinAlpha = 1;
        private static float defaultMaxAlpha = 1;
        private float minScale;
        private float scaleFactor;
        private int itemSpace;
        private float minAlpha;
        private float maxAlpha;
        private Context context;
        private int initialPosition;
        private boolean reverseLayout;
        private int maxVisibleCount;
        private int currentPosition;

        public ScaleLayoutManagerBuilder(Context context, int itemSpace){
            this.itemSpace=itemSpace;
            this.context=context;
            this.initialPosition= 0;
            this.minScale=0.8f;
            this.scaleFactor=1;
            this.minAlpha=defaultMinAlpha;
            this.maxAlpha=defaultMaxAlpha;
            this.reverseLayout=false;
            this.maxVisibleCount=Integer.MAX_VALUE;
            // Besides minScale, these values cannot be changed through the builder, so every built
            // manager uses them.
            this.currentPosition=-1;


        }

        public ScaleLayoutManagerBuilder setMinScale(float minScale){
            this.minScale=minScale;
            return this;
        }

        public ScaleLayoutManager build(){
            return new ScaleLayoutManager(this);
        }
    }

    public ScaleLayoutManager(ScaleLayoutManagerBuilder scaleLayoutManagerBuilder){
        this(scaleLayoutManagerBuilder.context,scaleLayoutManagerBuilder.itemSpace,
                scaleLayoutManagerBuilder.minScale,
                scaleLayoutManagerBuilder.minAlpha,
                scaleLayoutManagerBuilder.maxAlpha,
                scaleLayoutManagerBuilder.initialPosition,
                scaleLayoutManagerBuilder.scaleFactor,
                scaleLayoutManagerBuilder.currentPosition,
                scaleLayoutManagerBuilder.maxVisibleCount,
                scaleLayoutManagerBuilder.reverseLayout);
    }

    private ScaleLayoutManager(Context context, int itemSpace, float minScale, float minAlpha, float maxAlpha, int initialPosition, float scaleFactor, int currentPosition, int maxVisibility, boolean reverseLayout) {
        super(context,initialPosition,reverseLayout);
        setMaxVisibleCount(maxVisibility);
        setCurrentPosition(currentPosition);
        this.itemSpace = itemSpace;
        this.minScale = minScale;
        this.scaleFactor=scaleFactor;
        this.minAlpha=minAlpha;
        this.maxAlpha=maxAlpha;
    }

    @Override
    protected void transformChild(View child, float f) {
        // getScale subtracts baseOffset again, so the scale depends on f alone, while the alpha
        // uses f directly.
        float scale=getScale(baseOffset+f);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setAlpha(getAlphaForOffset(f));

    }

    // alpha grows linearly from minAlpha to maxAlpha until the offset reaches the interval
    private float getAlphaForOffset(float f) {
        float absOffset=Math.abs(f);
        // With minAlpha 0.5, maxAlpha 1 and interval 100, an offset of 50 gives 0.005 * 50 + 0.5 =
        // 0.75; when interval is 0 the check below returns maxAlpha before the slope is used.
        float k = (maxAlpha-minAlpha)/interval;
        if(absOffset>=interval)return maxAlpha;
        else return k*absOffset+minAlpha;
    }

    // scale shrinks linearly from 1 to minScale as the offset approaches one item size
    private float getScale(float f) {
        float absOffset = Math.abs(f-baseOffset);
        // Offsets beyond one item are clamped, so with itemSize 300 and minScale 0.8, an offset of
        // 150 scales to 0.9 and one of 450 stops at 0.8.
        absOffset = absOffset - itemSize > 0 ? itemSize : absOffset;
        float k = (1 - minScale) / itemSize;
        return -k * absOffset + 1;
    }

    @Override
    protected float getMaxOffset() {
        // The furthest offset a child reaches is one item plus the gap between items.
        return itemSpace+itemSize;
    }

}
