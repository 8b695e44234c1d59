/*
 * Hosts a set of particle animators and repaints on each of their frames. start attaches the view
 * as an update listener, each update calls invalidate, and onDraw asks every animator to paint.
 * The view's lock guards the animator list.
 */
package com.obrobex.telrovan.effects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the particles of its animators, redrawing on each frame while they run.
 */
public class ParticlesView extends View implements ValueAnimator.AnimatorUpdateListener {

  private final List<ParticleAnimator> animators = new ArrayList<>();

  public ParticlesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The list must not be null. Its elements are copied in, so later changes to the caller's list
   * are not seen here.
   */
  public synchronized void setAnimators(List<ParticleAnimator> list) {
    animators.clear();
    animators.addAll(list);
  }

  public synchronized void start() {
    for (ParticleAnimator animator : animators) {
      animator.addUpdateListener(this);
      animator.start();
    }
  }

  public synchronized void stop() {
    for (ParticleAnimator animator : animators) {
      animator.removeUpdateListener(this);
      animator.cancel();
    }
  }

  /**
   * This only forgets the animators; call stop first to cancel them and detach this view.
   */
  public synchronized void release() {
    animators.clear();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    invalidate();
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (ParticleAnimator animator : animators) {
      animator.draw(canvas);
    }
  }
}
