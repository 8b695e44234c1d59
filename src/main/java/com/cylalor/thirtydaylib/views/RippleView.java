/*
 * Draws one filled circle at the view centre over a grey background whose alpha is animated.
 * setAnimator counts a ripple and runs a 400 ms linear float animation from 0 to a quarter of
 * maxRadius, redrawing on each frame. When it starts and ends, it fades the background alpha from
 * 0 to 64 and back over 200 ms, unless the static backgroundAnimating flag reports a fade already
 * running. Listeners reach the view only through a WeakReference and return early once the view is
 * gone. The @Keep accessors keep the getters and setters available to property animators.
 */
package com.cylalor.thirtydaylib.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import im.StringDecoder;

import java.lang.ref.WeakReference;

public class RippleView extends View
{
  private Paint paint;
  private float radius;
  /**
   * viewWidth and viewHeight are cached in onSizeChanged and used by onDraw to centre the circle.
   */
  private int viewWidth;           //视图的宽度
  private int viewHeight;          //视图的高度
  private int primaryColor = Color.parseColor(StringDecoder.decode("",
      ""));//光圈的主体颜色
  private int secondaryColor = Color.parseColor(StringDecoder.decode(
      "",
      ""));
  /**
   * Reset to 0 on detach. The animation target uses integer division, so 402 / 4 gives 100.
   */
  private int maxRadius;           //光圈最大半径
  private int bgAlpha;
  private int rippleCount;         //循环次数
  private boolean attached = false;
  /**
   * Static, so one flag is shared by every RippleView instance.
   */
  private static boolean backgroundAnimating;

  public RippleView(Context context)
  {
    super(context);
    initPaint();
  }


  public RippleView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initPaint();
  }

  /**
   * 初始化画笔
   */
  private void initPaint()
  {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    // Field initializers run before this constructor code, so primaryColor is already set.
    paint.setColor(primaryColor);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = measureWidth(widthMeasureSpec);
    int height = measureHeight(heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  /**
   * 测量视图的宽度
   *
   * @param widthMeasureSpec
   * @return
   */
  private int measureWidth(int widthMeasureSpec)
  {
    int specMode = MeasureSpec.getMode(widthMeasureSpec);
    int specSize = MeasureSpec.getSize(widthMeasureSpec);
    int result = specSize;
    // With AT_MOST (wrap_content) the width is the full screen width, ignoring the spec size.
    // Other modes use the spec size.
    if (specMode == MeasureSpec.AT_MOST)
    {
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      result = metrics.widthPixels;
    }
    return result;
  }

  /**
   * 测量视图的高度
   *
   * @param heightMeasureSpec
   * @return
   */
  private int measureHeight(int heightMeasureSpec)
  {
    int specMode = MeasureSpec.getMode(heightMeasureSpec);
    int specSize = MeasureSpec.getSize(heightMeasureSpec);
    int result = specSize;
    // With AT_MOST the height is 50 dp, which is 150 px at density 3.
    if (specMode == MeasureSpec.AT_MOST)
    {
      result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
          50, getResources().getDisplayMetrics());
    }
    return result;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    viewHeight = getHeight();
    viewWidth = getWidth();
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    attached = false;
    // Detaching clears the ripple count and maxRadius, so the next animation grows from 0 to 0
    // until maxRadius is set again.
    rippleCount = 0;
    maxRadius = 0;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // super.onDraw is not needed here; View.draw paints the animated background before calling
    // onDraw.
    canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
  }

  private static void setAnimator(final RippleView view)
  {
    WeakReference<RippleView> ref = new WeakReference<>(view);
    // Counts each ripple started on this view.
    view.rippleCount++;
    ObjectAnimator radiusAnimator =
        ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 0, view.maxRadius / 4)
            .setDuration(400);
    radiusAnimator.setInterpolator(new LinearInterpolator());
    radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
    {
      @Override
      public void onAnimationUpdate(ValueAnimator animation)
      {
        RippleView rv = ref.get();
        if (rv == null)
        {
          return;
        }
        rv.postInvalidate();
      }
    });
    radiusAnimator.addListener(new AnimatorListenerAdapter()
    {
      @Override
      public void onAnimationEnd(Animator animation)
      {
        RippleView rv = ref.get();
        if (rv == null)
        {
          return;
        }
        // At the end the background fades from 64 to 0, mirroring the fade-in at the start.
        if (!isBgAnimating())
        {
          animateBackgroundAlpha(rv, 64, 0);
        }
        // Resetting the radius hides the circle until the next ripple.
        rv.setRadius(0);
        rv.postInvalidate();
        rv.postDelayed(null, 1000);
        rv.getRippleCount();
      }

      @Override
      public void onAnimationStart(Animator animation)
      {
        RippleView rv = ref.get();
        if (rv == null)
        {
          return;
        }
        // Animate background only if it isn't animating already.
        boolean backgroundAnimating = isBgAnimating();
        if (!backgroundAnimating)
        {
          animateBackgroundAlpha(rv, 0, 64);
        }
      }
    });
    radiusAnimator.start();
  }

  private int getRippleCount()
  {
    return rippleCount;
  }

  private static boolean isBgAnimating()
  {
    return backgroundAnimating;
  }

  public static void animateBackgroundAlpha(final RippleView view,
      int startAlpha, int endAlpha)
  {
    WeakReference<RippleView> ref = new WeakReference<>(view);
    ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(
        view, StringDecoder.decode("", ""), startAlpha, endAlpha)
        .setDuration(200);
    backgroundAnimator.setInterpolator(new LinearInterpolator());
    backgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
    {
      @Override
      public void onAnimationUpdate(ValueAnimator animation)
      {
        RippleView rv = ref.get();
        if (rv == null)
        {
          return;
        }
        // The animated int becomes the alpha of a (180,180,180) grey. For example, 64 gives about
        // 25% opacity and 32 about 12%.
        rv.setBackgroundColor(Color.argb((int) animation.getAnimatedValue(StringDecoder.decode("", "")), 180, 180, 180));
      }
    });
    backgroundAnimator.start();
  }

  @Keep
  public float getRadius()
  {
    return radius;
  }

  @Keep
  public void setRadius(float radius)
  {
    this.radius = radius;
  }

  @Keep
  public int getBgAlpha()
  {
    return bgAlpha;
  }

  @Keep
  public void setBgAlpha(int bgAlpha)
  {
    this.bgAlpha = bgAlpha;
  }
}
