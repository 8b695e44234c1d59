// Stand-in for com.alirezaafkar.toolbar.RtlToolbar (RtlToolbar library, not on Maven Central).
package com.alirezaafkar.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class RtlToolbar extends Toolbar {

    public RtlToolbar(Context context) {
        super(context);
    }

    public RtlToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtlToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
