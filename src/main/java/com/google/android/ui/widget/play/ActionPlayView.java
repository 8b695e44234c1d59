package com.google.android.ui.widget.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame an exercise animation plays in: a player (BaseActionPlayer) adds its views to it,
 * with the 2D watermark under them when it is asked for.
 */
public class ActionPlayView extends FrameLayout {
    private boolean show2DWatermark;

    public ActionPlayView(Context context) {
        super(context);
    }

    public ActionPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getShow2DWatermark() {
        return show2DWatermark;
    }

    public void setShow2DWatermark(boolean show2DWatermark) {
        this.show2DWatermark = show2DWatermark;
    }
}
