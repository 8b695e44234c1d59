/*
 * Base for screens with a toolbar. onCreate applies the locale and sets the subclass's layout. It
 * then installs R.id.toolbar as the action bar, lets the subclass configure it and applies
 * edge-to-edge padding. Each lifecycle callback logs the subclass's tag to Analytics, and onStart
 * records the screen under the class's simple name.
 */
package com.zj.lib.recipes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.telrovan.TelroVanManager;
import im.StringDecoder;
import app.recipes.Analytics;
import app.recipes.EdgeToEdgeHelper;
import app.recipes.ErrorLogger;
import app.recipes.LocaleUtils;
import app.recipes.TrackingHelper;

/**
 * Activity with a toolbar. (It stores the instance of the toolbar automatically.)
 */
public abstract class ToolbarActivity extends AppCompatActivity {
    Toolbar toolbar;

    protected abstract int getLayoutId();

    protected abstract String getLogTag();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.getInstance().log(getLogTag() + StringDecoder.decode("", ""));
        // The locale is applied before setContentView, so the layout is inflated after it takes
        // effect.
        LocaleUtils.setLocale(this, TelroVanManager.getLocale(this));
        setContentView(getLayoutId());

        toolbar = findViewById(R.id.toolbar);
        // Must come before setupActionBar, since subclasses read getSupportActionBar there.
        setSupportActionBar(toolbar);
        setupActionBar();
        EdgeToEdgeHelper.enableEdgeToEdge(this, false, false, false);
        EdgeToEdgeHelper.applyToolbarPadding(this, toolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Analytics.getInstance().log(getLogTag() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.getInstance().log(getLogTag() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().log(getLogTag() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both Exception and Error are caught and printed, so a tracking failure in onStart does
        // not crash the screen.
        try {
            String name = getClass().getSimpleName();
            TrackingHelper.logScreen(this, name);
            ErrorLogger.logInfo(this, name);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    protected abstract void setupActionBar();
}
