/*
 * Image view that catches exceptions thrown while drawing and reports them instead of letting them
 * escape onDraw.
 */
package com.zj.lib.recipes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.recipes.Analytics;
import app.recipes.ErrorLogger;
import app.recipes.TrackingHelper;

import im.StringDecoder;

//Other version of ImageView

public class MyImageview extends AppCompatImageView {
    public MyImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            try {
                TrackingHelper.logEvent(getContext(), StringDecoder.decode("", ""), "", "");
                ErrorLogger.logError(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            Analytics.getInstance().logException(e);
        }
    }

}
