/*
 * Passes a fixed list of drawable resource ids to the BitmapEffectBase constructor; everything
 * done with those ids happens in the base class.
 */
package com.obrobex.telrovan.effects;

import android.content.Context;

import com.obrobex.telrovan.R;

import fd.BitmapEffectBase;

public class RibbleBitmapsFactory extends BitmapEffectBase {

  /**
   * Static, so every instance passes the same array, in this order, to the base constructor.
   */
  private static final int[] ribbleResIds = new int[]{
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

  public RibbleBitmapsFactory(Context context) {
    super(context, ribbleResIds);
  }
}
