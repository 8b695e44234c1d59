package com.cylalor.thirtydaylib.view;

import android.view.View;

/** A click listener that ignores a second click within 1 s of the last one it passed on. */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000L;
    private long lastClick;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        onSingleClick(view);
    }

    public abstract void onSingleClick(View view);
}
