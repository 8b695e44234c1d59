package com.cylalor.faqlib.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cylalor.faqlib.R;

/**
 * Base of the FAQ screens: sets the screen's layout, takes its toolbar as the action bar, then lets
 * the screen style its status bar, find its views and load its data, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initStatusBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
        }
        initStatusBar();
        initView();
        initData();
    }
}
