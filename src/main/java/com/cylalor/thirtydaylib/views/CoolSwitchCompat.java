/*
 * Remembers the listener it is given, so that setCheckedNoListener can detach it, change the
 * checked state and attach it again. The listener must be set through this class's
 * setOnCheckedChangeListener, or the quiet change would reattach nothing.
 */
package com.cylalor.thirtydaylib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * SwitchCompat that can also change its state without telling its listener.
 */
public class CoolSwitchCompat extends SwitchCompat {
    private CompoundButton.OnCheckedChangeListener listener;

    public CoolSwitchCompat(Context context) {
        super(context);
    }

    public CoolSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoolSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Kept here because the parent class offers no getter for the current listener.
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedNoListener(boolean checked) {
        // Detaching first keeps setChecked from calling the listener; the stored listener is put
        // back right after, even when it is null.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
