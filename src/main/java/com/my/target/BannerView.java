/*
 * Contract for a view that shows a Banner and reports success with an integer code.
 */
package com.my.target;

import android.view.View;

import ads.Banner;

public interface BannerView {
   View getView();

   void setBanner(Banner banner);

   void setListener(BannerView.Listener listener);

   public interface Listener {
      void onResult(boolean success, int code);
   }
}
