/*
 * Hosts a ViewPager2, inflated from a layout into this ConstraintLayout, and reports through one
 * callback whether touches should be blocked. It reports true when a finger goes down or the pager
 * starts dragging or settling, and false on release, cancel or when the pager goes idle. The
 * intercept hook only observes events and leaves the decision to ConstraintLayout. The page
 * callback reads the listener through a static accessor, so setTouchBlock can be called at any
 * time and a null listener is skipped.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import loseweight.weightloss.workout.fitness.R;

public final class TouchViewPager2 extends ConstraintLayout {
   private Function1<? super Boolean, Unit> touchBlockListener;
   private ViewPager2 viewPager;

   public TouchViewPager2(Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   /**
    * Static so the anonymous page callback can read the private listener field.
    */
   public static final Function1 getTouchBlockListener(TouchViewPager2 pager) {
      return pager.touchBlockListener;
   }

   public final ViewPager2 getViewPager2() {
      return this.viewPager;
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      Integer action;
      // A null event gives a null action, which matches no branch below.
      if (event != null) {
         action = event.getAction();
      } else {
         action = null;
      }

      // Reports true on down, false on up or cancel
      if (action != null && action == 0) {
         Function1<? super Boolean, Unit> listener = this.touchBlockListener;
         if (listener != null) {
            listener.invoke(true);
         }
      } else if (action != null && (action == 1 || action == 3)) {
         Function1<? super Boolean, Unit> listener = this.touchBlockListener;
         if (listener != null) {
            listener.invoke(false);
         }
      }

      // Interception itself is left to the parent class; the listener calls above only report.
      return super.onInterceptTouchEvent(event);
   }

   public final void setTouchBlock(Function1<? super Boolean, Unit> listener) {
      this.touchBlockListener = listener;
   }

   public TouchViewPager2(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   /**
    * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
    */
   public TouchViewPager2(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public TouchViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The inflated layout must contain touch_viewpager2, or the lookup below returns null and
      // registering the callback fails.
      View.inflate(context, 2131558982, this);
      this.viewPager = (ViewPager2)this.findViewById(R.id.touch_viewpager2);
      this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // ViewPager2 scroll states: 0 idle reports false, 1 dragging and 2 settling report
            // true.
            if (state != 0) {
               if (state != 1) {
                  if (state == 2) {
                     Function1 listener = TouchViewPager2.getTouchBlockListener(TouchViewPager2.this);
                     if (listener != null) {
                        listener.invoke(true);
                     }
                  }
               } else {
                  Function1 listener = TouchViewPager2.getTouchBlockListener(TouchViewPager2.this);
                  if (listener != null) {
                     listener.invoke(true);
                  }
               }
            } else {
               Function1 listener = TouchViewPager2.getTouchBlockListener(TouchViewPager2.this);
               if (listener != null) {
                  listener.invoke(false);
               }
            }

         }
      });
   }
}
