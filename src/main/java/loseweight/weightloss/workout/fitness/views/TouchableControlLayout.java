/*
 * Gates touches to its children with one flag: it intercepts every event while touchable is false,
 * which is its starting value.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchableControlLayout extends RelativeLayout {
   private boolean touchable;

   public TouchableControlLayout(Context context) {
      super(context);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      // Once setTouchable(true) is called it never intercepts, so events reach children as in a
      // plain RelativeLayout.
      return !this.touchable;
   }

   public void setTouchable(boolean touchable) {
      this.touchable = touchable;
   }

   public TouchableControlLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public TouchableControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
