package com.obrobex.telrovan.effects.emitter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obrobex.telrovan.effects.ParticaleBitmapFactory;

import java.util.List;
import java.util.Random;

/**
 * Places one particle per bitmap of the factory at a random spot and moves it over one animation
 * cycle: each falls from its start height through the whole area and wraps around at the bottom.
 */
public class ParticleEmitter {

  protected final List<Bitmap> bitmaps;
  protected final float[] startX;
  protected final float[] startY;
  protected final float[] speed;

  public ParticleEmitter(Context context, ParticaleBitmapFactory factory) {
    bitmaps = factory.getBitmaps();
    int count = bitmaps.size();
    startX = new float[count];
    startY = new float[count];
    speed = new float[count];
    Random random = new Random();
    for (int i = 0; i < count; i++) {
      startX[i] = random.nextFloat();
      startY[i] = random.nextFloat();
      speed[i] = 0.5f + random.nextFloat();
    }
  }

  /** Share of the area's height that particle i has moved at this fraction of the cycle. */
  protected float offset(int i, float fraction) {
    return fraction * speed[i];
  }

  public void draw(Canvas canvas, Rect area, Paint paint, float fraction) {
    for (int i = 0; i < bitmaps.size(); i++) {
      Bitmap bitmap = bitmaps.get(i);
      if (bitmap == null) {
        continue;
      }
      float y = (startY[i] + offset(i, fraction)) % 1f;
      if (y < 0) {
        y += 1f;
      }
      canvas.drawBitmap(bitmap, area.left + startX[i] * area.width(), area.top + y * area.height(), paint);
    }
  }
}
