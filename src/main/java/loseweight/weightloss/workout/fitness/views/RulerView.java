/*
 * Draws a scrollable ruler scale, horizontal or vertical, whose ticks slide under the centre of
 * the view, and turns drags and flings into a selected value snapped to one step. The constructor
 * and setRange fill the value range, then updateScale derives the tick count, the offset bounds
 * and currOffset. onTouchEvent and computeScroll feed pixel deltas through onScrollDelta and
 * settleScroll, which clamp currOffset between minOffset and maxOffset and convert it back to
 * selectedValue. onDraw reads the shared currOffset, tickCount and startOffset to place the
 * visible ticks and labels, and listeners hear of changes through a posted runnable. perValue, the
 * horizontal flag and startOffset live in not-null delegates and must be set before anything reads
 * them.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import loseweight.weightloss.workout.fitness.R;

import im.StringDecoder;

public final class RulerView extends View {
   /**
    * Property handles for the three delegated values, indexed by the getters and setters as
    * horizontal [0], perValue [1] and startOffset [2].
    */
   static final KProperty<Object>[] delegatedProperties;
   public static final RulerView.Companion Companion;
   /**
    * Gradient painted over the scale after the ticks; null when shadowColors is null, and
    * drawShadow then skips it.
    */
   private GradientDrawable shadowDrawable;
   private RulerView.ScaleValueFormatter formatter;
   /**
    * Ticks from minValue to maxValue inclusive, one per step; 0..200 with step 1 gives 201.
    */
   private int tickCount;
   /**
    * Amount added to a y coordinate so text is vertically centred on it, taken from the current
    * font metrics.
    */
   private float textBaseline;
   /**
    * Scroll position in pixels: the distance of the centred point from the minValue tick, kept
    * within minOffset..maxOffset by the scroll code.
    */
   private float currOffset;
   /**
    * Pixel offsets of maxOptionalValue and minOptionalValue; scrolling stops at them, so only the
    * optional range can be selected although the whole min..max scale is drawn.
    */
   private float maxOffset;
   private float minOffset;
   /**
    * Last touch or scroller coordinate on the scroll axis; each movement delta is measured from
    * it.
    */
   private int lastTouch;
   /**
    * Pixel movement not yet applied to currOffset; a positive delta moves toward higher values.
    */
   private int delta;
   private RulerView.ValueChangeListener valueChangeListener;
   private final ReadWriteProperty horizontalDelegate;
   /**
    * Value under the centre of the view; it is snapped to whole steps by scrolling, while setValue
    * stores it as given.
    */
   private float selectedValue;
   private float maxValue;
   private float maxOptionalValue;
   private float minOptionalValue;
   /**
    * Value marked by the highlight bar; any negative value, such as the default -1, turns the bar
    * off.
    */
   private float targetValue;
   private int[] shadowColors;
   private int highlightColor;
   /**
    * Value span between two long ticks, stepValue times subdivisions.
    */
   private final ReadWriteProperty perValueDelegate;
   /**
    * Ticks per long-tick interval: every subdivisions-th tick is long and every half-way tick is
    * medium.
    */
   private int subdivisions;
   /**
    * Pixel distance between neighbouring tick centres; the constructor adds lineWidth to the
    * configured gap.
    */
   private float unitSpacing;
   private float lineWidth;
   private float shortLineLength;
   private float mediumLineLength;
   private float longLineLength;
   private int shortLineColor;
   private int longLineColor;
   private int textColor;
   private float textMargin;
   private float textSize;
   /**
    * Shift of the tick index so that long ticks fall on multiples of perValue when minValue is not
    * one; see updateScale.
    */
   private final ReadWriteProperty startOffsetDelegate;
   private Scroller scroller;
   private VelocityTracker velocityTracker;
   private Paint textPaint;
   private Paint linePaint;
   private Paint highlightPaint;
   /**
    * When set, ticks and labels fade with their distance from the centre.
    */
   private boolean alphaEnabled;
   /**
    * Draws ticks from the top edge (horizontal) or left edge (vertical) instead of the bottom or
    * right edge.
    */
   private boolean leftAligned;
   private int orientation;
   private float cornerRadius;
   private float minValue;
   /**
    * Release speed at or below which startFling does not start the scroller.
    */
   private int minFlingVelocity;

   /**
    * Mask 6 makes the delegating constructor use a null attrs and defStyleAttr 0.
    */
   public RulerView(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   // Recomputes the tick count, the scroll bounds and the start offset from the value range
   private final void updateScale() {
      float maxValue = this.maxValue;
      int subdivisions = this.subdivisions;
      // With perValue = step * subdivisions this is (maxValue - minValue) / step + 1; for min 0,
      // max 200, step 1 and 10 subdivisions it is 2000 / 10 + 1 = 201.
      this.tickCount = (int)((maxValue * (float)subdivisions - this.minValue * (float)subdivisions) / this.getPerValue()) + 1;
      // Each step is one tick, so an offset is (value - minValue) / step * unitSpacing;
      // minOptionalValue 50 with min 0, step 1 and spacing 24 gives 1200 px.
      this.minOffset = (this.minOptionalValue - this.minValue) / this.getPerValue() * this.unitSpacing * (float)subdivisions;
      maxValue = this.maxOptionalValue - this.minValue;
      subdivisions = this.subdivisions;
      this.maxOffset = maxValue / this.getPerValue() * this.unitSpacing * (float)subdivisions;
      maxValue = this.minValue * (float)subdivisions;
      // Example: minValue 35, step 1, 10 subdivisions gives 350 % 100 = 50, which the next lines
      // reduce to 5, so index 5 (value 40) is the first long tick.
      this.setStartOffset((int)(maxValue % (this.getPerValue() * (float)subdivisions)));
      if (this.getStartOffset() >= subdivisions) {
         this.setStartOffset(this.getStartOffset() / subdivisions);
      }

      // currOffset depends on the new range and spacing, so it is derived last.
      this.updateCurrOffset();
   }

   private final void updateCurrOffset() {
      // Value 60 with minValue 0, step 1 and spacing 24 gives (60 / 10) * 24 * 10 = 1440 px.
      this.currOffset = (this.selectedValue - this.minValue) / this.getPerValue() * this.unitSpacing * (float)this.subdivisions;
   }

   /**
    * Applies one drag or fling step: it adds delta, stops at the optional bounds, and derives the
    * nearest-step value while leaving currOffset unsnapped so motion stays smooth.
    */
   private final void onScrollDelta() {
      this.currOffset += (float)this.delta;
      float offset = this.currOffset;
      float bound = this.maxOffset;
      if (offset >= bound) {
         this.currOffset = bound;
         this.delta = 0;
         // Forcing the scroller to finish makes computeScroll stop feeding deltas once a bound is
         // hit.
         this.scroller.forceFinished(true);
      } else {
         bound = this.minOffset;
         if (offset <= bound) {
            this.currOffset = bound;
            this.delta = 0;
            this.scroller.forceFinished(true);
         }
      }

      // Rounds to the nearest tick: offset 130 with spacing 24 is 5.42 ticks, so the value is
      // minValue + 5 * step.
      this.selectedValue = this.minValue + (float)MathKt.roundToInt(this.currOffset / this.unitSpacing) * this.getPerValue() / (float)this.subdivisions;
      this.notifyValueChanged(false);
      this.postInvalidate();
   }

   // Clamps the offset and snaps it to the nearest tick
   private final void settleScroll() {
      this.currOffset += (float)this.delta;
      float offset = this.currOffset;
      float bound = this.minOffset;
      if (offset <= bound) {
         this.currOffset = bound;
      } else {
         bound = this.maxOffset;
         if (offset >= bound) {
            this.currOffset = bound;
         }
      }

      // lastTouch goes back to 0 because a fling that follows starts the scroller at 0, and
      // computeScroll measures its deltas from this value.
      this.lastTouch = 0;
      this.delta = 0;
      this.selectedValue = this.minValue + (float)MathKt.roundToInt(this.currOffset / this.unitSpacing) * this.getPerValue() / (float)this.subdivisions;
      // Rewrites currOffset from the snapped value so the scale rests exactly on a tick; 130 px
      // becomes 120 px with spacing 24.
      this.currOffset = (this.selectedValue - this.minValue) * (float)this.subdivisions / this.getPerValue() * this.unitSpacing;
      this.notifyValueChanged(false);
      this.postInvalidate();
   }

   private final void startFling() {
      // Velocity is in pixels per 1500 ms and is compared against the system minimum fling
      // velocity.
      this.velocityTracker.computeCurrentVelocity(1500);
      float velocity;
      if (this.isHorizontal()) {
         velocity = this.velocityTracker.getXVelocity();
         if (Math.abs(velocity) > (float)this.minFlingVelocity) {
            // The fling starts at 0 with unbounded limits; onScrollDelta enforces the offset
            // bounds, not the scroller.
            this.scroller.fling(0, 0, (int)velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
         }
      } else {
         velocity = this.velocityTracker.getYVelocity();
         if (Math.abs(velocity) > (float)this.minFlingVelocity) {
            this.scroller.fling(0, 0, 0, (int)velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
         }
      }

   }

   /**
    * Values rise to the right: tick index sits at centre - currOffset + index * unitSpacing, so
    * the tick at currOffset lies under the horizontal centre.
    */
   private final void drawHorizontalScale(Canvas canvas) {
      int center = this.getWidth() / 2;
      int count = this.tickCount;
      // Last computed fade alpha, also applied to the label of the tick
      int alpha = 0;

      for(int index = 0; index < count; ++index) {
         float middle = (float)center;
         float position = middle - this.currOffset + this.unitSpacing * (float)index;
         // Ticks outside the view are not drawn, although the loop visits every index.
         if (!(position < 0.0F) && !(position > (float)this.getWidth())) {
            float lineLength;
            // With 10 subdivisions and startOffset 0, indices 0, 10 and 20 are long, 5 and 15
            // medium, and the rest short.
            if ((this.getStartOffset() + index) % this.subdivisions == 0) {
               this.linePaint.setColor(this.longLineColor);
               lineLength = this.longLineLength;
            } else if ((this.getStartOffset() + index) % (this.subdivisions / 2) == 0) {
               this.linePaint.setColor(this.shortLineColor);
               lineLength = this.mediumLineLength;
            } else {
               this.linePaint.setColor(this.shortLineColor);
               lineLength = this.shortLineLength;
            }

            if (this.alphaEnabled) {
               // Fade falls from 1 at the centre to 0 at either edge and is squared, so a tick
               // half-way to the edge gets 255 * 0.25 = 63.
               float fade = 1.0F - Math.abs(position - middle) / middle;
               alpha = (int)(255.0F * fade * fade);
               this.linePaint.setAlpha(alpha);
            }

            RectF rect;
            if (this.leftAligned) {
               // The line hangs from the top edge down to lineLength.
               rect = new RectF(position - this.lineWidth / 2.0F, lineLength, position + this.lineWidth / 2.0F, 0.0F);
               canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.linePaint);
            } else {
               rect = new RectF(position - this.lineWidth / 2.0F, (float)this.getHeight() - lineLength, position + this.lineWidth / 2.0F, (float)this.getHeight());
               canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.linePaint);
            }

            if ((this.getStartOffset() + index) % this.subdivisions == 0) {
               // The label value is minValue + step * index, so index 10 with minValue 0 and step
               // 1 reads 10.
               String text = this.getFormatter().format(this.minValue + this.getPerValue() * (float)index / (float)this.subdivisions);
               if (this.alphaEnabled) {
                  this.textPaint.setAlpha(alpha);
               }

               if (this.leftAligned) {
                  // Placed below the line, offset by textMargin and twice textBaseline to clear
                  // the text height.
                  canvas.drawText(text, position, lineLength + this.textMargin + this.textBaseline * (float)2, this.textPaint);
               } else {
                  canvas.drawText(text, position, (float)this.getHeight() - lineLength - this.textMargin, this.textPaint);
               }
            }
         }
      }

      if (this.targetValue >= (float)0) {
         // Unsnapped value at the centre, so the bar follows the scale during a drag.
         float currentValue = this.minValue + this.currOffset / this.unitSpacing * this.getPerValue() / (float)this.subdivisions;
         if (this.targetValue != currentValue) {
            float middle = (float)center;
            // Current 70, target 65, step 1 and spacing 24 put the target 120 px left of the
            // centre.
            float targetPosition = middle - (currentValue - this.targetValue) * (float)this.subdivisions / this.getPerValue() * this.unitSpacing;
            // The bar spans from the centre to the target along the bottom edge, one long line
            // high.
            canvas.drawRect(Math.min(middle, targetPosition), (float)this.getHeight() - this.longLineLength, Math.max(middle, targetPosition), (float)this.getHeight(), this.highlightPaint);
         }
      }

      // The shadow is drawn last so it lies over the ticks and labels.
      this.drawShadow(canvas);
   }

   /**
    * Returns the set formatter or, while none is set, a new DefaultScaleFormatter on each call.
    */
   private final RulerView.ScaleValueFormatter getFormatter() {
      RulerView.ScaleValueFormatter result;
      if (this.formatter != null) {
         RulerView.ScaleValueFormatter current = this.formatter;
         Intrinsics.checkNotNull(current);
         result = current;
      } else {
         result = new RulerView.DefaultScaleFormatter();
      }

      return result;
   }

   /**
    * Reading a Delegates.notNull property before it is set throws; the constructor sets this one
    * before its first read.
    */
   private final float getPerValue() {
      return (Float)this.perValueDelegate.getValue(this, delegatedProperties[1]);
   }

   private final int getStartOffset() {
      return (Integer)this.startOffsetDelegate.getValue(this, delegatedProperties[2]);
   }

   private final void drawShadow(Canvas canvas) {
      GradientDrawable drawable = this.shadowDrawable;
      if (drawable != null) {
         drawable.draw(canvas);
      }

   }

   /**
    * Vertical values rise upward: tick index sits at centre + currOffset - index * unitSpacing, so
    * higher values are drawn above the centre.
    */
   private final void drawVerticalScale(Canvas canvas) {
      int center = this.getHeight() / 2;
      int count = this.tickCount;
      // Last computed fade alpha, also applied to the label of the tick
      int alpha = 0;

      for(int index = 0; index < count; ++index) {
         float middle = (float)center;
         float position = middle + this.currOffset - this.unitSpacing * (float)index;
         if (!(position < 0.0F) && !(position > (float)this.getHeight())) {
            float lineLength;
            if ((this.getStartOffset() + index) % this.subdivisions == 0) {
               this.linePaint.setColor(this.longLineColor);
               lineLength = this.longLineLength;
            } else if ((this.getStartOffset() + index) % (this.subdivisions / 2) == 0) {
               this.linePaint.setColor(this.shortLineColor);
               lineLength = this.mediumLineLength;
            } else {
               this.linePaint.setColor(this.shortLineColor);
               lineLength = this.shortLineLength;
            }

            if (this.alphaEnabled) {
               float fade = 1.0F - Math.abs(position - middle) / middle;
               alpha = (int)(255.0F * fade * fade);
               this.linePaint.setAlpha(alpha);
            }

            RectF rect;
            if (this.leftAligned) {
               // Left-aligned lines start at the left edge; otherwise they end at the right edge.
               rect = new RectF(0.0F, position - this.lineWidth / 2.0F, lineLength, position + this.lineWidth / 2.0F);
               canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.linePaint);
            } else {
               rect = new RectF((float)this.getWidth() - lineLength, position - this.lineWidth / 2.0F, (float)this.getWidth(), position + this.lineWidth / 2.0F);
               canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.linePaint);
            }

            if ((this.getStartOffset() + index) % this.subdivisions == 0) {
               String text = this.getFormatter().format(this.minValue + this.getPerValue() * (float)index / (float)this.subdivisions);
               if (this.alphaEnabled) {
                  this.textPaint.setAlpha(alpha);
               }

               if (this.leftAligned) {
                  // Adding textBaseline centres the label vertically on its tick.
                  canvas.drawText(text, lineLength + this.textMargin, position + this.textBaseline, this.textPaint);
               } else {
                  canvas.drawText(text, (float)this.getWidth() - lineLength - this.textMargin, position + this.textBaseline, this.textPaint);
               }
            }
         }
      }

      this.drawShadow(canvas);
   }

   // With whole-number steps, widens the selectable range to whole numbers
   private final void clampValues() {
      float one = 1;
      // perValue / subdivisions is the step; with step 1 an optional range of 35.4..120.2 becomes
      // 35..121.
      if (this.getPerValue() / (float)this.subdivisions % one == 0.0F) {
         if (this.minOptionalValue % one != (float)0) {
            this.minOptionalValue = (float)Math.floor((double)this.minOptionalValue);
         }

         if (this.maxOptionalValue % one != (float)0) {
            this.maxOptionalValue = (float)Math.ceil((double)this.maxOptionalValue);
         }
      }

   }

   private final void updateTextMetrics() {
      Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
      // Half the text height minus the descent; it depends on text size and typeface, so
      // setTextTypeFace reruns it.
      this.textBaseline = (metrics.bottom - metrics.top) / (float)2 - metrics.bottom;
   }

   private final void updatePaints() {
      this.textPaint.setTextSize(this.textSize);
      this.textPaint.setColor(this.textColor);
      this.linePaint.setStrokeWidth(this.lineWidth);
      this.highlightPaint.setColor(this.highlightColor);
      // Horizontal labels centre on their tick; vertical labels align toward the line they sit
      // beside.
      if (this.isHorizontal()) {
         this.textPaint.setTextAlign(Paint.Align.CENTER);
      } else if (this.leftAligned) {
         this.textPaint.setTextAlign(Paint.Align.LEFT);
      } else {
         this.textPaint.setTextAlign(Paint.Align.RIGHT);
      }

      this.updateTextMetrics();
   }

   private final void updateShadowDrawable() {
      if (this.shadowColors == null) {
         this.shadowDrawable = null;
      } else {
         GradientDrawable.Orientation gradientOrientation;
         // The gradient runs along the scroll axis.
         if (this.isHorizontal()) {
            gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
         } else {
            gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
         }

         this.shadowDrawable = new GradientDrawable(gradientOrientation, this.shadowColors);
      }

   }

   private final boolean isHorizontal() {
      return (Boolean)this.horizontalDelegate.getValue(this, delegatedProperties[0]);
   }

   /**
    * fromUser is true only on the call from setRange.
    */
   private final void notifyValueChanged(boolean fromUser) {
      RulerView.ValueChangeListener listener = this.valueChangeListener;
      if (listener != null) {
         RulerView view = this;
         // Posted to the view's message queue, so the listener runs later and reads selectedValue
         // as it is then, not as it was when posted.
         this.post(() -> dispatchValueChanged(listener, view, fromUser));
      }

   }

   private static final void dispatchValueChanged(RulerView.ValueChangeListener listener, RulerView view, boolean fromUser) {
      listener.onValueChanged(view.selectedValue, fromUser);
   }

   private final void setHorizontal(boolean horizontal) {
      this.horizontalDelegate.setValue(this, delegatedProperties[0], horizontal);
   }

   private final void setPerValue(float perValue) {
      this.perValueDelegate.setValue(this, delegatedProperties[1], perValue);
   }

   private final void setStartOffset(int startOffset) {
      this.startOffsetDelegate.setValue(this, delegatedProperties[2], startOffset);
   }

   @Override
   public void computeScroll() {
      super.computeScroll();
      // While a fling is active, each frame turns the scroller position into a delta from
      // lastTouch.
      if (this.scroller.computeScrollOffset()) {
         int position;
         if (this.isHorizontal()) {
            // At the scroller's end position the offset is snapped and lastTouch reset.
            if (this.scroller.getCurrX() == this.scroller.getFinalX()) {
               this.settleScroll();
            } else {
               position = this.scroller.getCurrX();
               this.delta = this.lastTouch - position;
               this.onScrollDelta();
               this.lastTouch = position;
            }
         } else if (this.scroller.getCurrY() == this.scroller.getFinalY()) {
            this.settleScroll();
         } else {
            // Y is negated so the delta equals the rise in Y: a downward fling raises currOffset
            // just as a downward drag does.
            position = -this.scroller.getCurrY();
            this.delta = this.lastTouch - position;
            this.onScrollDelta();
            this.lastTouch = position;
         }
      }

   }

   public final float getCurrPointOffset() {
      return this.currOffset;
   }

   public final int getHighlightColor() {
      return this.highlightColor;
   }

   public final float getMaxOptionalOffset() {
      return this.maxOffset;
   }

   public final float getMaxValue() {
      return this.maxValue;
   }

   public final float getMinOptionalOffset() {
      return this.minOffset;
   }

   public final float getMinValue() {
      return this.minValue;
   }

   public final float getSelectedValue() {
      return this.selectedValue;
   }

   public final int[] getShadowColors() {
      return this.shadowColors;
   }

   public final float getTargetValue() {
      return this.targetValue;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      if (this.isHorizontal()) {
         this.drawHorizontalScale(canvas);
      } else {
         this.drawVerticalScale(canvas);
      }

   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int height;
      // 1073741824 is MeasureSpec.EXACTLY; without it a horizontal ruler asks for the long line,
      // the margin and twice textBaseline of height.
      if (this.isHorizontal() && MeasureSpec.getMode(heightMeasureSpec) != 1073741824) {
         height = (int)((float)Math.ceil((double)(this.longLineLength + this.textMargin + (float)2 * this.textBaseline)));
      } else {
         height = MeasureSpec.getSize(heightMeasureSpec);
      }

      int width;
      if (!this.isHorizontal() && MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
         // A vertical ruler without an exact width asks for the long line, the margin and the text
         // width of maxValue, such as "200.0".
         width = (int)((float)Math.ceil((double)(this.longLineLength + this.textMargin + this.textPaint.measureText(String.valueOf(this.maxValue)))));
      } else {
         width = MeasureSpec.getSize(widthMeasureSpec);
      }

      this.setMeasuredDimension(width, height);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      Drawable drawable = this.shadowDrawable;
      if (drawable != null) {
         // Keeps the shadow covering the whole view.
         drawable.setBounds(0, 0, width, height);
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Action codes: 0 down, 1 up, 2 move, 3 cancel.
      int action = event.getAction();
      int position;
      if (this.isHorizontal()) {
         position = (int)event.getX();
      } else {
         position = (int)event.getY();
      }

      // Every event goes to the tracker so startFling can read the release velocity.
      this.velocityTracker.addMovement(event);
      switch (action) {
         case 0:
            // A new touch stops any running fling.
            this.scroller.forceFinished(true);
            this.lastTouch = position;
            this.delta = 0;
            break;
         case 1:
            // Snapping sets lastTouch to 0 before a fling may start from 0; returning here skips
            // the lastTouch update below so that 0 is kept.
            this.settleScroll();
            this.startFling();
            return false;
         case 2:
            if (this.isHorizontal()) {
               this.delta = this.lastTouch - position;
            } else {
               // The sign is reversed from horizontal because the vertical offset grows as content
               // moves down, while the horizontal one grows as content moves left.
               this.delta = position - this.lastTouch;
            }

            this.onScrollDelta();
            break;
         case 3:
            this.settleScroll();
            this.startFling();
            return false;
      }

      // Stored for the next move delta.
      this.lastTouch = position;
      return true;
   }

   public final void setHighlightColor(int color) {
      this.highlightColor = color;
      this.highlightPaint.setColor(color);
      this.invalidate();
   }

   public final void setOnValueChangeListener(RulerView.ValueChangeListener listener) {
      this.valueChangeListener = listener;
   }

   /**
    * Stops any fling, stores the range, derives perValue, rounds the optional range outward for
    * whole steps, clamps value into the optional range and rebuilds the scale; min 30, max 150,
    * step 0.5 and 10 subdivisions give perValue 5 and 241 ticks.
    */
   public final void setRange(float value, float minValue, float maxValue, float stepValue, int subdivisions, float minOptionalValue, float maxOptionalValue) {
      Scroller scroller = this.scroller;
      if (!scroller.isFinished()) {
         this.scroller.forceFinished(true);
      }

      this.maxValue = maxValue;
      this.minValue = minValue;
      this.minOptionalValue = minOptionalValue;
      this.maxOptionalValue = maxOptionalValue;
      // Must come before clampValues and updateScale, which both read perValue.
      this.setPerValue((float)subdivisions * stepValue);
      this.subdivisions = subdivisions;
      this.clampValues();
      if (value < this.minOptionalValue) {
         value = this.minOptionalValue;
      } else if (value > this.maxOptionalValue) {
         value = this.maxOptionalValue;
      }

      this.selectedValue = value;
      this.updateScale();
      this.notifyValueChanged(true);
      this.invalidate();
   }

   public final void setScaleValueFormatter(RulerView.ScaleValueFormatter formatter) {
      Intrinsics.checkNotNullParameter(formatter, "formatter");
      this.formatter = formatter;
   }

   public final void setShadowColors(int[] colors) {
      this.shadowColors = colors;
      this.updateShadowDrawable();
   }

   /**
    * No redraw is requested; the bar changes on the next draw.
    */
   public final void setTargetValue(float targetValue) {
      this.targetValue = targetValue;
   }

   public final void setTextTypeFace(Typeface typeFace) {
      Intrinsics.checkNotNullParameter(typeFace, "typeFace");
      this.textPaint.setTypeface(typeFace);
      this.updateTextMetrics();
      this.invalidate();
   }

   /**
    * Clamps to the full minValue..maxValue range, not the optional one, and moves currOffset
    * straight to the value without rounding it to a step or animating.
    */
   public final void setValue(float value) {
      if (value < this.minValue) {
         value = this.minValue;
      } else if (value > this.maxValue) {
         value = this.maxValue;
      }

      this.selectedValue = value;
      Scroller scroller = this.scroller;
      if (!scroller.isFinished()) {
         this.scroller.forceFinished(true);
      }

      this.updateCurrOffset();
      this.notifyValueChanged(false);
      this.postInvalidate();
   }

   public RulerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   /**
    * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
    */
   public RulerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Delegates delegates = Delegates.INSTANCE;
      this.horizontalDelegate = delegates.notNull();
      this.selectedValue = 100.0F;
      this.maxValue = 200.0F;
      this.maxOptionalValue = this.maxValue;
      this.minOptionalValue = this.minValue;
      this.targetValue = -1.0F;
      this.shadowColors = new int[]{Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", ""))};
      this.highlightColor = Color.parseColor(StringDecoder.decode("", ""));
      this.perValueDelegate = delegates.notNull();
      this.subdivisions = 10;
      this.unitSpacing = 18.0F;
      this.lineWidth = 6.0F;
      this.shortLineLength = 48.0F;
      this.mediumLineLength = 60.0F;
      this.longLineLength = 90.0F;
      this.shortLineColor = -7829368;
      this.longLineColor = -7829368;
      this.textColor = -16777216;
      this.textMargin = 30.0F;
      this.textSize = 30.0F;
      this.startOffsetDelegate = delegates.notNull();
      this.scroller = new Scroller(context);
      this.velocityTracker = VelocityTracker.obtain();
      this.textPaint = new Paint(1);
      this.linePaint = new Paint(1);
      this.highlightPaint = new Paint(1);
      // The indices below are positions in R.styleable.RulerView.
      TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
      Intrinsics.checkNotNullExpressionValue(attributes, StringDecoder.decode("", ""));
      this.alphaEnabled = attributes.getBoolean(0, this.alphaEnabled);
      this.leftAligned = attributes.getBoolean(1, this.leftAligned);
      this.orientation = attributes.getInteger(12, this.orientation);
      // Orientation 0, also the default when the attribute is absent, means horizontal.
      this.setHorizontal(this.orientation == 0);
      this.cornerRadius = attributes.getDimension(3, this.cornerRadius);
      this.lineWidth = attributes.getDimension(6, this.lineWidth);
      // With defaults the spacing is 18 + 6 = 24 px between tick centres.
      this.unitSpacing = attributes.getDimension(5, this.unitSpacing) + this.lineWidth;
      this.longLineLength = attributes.getDimension(8, this.longLineLength);
      this.mediumLineLength = attributes.getDimension(10, this.mediumLineLength);
      this.shortLineLength = attributes.getDimension(4, this.shortLineLength);
      this.shortLineColor = attributes.getColor(2, this.shortLineColor);
      this.longLineColor = attributes.getColor(7, this.longLineColor);
      this.textSize = attributes.getDimension(18, this.textSize);
      this.textColor = attributes.getColor(16, this.textColor);
      this.textMargin = attributes.getDimension(17, this.textMargin);
      this.selectedValue = attributes.getFloat(15, this.selectedValue);
      this.minValue = attributes.getFloat(11, this.minValue);
      this.maxValue = attributes.getFloat(9, this.maxValue);
      // The optional range starts as the full range.
      this.minOptionalValue = this.minValue;
      this.maxOptionalValue = this.maxValue;
      this.subdivisions = attributes.getInt(14, this.subdivisions);
      // perValue is the step attribute (default 1) times subdivisions, 10 with defaults.
      this.setPerValue(attributes.getFloat(13, (float)1) * (float)this.subdivisions);
      this.minFlingVelocity = ViewConfiguration.get(this.getContext()).getScaledMinimumFlingVelocity();
      attributes.recycle();
      // Order matters: perValue and the range are set before clampValues and updateScale, and
      // updateScale sets startOffset before anything draws.
      this.clampValues();
      this.updateScale();
      this.updatePaints();
      this.updateShadowDrawable();
   }

   static {
      // Descriptors passed as the property argument to the three delegates.
      KProperty[] properties = new KProperty[]{
    Reflection.mutableProperty1(
      new MutablePropertyReference1Impl(RulerView.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0)
   ),
    Reflection.mutableProperty1(
      new MutablePropertyReference1Impl(RulerView.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0)
   ),
    Reflection.mutableProperty1(
      new MutablePropertyReference1Impl(RulerView.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), 0)
   )
};
      delegatedProperties = properties;
      Companion = new RulerView.Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Rounds to the nearest integer, so 12.5 reads 13 and 2.4 reads 2.
    */
   private final class DefaultScaleFormatter implements RulerView.ScaleValueFormatter {
      public DefaultScaleFormatter() {
      }

      @Override
      public String format(float value) {
         return String.valueOf(MathKt.roundToInt(value));
      }
   }

   /**
    * In this class fromUser is true for setRange and false for scrolling and setValue.
    */
   public interface ValueChangeListener {
      void onValueChanged(float value, boolean fromUser);
   }

   public interface ScaleValueFormatter {
      String format(float value);
   }
}
