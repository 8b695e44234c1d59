/*
 * Runs a multi-page setup questionnaire in a swipeable pager and, after the last page, sends the
 * user on to a success screen or a purchase screen. setupViews chooses the page set from the
 * start-page extra, builds the fragments through addPage, wires the pager and the next button, and
 * then applies the first page's button rules. The pager listener, the next button, back and home
 * all work from currentPage and reach that page as a SetupStep through the adapter.
 * onSaveInstanceState saves the fragment tags and onCreate reads them back, so that addPage can
 * reuse restored fragments.
 */
package com.cylalor.thirtydaylib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.views.SMViewPager;

import java.util.ArrayList;
import java.util.List;

import app.setup.SetupStep;
import app.setup.WeekdaySetupFragment;
import app.welcome.BodyInfoFragment;
import app.welcome.BodyPartStepFragment;
import app.welcome.LevelFragment;
import app.workout2.AccountStore;
import app.workout2.ErrorLogger;
import app.workout2.FontCache;
import app.workout2.IntentHelper;
import app.workout2.MaleCoverUtil;
import util.ProRouter;
import app.workout2.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;
import app.recipes.EdgeToEdgeHelper;
import app.rates.AppConfig;
import tracker.AppStateTracker;
import im.StringDecoder;
import events.PageSelectedEvent;
import org.greenrobot.eventbus.EventBus;
import startup.StartupHelper;
import ads.AdManager;
import click.ClickListener;

public class PayGuideActivity extends ProSetupBaseActivity {
    /**
     * These Intent extra keys are shared by the launch helpers and openSuccessPage.
     * EXTRA_START_PAGE decides which pages are built and whether the last page can open a purchase
     * screen.
     */
    public static final String EXTRA_SOURCE = StringDecoder.decode("", "");
    public static final String EXTRA_TAG = StringDecoder.decode("", "");
    public static final String EXTRA_START_PAGE = StringDecoder.decode("", "");
    /**
     * These are the Bundle keys under which onSaveInstanceState stores each page fragment's tag,
     * with one key per page type.
     */
    public static final String KEY_FIRST_PAGE_TAG = StringDecoder.decode("", "");
    public static final String KEY_SECOND_PAGE_TAG = StringDecoder.decode("", "");
    public static final String KEY_THIRD_PAGE_TAG = StringDecoder.decode("", "");
    public static final String KEY_FOURTH_PAGE_TAG = StringDecoder.decode("", "");
    /**
     * onCreate restores these tags. addPage looks the fragments up by them, so a recreated
     * activity reuses the fragments the FragmentManager kept.
     */
    private String firstPageTag;
    private String secondPageTag;
    private String thirdPageTag;
    private String fourthPageTag;
    private BodyPartStepFragment firstPage;
    private WeekdaySetupFragment secondPage;
    private LevelFragment thirdPage;
    private BodyInfoFragment fourthPage;
    /**
     * Holds the pages in pager order. The adapter, the pointer dots and every last-page check go
     * by its size and indices.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private SMViewPager pager;
    private LinearLayout pointerLayout;
    private View nextButton;
    private TextView nextText;
    /**
     * Holds the source extra, which defaults to 0. It chooses the event logged on back, home and
     * the first next click, and it is passed on to the success screen.
     */
    public int entryMode;
    /**
     * Mirrors the pager position. onPageSelected and the next button keep it in step.
     */
    private int currentPage = 0;
    /**
     * Holds the start-page extra, which is -1 when absent. It chooses the pages that are built,
     * and only the value -1 lets the last page open a purchase screen.
     */
    private int startPage;
    /**
     * enableNext and disableNext set this flag. A disabled button still takes clicks, but it shows
     * the page's tip instead of moving on.
     */
    private boolean nextEnabled = true;
    /**
     * Ensures the first-click event is logged at most once per activity instance.
     */
    private boolean nextClicked;
    private String extraTag = "";
    /**
     * The tracking key used in onResume and onPause. setupViews replaces it only when entryMode is
     * 0.
     */
    private String pageKey = "";

