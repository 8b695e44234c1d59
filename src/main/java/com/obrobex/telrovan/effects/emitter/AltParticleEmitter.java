package com.obrobex.telrovan.effects.emitter;

import android.content.Context;

import com.obrobex.telrovan.effects.ParticaleBitmapFactory;

/**
 * The second layer of particles: the same bitmaps rise instead of falling, at half the speed.
 */
public class AltParticleEmitter extends ParticleEmitter {

  public AltParticleEmitter(Context context, ParticaleBitmapFactory factory) {
    super(context, factory);
  }

  @Override
  protected float offset(int i, float fraction) {
    return -fraction * speed[i] / 2f;
  }
}
