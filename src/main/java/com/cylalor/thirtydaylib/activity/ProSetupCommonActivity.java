/*
 * Shows one setup step fragment, chosen by an int "type" extra, above a save button, and closes
 * when that step is done. start() packs the type and starting step into the intent. setupViews()
 * reads them, inserts the fragment and wires the button. A save click finishes the page only when
 * the fragment's submit() returns true and completeEnabled, toggled by enableNext()/disableNext(),
 * is true. The back key and the toolbar up arrow both submit and close, and they log a message
 * chosen by the starting step.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.recipes.EdgeToEdgeHelper;
import app.setup.SetupStep;
import app.setup.WeekdaySetupFragment;
import app.welcome.BodyPartStepFragment;
import app.welcome.LevelFragment;
import app.workout2.ErrorLogger;
import utils.FontManager;
import utils.StatusBarStyler;

import startup.Bootstrap;

import com.cylalor.thirtydaylib.R;

import im.StringDecoder;

import activityinit.ActivityHelper;

public class ProSetupCommonActivity extends ProSetupBaseActivity {

    /**
     * Intent key written by start() and read back in setupViews(); EXTRA_STEP below is public so
     * code outside this class can use the same key.
     */
    private static final String EXTRA_TYPE = StringDecoder.decode("", "");

    public static final String EXTRA_STEP = StringDecoder.decode("", "");

    /**
     * The fragment placed in R.id.ly_content. It is null when type matches no case in
     * createFragment(), and then every submit, tip and button-state step is skipped.
     */
    private SetupStep currentFragment;

    /**
     * 开始步骤编号
     */
    private int step;

    /**
     * Drives createFragment(). It is read from the intent with default 0, so a missing extra shows
     * the body-part step.
     */
    private int type;

    /**
     * Gate for the save button. It starts true and only enableNext()/disableNext() change it;
     * while false, a click shows the fragment's tip instead of closing.
     */
    private boolean completeEnabled = true;

    private View completeLayout;

    private TextView saveButton;

    private void finishPage() {
        finish();
    }

    /**
     * Maps type to a fresh fragment: 0 gives the body-part step, 1 the weekday step and 2 the
     * level step. Any other value returns null, leaving the content area empty.
     */
    private SetupStep createFragment() {
        SetupStep fragment = null;
        switch (type) {
            case 0:
                fragment = new BodyPartStepFragment();
                break;
            case 1:
                fragment = new WeekdaySetupFragment();
                break;
            case 2:
                fragment = new LevelFragment();
                break;

        }

        return fragment;
    }

    /**
     * Picks the exit-log message for the starting step. Steps 0–3, 5–8, 11 and 12 have one. Steps
     * 4, 9, 10 and any other value yield an empty string, which both callers treat as nothing to
     * log.
     */
    private String getExitMessage(int step) {
        String message = "";
        switch (step) {
            case 0:
                message = StringDecoder.decode("", "");
                break;
            case 1:
                message = StringDecoder.decode("", "");
                break;
            case 2:
                message = StringDecoder.decode("", "");
                break;
            case 3:
                message = StringDecoder.decode("", "");
                break;
            case 5:
                message = StringDecoder.decode("", "");
                break;
            case 6:
                message = StringDecoder.decode("", "");
                break;
            case 7:
                message = StringDecoder.decode("", "");
                break;
            case 8:
                message = StringDecoder.decode("", "");
                break;
            case 11:
                message = StringDecoder.decode("", "");
                break;
            case 12:
                return StringDecoder.decode("", "");
            default:
                break;
        }

        return message;
    }

    /**
     * Starts this screen with both values as int extras. finish() here returns to whatever screen
     * called start().
     */
    public static void start(Activity act, int type, int step) {
        Intent intent = new Intent(act, ProSetupCommonActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_STEP, step);
        act.startActivity(intent);
    }

    @Override
    public void setupListeners() {
        // Clears the title and shows the up arrow, whose click reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarStyler.setTransparentStatusBar(this, true);
    }

    @Override
    public void disableNext() {
        // Both this and enableNext() dereference completeLayout, so they may only run after
        // setupData() has found it.
        completeEnabled = false;
        completeLayout.setBackgroundResource(R.drawable.bg_pro_btn_fill_disable);
    }

    @Override
    public void enableNext() {
        completeEnabled = true;
        completeLayout.setBackgroundResource(R.drawable.shape_bg_pro_set_enable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling never runs. The page closes
        // whatever submit() returns, and the exit message is logged after finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != null) {
                currentFragment.submit();
            }
            finishPage();
            // record log
            String message = getExitMessage(step);
            if (!TextUtils.isEmpty(message)) {
                ErrorLogger.logAndReportError(this, message, StringDecoder.decode("", ""));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key, but it logs before submitting; submit()'s result is
        // again ignored.
        if (item.getItemId() == android.R.id.home) {
            // record log
            String message = getExitMessage(step);
            if (!TextUtils.isEmpty(message)) {
                ErrorLogger.logAndReportError(this, message, StringDecoder.decode("", ""));
            }

            if (currentFragment != null) {
                currentFragment.submit();
            }
            finishPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupData() {
        // Must run before setupViews(), which sets a listener on completeLayout and text on
        // saveButton.
        completeLayout = findViewById(R.id.ly_complete);
        saveButton = findViewById(R.id.tv_next);
        saveButton.setTypeface(FontManager.getInstance().getAssetFontF(this));
        EdgeToEdgeHelper.applyToolbarTopMargin(this, findViewById(R.id.toolbar));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_common;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        ActivityHelper.init(this);
        Bootstrap.init(this);
        StatusBarStyler.applyStatusBarColor(this, getResources().getColor(R.color.td_white), false);
        StatusBarStyler.setStatusBarLightMode(true, this);

        // Both extras default to 0, so an intent without them shows the body-part step and logs
        // the step-0 message on exit.
        step = getIntent().getIntExtra(EXTRA_STEP, 0);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);

        currentFragment = createFragment();
        if (currentFragment != null) {
            // The fragment is tagged with its simple class name; commit() schedules the
            // transaction instead of running it at once.
            getSupportFragmentManager().beginTransaction().replace(R.id.ly_content, currentFragment, currentFragment.getClass().getSimpleName()).commit();
        }

        completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no fragment, isSubmit stays true and tip stays empty, so the click closes
                // the page when enabled. With a fragment, submit() runs on every click, even while
                // disabled, and a null tip becomes "" for the Toast.
                boolean isSubmit = true;
                String tip = "";
                if (currentFragment != null) {
                    isSubmit = currentFragment.submit();
                    tip = currentFragment.getTipText();
                    if (tip == null) {
                        tip = "";
                    }
                }

                if (!completeEnabled) {
                    Toast.makeText(ProSetupCommonActivity.this, tip, Toast.LENGTH_LONG).show();
                }

                // Example: disabled with submit() true shows the tip and stays open; enabled with
                // submit() false does nothing; enabled with submit() true closes.
                if (isSubmit && completeEnabled) {
                    finishPage();
                }
            }
        });

        if (currentFragment != null) {
            // Skippable steps keep the button, with its first state set by validate(). Other steps
            // hide it, leaving back or up as the only exit.
            if (currentFragment.canSkip()) {
                if (currentFragment.validate(this)) {
                    enableNext();
                } else {
                    disableNext();
                }
            } else {
                completeLayout.setVisibility(View.GONE);
            }
        }

        saveButton.setText(R.string.rp_save);

    }
}
