/*
 * Drives one emitter with a linear float animation from 0 to 1 over 6000 ms. On each draw, the
 * current fraction tells the emitter where to paint each particle inside the fixed area, using the
 * shared paint.
 */
package com.obrobex.telrovan.effects;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.obrobex.telrovan.effects.emitter.ParticleEmitter;

/**
 * Runs an emitter's particles over a cycle of the animation (fraction 0 to 1) inside an area.
 */
public class ParticleAnimator extends ValueAnimator {

  private ParticleEmitter emitter;
  private final Rect area;
  private final Paint paint;

  public ParticleAnimator(ParticleEmitter emitter, Rect area, Paint paint) {
    this.emitter = emitter;
    this.area = area;
    this.paint = paint;
    setFloatValues(0f, 1f);
    setDuration(6000);
    setInterpolator(new LinearInterpolator());
  }

  public void draw(Canvas canvas) {
    if (emitter != null) {
      emitter.draw(canvas, area, paint, getAnimatedFraction());
    }
  }

  /**
   * After release, draw does nothing because the emitter is dropped, and no update listener is
   * called any more.
   */
  public void release() {
    cancel();
    removeAllUpdateListeners();
    emitter = null;
  }
}