    /**
     * The adapter serves the fragments already held in pages and never creates new ones.
     */
    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh Bundle with one entry chosen by the page's type and sets it
            // as that fragment's arguments. Besides the pager, this class calls getItem to reach
            // the current page's SetupStep, so those calls also reset the arguments.
            Bundle bundle = new Bundle();
            if (pages.get(position) instanceof BodyPartStepFragment) {
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (pages.get(position) instanceof WeekdaySetupFragment) {
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (pages.get(position) instanceof LevelFragment) {
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (pages.get(position) instanceof BodyInfoFragment) {
                bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            pages.get(position).setArguments(bundle);
            return pages.get(position);
        }
    };

    /**
     * Appends one page for the given tag. All four fragments are first looked up by their saved
     * tags; the fragment matching the tag is reused if it was found and created otherwise. A tag
     * that matches none of the branches adds nothing.
     */
    private void addPage(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        firstPage = (BodyPartStepFragment) fragmentManager.findFragmentByTag(firstPageTag);
        secondPage = (WeekdaySetupFragment) fragmentManager.findFragmentByTag(secondPageTag);
        thirdPage = (LevelFragment) fragmentManager.findFragmentByTag(thirdPageTag);
        fourthPage = (BodyInfoFragment) fragmentManager.findFragmentByTag(fourthPageTag);

        // Reuse a restored fragment when one exists, otherwise create it
        if (tag.equals(StringDecoder.decode("", ""))) {
            if (firstPage == null) {
                firstPage = new BodyPartStepFragment();
            }
            pages.add(firstPage);
        } else if (tag.equals(StringDecoder.decode("", ""))) {
            if (secondPage == null) {
                secondPage = new WeekdaySetupFragment();
            }
            pages.add(secondPage);
        } else if (tag.equals(StringDecoder.decode("", ""))) {
            if (thirdPage == null) {
                thirdPage = new LevelFragment();
            }
            pages.add(thirdPage);
        } else if (tag.equals(StringDecoder.decode("", ""))) {
            if (fourthPage == null) {
                fourthPage = new BodyInfoFragment();
            }
            pages.add(fourthPage);
        }
    }

    /**
     * Rebuilds the indicator dots from scratch. Each page gets one 8dp square view with a 6dp
     * right margin, except the last page, which has no margin. The view at position gets the
     * selected drawable. For example, three pages at position 1 give unselected, selected,
     * unselected.
     */
    private void updatePointers(int position) {
        pointerLayout.removeAllViews();
        if (pages == null || pages.size() == 0) {
            return;
        }
        int pointerSize = ScreenUtils.dpToPx(this, 8f);
        int margin = ScreenUtils.dpToPx(this, 6f);
        for (int i = 0; i < pages.size(); i++) {
            View pointer = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointerSize, pointerSize);
            if (i != pages.size() - 1) {
                params.setMargins(0, 0, margin, 0);
            }
            pointer.setLayoutParams(params);
            if (i == position) {
                pointer.setBackgroundResource(R.drawable.info_pager_pointer_selected);
            } else {
                pointer.setBackgroundResource(R.drawable.info_pager_pointer_unselected);
            }
            pointerLayout.addView(pointer);
        }
    }

    private void onFragmentSelected(Fragment fragment) {
    }

    private void setupPager() {
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new PageSelectedEvent(position));
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringDecoder.decode("", ""));
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
                currentPage = position;
                updatePointers(position);
                // This cast means every fragment added by addPage has to implement SetupStep.
                SetupStep page = (SetupStep) pagerAdapter.getItem(currentPage);
                if (page != null) {
                    if (page.canSkip()) {
                        if (page.validate(PayGuideActivity.this)) {
                            enableNext();
                        } else {
                            disableNext();
                        }
                        nextButton.setVisibility(View.VISIBLE);
                    } else {
                        nextButton.setVisibility(View.GONE);
                    }
                    onFragmentSelected(page);
                }
                // The last page labels the button as start and allows sliding left. Nothing in
                // this class turns that sliding back off.
                if (currentPage == pages.size() - 1) {
                    nextText.setText(getString(R.string.td_start));
                    pager.setCanSlideLeft(true);
                } else {
                    nextText.setText(getString(R.string.rp_next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sliding left starts disabled; only reaching the last page enables it.
        pager.setCanSlideLeft(false);
    }

    /**
     * Starts the flow with the caller's start page. Unless that value is -1, the last page never
     * opens a purchase screen.
     */
    public static void launch(Activity activity, int source, int startPage) {
        Intent intent = new Intent(activity, PayGuideActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TAG, "");
        intent.putExtra(EXTRA_START_PAGE, startPage);
        activity.startActivity(intent);
    }

    /**
     * Starts the flow for a result with start page -1, which builds three pages and lets the last
     * one lead to a purchase screen. The tag is passed through to those purchase screens.
     */
    public static void launchForResult(Activity activity, int reqCode, int source, String tag) {
        Intent intent = new Intent(activity, PayGuideActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_START_PAGE, -1);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * Opens the success screen with the same source and closes this one, so back does not return
     * here.
     */
    private void openSuccessPage() {
        Intent intent = new Intent(this, ProSetupSuccessActivity.class);
        intent.putExtra(EXTRA_SOURCE, entryMode);
        startActivity(intent);
        finish();
    }

    @Override
    public void setupListeners() {
        getSupportActionBar().setTitle("");
        // The up arrow sends toolbar presses to the home branch of onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StatusBarUtils.setTransparentStatusBar(this, true);
    }

    @Override
    public void disableNext() {
        // The click handler reads this flag. When it is false, clicking shows a tip instead of
        // advancing.
        nextEnabled = false;
        nextButton.setBackgroundResource(R.drawable.bg_pro_btn_fill_disable);
    }

    @Override
    public void enableNext() {
        nextEnabled = true;
        nextButton.setBackgroundResource(R.drawable.shape_bg_pro_set_enable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The saved tags are read before super.onCreate, so they are set before the base
            // creation work runs. This lets addPage find the restored fragments instead of adding
            // duplicates.
            firstPageTag = savedInstanceState.getString(KEY_FIRST_PAGE_TAG);
            secondPageTag = savedInstanceState.getString(KEY_SECOND_PAGE_TAG);
            thirdPageTag = savedInstanceState.getString(KEY_THIRD_PAGE_TAG);
            fourthPageTag = savedInstanceState.getString(KEY_FOURTH_PAGE_TAG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back logs an event chosen by entryMode; only 0, 5 and 6 log anything. It then calls
            // submit on the current page and ignores the result before the default key handling
            // runs.
            switch (entryMode) {
                case 0:
                    ErrorLogger.logAndReportError(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                    break;
                case 5:
                    ErrorLogger.logAndReportError(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                    break;
                case 6:
                    ErrorLogger.logAndReportError(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                    break;
            }
            SetupStep page = (SetupStep) pagerAdapter.getItem(currentPage);
            if (page != null) {
                page.submit();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow does the same logging and submit as back, then finishes the activity
            // and consumes the event.
            switch (entryMode) {
                case 0:
                    ErrorLogger.logAndReportError(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                    break;
                case 5:
                    ErrorLogger.logAndReportError(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                    break;
                case 6:
                    ErrorLogger.logAndReportError(
                            this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                    break;
            }
            SetupStep page = (SetupStep) pagerAdapter.getItem(currentPage);
            if (page != null) {
                page.submit();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is paired with startTracking in onResume and uses the same pageKey.
        AppStateTracker.instance.getInstance().stopTracking(pageKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStateTracker.instance.getInstance().startTracking(pageKey);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores each page's fragment tag under the key for its type, so that onCreate and addPage
        // can read them back after recreation.
        for (Fragment fragment : pages) {
            if (fragment instanceof BodyPartStepFragment) {
                outState.putString(KEY_FIRST_PAGE_TAG, fragment.getTag());
            } else if (fragment instanceof WeekdaySetupFragment) {
                outState.putString(KEY_SECOND_PAGE_TAG, fragment.getTag());
            } else if (fragment instanceof LevelFragment) {
                outState.putString(KEY_THIRD_PAGE_TAG, fragment.getTag());
            } else if (fragment instanceof BodyInfoFragment) {
                outState.putString(KEY_FOURTH_PAGE_TAG, fragment.getTag());
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupData() {
        // Binds the pager, the dot row and the next button that setupViews and the listeners
        // depend on.
        pager = findViewById(R.id.pager);
        pointerLayout = findViewById(R.id.ly_pointer);
        nextButton = findViewById(R.id.btn_next);
        nextText = findViewById(R.id.tv_next);
        nextText.setTypeface(FontCache.getInstance().getAssetFontF(this));
        nextText.setText(getString(R.string.rp_next));
        EdgeToEdgeHelper.applyToolbarPadding(this, findViewById(R.id.cl_status));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_setup2;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        StartupHelper.init(this);
        AdManager.init(this);
        StatusBarUtils.applyStatusBarColor(this, getResources().getColor(R.color.td_white), false);
        StatusBarUtils.setStatusBarLightMode(true, this);

        Intent intent = getIntent();
        // When the extras are absent, the start page defaults to -1 and the source to 0.
        startPage = intent.getIntExtra(EXTRA_START_PAGE, -1);
        entryMode = intent.getIntExtra(EXTRA_SOURCE, 0);

        if (entryMode == 0) {
            pageKey = StringDecoder.decode("", "");
        }
        extraTag = intent.getStringExtra(EXTRA_TAG);

        // Builds the page set. Start pages -1 and 1 add three pages, 0 and 2 add two, and any
        // other value adds none. The order of the addPage calls is the pager order.
        switch (startPage) {
            case -1:
                addPage(StringDecoder.decode("", ""));
                addPage(StringDecoder.decode("", ""));
                addPage(StringDecoder.decode("", ""));
                break;
            case 0:
                addPage(StringDecoder.decode("", ""));
                addPage(StringDecoder.decode("", ""));
                break;
            case 1:
                addPage(StringDecoder.decode("", ""));
                addPage(StringDecoder.decode("", ""));
                addPage(StringDecoder.decode("", ""));
                break;
            case 2:
                addPage(StringDecoder.decode("", ""));
                addPage(StringDecoder.decode("", ""));
                break;
        }

        // Every source except 1 resets the shared pageIndex to -1.
        if (entryMode != 1) {
            AppConfig.getInstance().pageIndex = -1;
        }

        setupPager();
        updatePointers(0);

        nextButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The event is logged only for entryMode 0, but the flag is set in every mode, so
                // later clicks never log it.
                if (!nextClicked) {
                    nextClicked = true;
                    if (entryMode == 0) {
                        ErrorLogger.logAndReportError(
                                PayGuideActivity.this,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                        );
                    }
                }

                // submit runs on every click, even while next is disabled. Its result and the
                // page's tip decide what happens next.
                boolean canNext = true;
                String tipText = "";
                if (pagerAdapter != null) {
                    SetupStep page = (SetupStep) pagerAdapter.getItem(currentPage);
                    if (page != null) {
                        canNext = page.submit();
                        String pageTip = page.getTipText();
                        if (pageTip != null) {
                            tipText = pageTip;
                        }
                    }
                }

                // While disabled, the click shows the tip as a long toast and does not advance.
                if (!nextEnabled) {
                    Toast.makeText(PayGuideActivity.this, tipText, Toast.LENGTH_LONG).show();
                }

                // Moving on needs both a true submit result and the enabled state.
                if (canNext && nextEnabled) {
                    // On the last page, a user who already owns pro goes to the success screen.
                    // Otherwise the screen closes, and it first opens a purchase screen only when
                    // Play services are available and startPage is -1. The account id check picks
                    // GoProActivity or ProRouter, and both receive extraTag.
                    if (currentPage == pages.size() - 1) {
                        if (UserPrefs.hasBoughtPro(PayGuideActivity.this)) {
                            openSuccessPage();
                        } else {
                            if (IntentHelper.getInstance().isGooglePlayServicesAvailable(PayGuideActivity.this) && !UserPrefs.hasBoughtPro(PayGuideActivity.this)) {
                                if (startPage == -1) {
                                    if (AccountStore.getAccountId(PayGuideActivity.this).equals(StringDecoder.decode("", ""))) {
                                        GoProActivity.launch(PayGuideActivity.this, 0, true, MaleCoverUtil.isCoverUsable(PayGuideActivity.this) ? 1 : 0, extraTag);
                                    } else {
                                        ProRouter.INSTANCE.openPurchase(PayGuideActivity.this, extraTag);
                                    }
                                }
                            }
                            finish();
                        }
                    } else {
                        // On any other page, the handler advances by one page, clamped to the last
                        // index. setCurrentItem then fires onPageSelected, which updates the dots,
                        // the label and the button. For example, with three pages, 0 goes to 1 and
                        // 1 goes to 2, the last page.
                        currentPage += 1;
                        if (currentPage > pages.size() - 1) {
                            currentPage = pages.size() - 1;
                        }
                        pager.setCurrentItem(currentPage, true);
                    }
                }
            }
        });

        // ViewPager does not call onPageSelected for the initial page, so the first page's button
        // state is applied here in the same way.
        SetupStep page = (SetupStep) pagerAdapter.getItem(currentPage);
        if (page != null) {
            if (page.canSkip()) {
                if (page.validate(this)) {
                    enableNext();
                } else {
                    disableNext();
                }
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
        }
        if (pages != null && pages.size() > 0) {
            onFragmentSelected(pages.get(0));
        }
    }
}
