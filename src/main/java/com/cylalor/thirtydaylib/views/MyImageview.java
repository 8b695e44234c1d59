/*
 * Image view that catches any exception thrown while drawing, so a draw failure logs an event and
 * prints stack traces instead of leaving onDraw.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import im.StringDecoder;

import app.workout2.EventLogger;

public class MyImageview extends AppCompatImageView {

  public MyImageview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    try {
      super.onDraw(canvas);
    } catch (Exception e) {
      // The logging call has its own try, so a failure while logging is also kept inside onDraw.
      try {
        EventLogger.logEventWithLabel(getContext(),
            StringDecoder.decode("", ""),
            "", "");
      } catch (Exception ee) {
        ee.printStackTrace();
      }
      e.printStackTrace();
    }
  }
}
