/*
 * Forwards a day index to the main activity class that ThirtyDayManager holds, then closes itself.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.thirtyday.ThirtyDayManager;

import im.StringDecoder;

public class JumpToMainActivity extends Activity {
    public static final String EXTRA_INDEX = StringDecoder.decode("", "");

    public static void start(Activity activity, int index) {
        Intent intent = new Intent(activity, JumpToMainActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing index falls back to 0. Calling finish right after startActivity keeps this
        // screen out of the back stack.
        int dayOffset = getIntent().getIntExtra(EXTRA_INDEX, 0);
        ThirtyDayManager manager = ThirtyDayManager.getInstance(this);
        Intent intent = new Intent(this, manager.mainClass);
        intent.putExtra(StringDecoder.decode("", ""), dayOffset);
        startActivity(intent);
        finish();
    }
}
