/*
 * Decodes a fixed list of drawable resources into bitmaps once, inside the constructor, and keeps
 * them in a list that getBitmaps hands out afterwards.
 */
package com.obrobex.telrovan.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obrobex.telrovan.R;

import java.util.ArrayList;

public class ParticaleBitmapFactory {

  private static final int[] particleResIds = new int[]{
      R.drawable.q4,
      R.drawable.q5,
      R.drawable.q6,
      R.drawable.q7,
      R.drawable.q8,
      R.drawable.q9,
      R.drawable.qa,
      R.drawable.qb,
      R.drawable.qc,
      R.drawable.qd,
      R.drawable.qe,
      R.drawable.qf,
      R.drawable.qg,
      R.drawable.qh,
      R.drawable.qi,
      R.drawable.qj,
      R.drawable.qk,
      R.drawable.ql,
      R.drawable.qm,
      R.drawable.qn,
      R.drawable.qo,
      R.drawable.qp,
  };

  private ArrayList<Bitmap> bitmaps;

  public ParticaleBitmapFactory(Context context) {
    // The list is presized to the number of ids, but a resource that throws while decoding is
    // skipped. The list can then be shorter than the id array, so its positions need not match the
    // array's positions.
    bitmaps = new ArrayList<Bitmap>(particleResIds.length);

    for (int id : particleResIds) {
      try {
        // decodeResource returns null for data it cannot decode, and that null is added like any
        // other entry.
        bitmaps.add(BitmapFactory.decodeResource(context.getResources(), id));
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns the stored list itself, so any change a caller makes is seen by every other holder of
   * this factory.
   */
  public ArrayList<Bitmap> getBitmaps() {
    return bitmaps;
  }

}
