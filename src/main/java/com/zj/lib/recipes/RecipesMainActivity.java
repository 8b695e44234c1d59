/*
 * Hosts the recipe plan screen: onCreate places a RecipesThirtyDaysFragment in the container and,
 * on the first run flagged in IapUtils, shows DietTypeDialog once and clears the flag. The options
 * menu gets an app-wall item whose icon is built after a handler post, only when TelroVanManager
 * is enabled and the card config allows it; otherwise the item is hidden. That icon runs a looping
 * animator, started on resume and stopped on pause, both through handler posts. Back and the up
 * button log events, start TelroVanManager.launchIntent and finish.
 */
package com.zj.lib.recipes;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.diet.DietTypeDialog;
import app.telrovan.TelroVanManager;
import app.recipes.Analytics;
import app.recipes.ErrorLogger;
import app.recipes.FragmentUtils;
import app.recipes.RecipesConfig;
import app.workout2.ScreenUtils;
import app.recipes.TrackingHelper;
import tracker.ActivityTracker;
import prefs.IapUtils;
import im.StringDecoder;
import recipes.ui.RecipesThirtyDaysFragment;

public class RecipesMainActivity extends ToolbarActivity {
    public static final String SCREEN_NAME = StringDecoder.decode("", "");

    private MenuItem appwallMenuItem;

    private Handler handler = new Handler();

    /**
     * Blocks a second start while the loop runs; cancelMenuAnimation is the only place that resets
     * it.
     */
    private boolean animating = false;
    /**
     * Loaded once and bound to the first view it is played on; set back to null when cancelled so
     * the next play loads and targets again.
     */
    private Animator menuAnimator;

    private void startMenuAnimation() {
        if (appwallMenuItem != null) {
            if (appwallMenuItem.getActionView() != null) {
                playMenuAnimation(appwallMenuItem.getActionView());
            }
        }
    }

    private void openAppWall() {
        ScreenUtils.setFullScreen(this, false);
    }

    /**
     * The first start waits 1000 ms; each time the animator ends, the listener below restarts it
     * 500 ms later, which makes the animation loop until cancelled.
     */
    private void playMenuAnimation(final View view) {
        if (view == null) {
            return;
        }
        if (animating) {
            return;
        }
        animating = true;
        if (menuAnimator == null) {
            menuAnimator = AnimatorInflater.loadAnimator(this, R.animator.recipes_menu_anim);
            menuAnimator.setTarget(view);
        }
        menuAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                try {
                    // The restart is posted on the handler and the animator is started again from
                    // there, so the loop continues until its listeners are removed.
                    if (handler != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (animation != null) {
                                        animation.start();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The start delay and start are skipped if the animator is already running.
        if (!menuAnimator.isStarted()) {
            menuAnimator.setStartDelay(1000);
            menuAnimator.start();
        }
    }

    private void cancelMenuAnimation(View view) {
        try {
            if (menuAnimator != null) {
                // Listeners are removed before end so ending does not trigger the restart posted
                // by onAnimationEnd.
                menuAnimator.removeAllListeners();
                menuAnimator.end();
                menuAnimator.cancel();
                menuAnimator = null;
            }
            animating = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipes_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.container, RecipesThirtyDaysFragment.newInstance(), SCREEN_NAME);

        // The flag defaults to true, so the first launch shows the diet dialog and then stores
        // false so later launches skip it.
        if (IapUtils.getBoolean(this, StringDecoder.decode("", ""), true)) {
            new DietTypeDialog().show(this, null);
            IapUtils.setBoolean(this, StringDecoder.decode("", ""), false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.recipes_menu_main, menu);
        appwallMenuItem = menu.findItem(R.id.action_appwall);
        if (TelroVanManager.enabled && RecipesConfig.isRecipesCardShown(this)) {
            // Posting defers icon creation until after menu setup returns; appwallMenuItem is
            // already assigned when the post runs.
            handler.post(this::createAppwallIcon);
        } else {
            // When ads are off the item is hidden, and the start and stop methods find no action
            // view and do nothing.
            if (appwallMenuItem != null) {
                appwallMenuItem.setVisible(false);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in onResume when the full recipes mode is on.
        ActivityTracker.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key opens the main screen and finishes, then still passes the event on to
            // super.
            openMainAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            openMainAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openMainAndFinish() {
        TrackingHelper.logEvent(this, SCREEN_NAME, StringDecoder.decode("", ""), "");
        ErrorLogger.logError(this, SCREEN_NAME, StringDecoder.decode("", ""));
        Analytics.getInstance().trackEvent(StringDecoder.decode("", ""));
        // The launch intent comes from TelroVanManager; the transition override only runs when
        // sectionIds is non-null.
        startActivity(TelroVanManager.launchIntent);
        if (TelroVanManager.sectionIds != null) {
            overridePendingTransition(TelroVanManager.sectionIds[0], TelroVanManager.sectionIds[1]);
        }

        finish();
    }

    @Override
    protected String getLogTag() {
        return SCREEN_NAME;
    }

    @Override
    protected void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.recipes_diet_plan);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        // Stopping is posted to the handler and queued before super.onPause runs.
        handler.post(this::stopMenuAnimation);
        super.onPause();
    }

    private void onAppwallIconClick(View v) {
        TrackingHelper.logEvent(this, SCREEN_NAME, StringDecoder.decode("", ""), "");
        ErrorLogger.logError(this, SCREEN_NAME, StringDecoder.decode("", ""));
        Analytics.getInstance().trackEvent(StringDecoder.decode("", ""));
        openAppWall();
    }

    /**
     * The animation starts before the view is attached as the action view; any failure here is
     * printed and the menu keeps its default item.
     */
    private void createAppwallIcon() {
        try {
            ImageView iconView = new ImageView(this);

            iconView.setImageResource(TelroVanManager.primaryIcon);
            playMenuAnimation(iconView);

            iconView.setOnClickListener(this::onAppwallIconClick);
            final int padding = getResources().getDimensionPixelSize(R.dimen.recipes_video_list_tab_action_padding);
            iconView.setPadding(padding, 0, padding, 0);

            appwallMenuItem.setActionView(iconView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopMenuAnimation() {
        if (appwallMenuItem != null) {
            if (appwallMenuItem.getActionView() != null) {
                cancelMenuAnimation(appwallMenuItem.getActionView());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting is posted so it runs after resume finishes; the tracker registration mirrors
        // the unregister in onDestroy.
        handler.post(this::startMenuAnimation);
        if (RecipesConfig.isRecipesFullShown(this)) {
            ActivityTracker.getInstance().register(this, null);
        }
    }
}
