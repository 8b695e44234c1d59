/*
 * Shows a subscription offer screen with a yearly and a monthly plan, optionally preceded by a
 * timed loading overlay and a weight-goal animation. setupData works out the two test groups and
 * binds the progress views. setupViews reads the launch extras, wires the buttons and builds the
 * plan list, the plan cards and the localized discount label. It then either runs a six-second
 * progress animation or calls revealContent at once, and revealContent decides whether the weight
 * animation or the plan list shows first; showPlanList moves from the former to the latter.
 * PurchaseClickListener and the two purchase callbacks read fields such as selectedPlan,
 * fromString and the test-group flags directly.
 */
package com.cylalor.thirtydaylib.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.cylalor.thirtydaylib.R;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;

import units.WeightUtils;

import org.greenrobot.eventbus.ThreadMode;

import events.PageCloseEvent;

import helpers.DateFormatHelper;
import helpers.EventTracker;
import helpers.FontManager;
import helpers.ScreenUtils;
import helpers.StatusBarHelper;
import helpers.SubscriptionChecker;
import helpers.PurchaseHelper;

import language.LanguageManager;

import adapter.PlanAdapter;

public class GoProActivity extends BaseActivity {


    /**
     * True only when the from_string extra is exactly newuser1; every newuser1_pass and
     * newuser1_pass_test event below is gated on it.
     */
    boolean fromNewUser;
    private View skipButton;
    private View closeButton;
    private View buyButtonContainer;
    /**
     * Source label from the launch intent, spliced into event labels here and in the purchase
     * classes; getStringExtra yields null when the extra is absent, and TextUtils.equals then
     * simply returns false.
     */
    String fromString = "";
    private View buyLayout;
    private View monthLayout;
    private View yearLayout;
    private TextView monthTitleText;
    private TextView yearTitleText;
    /**
     * 0 means the yearly card is chosen and any other value means the monthly one; it starts on
     * yearly, and PurchaseClickListener reads it at click time to pick the product.
     */
    int selectedPlan = 0;
    private View animLayout;
    private TextView progressText;
    private TextView tipText;
    private MagicProgressCircle progressCircle;
    private View loadingLayout;
    /**
     * Label spliced into new-user event names; it keeps this default unless the gender extra is 1
     * or 0.
     */
    String genderLabel = "无";
    private int gender;
    /**
     * At most one of the two group flags is ever true, as worked out in setupData.
     */
    boolean isTestGroup1;
    boolean isTestGroup2;
    /**
     * Set from the show_weight extra; when from is 12 it decides, together with the first test,
     * whether the weight animation comes before the plan list.
     */
    private boolean showWeight;

    private RecyclerView recyclerView;
    /**
     * Latches after the first scroll-state change, so the scroll event is logged at most once per
     * screen instance.
     */
    private boolean hasScrolled;
    private View backButton;
    /**
     * Selects the premium yearly product, its price text and the 75% discount; it is forced false
     * in the new-user flow.
     */
    boolean isPremium;

    /**
     * Shared by the back arrow and the hardware back key. For new users it logs a back event whose
     * label depends on whether the plan list or the weight animation was showing, then sets
     * RESULT_OK for a caller that used launchForResult and closes.
     */
    private void closePage() {
        if (fromNewUser) {
            if (recyclerView.getVisibility() == View.VISIBLE) {
                EventTracker.logEvent(this, "newuser1_pass", "back_16");
                if (isTestGroup1) {
                    EventTracker.logEvent(this, "newuser1_pass_test1", "back_17");
                } else if (isTestGroup2) {
                    EventTracker.logEvent(this, "newuser1_pass_test2", "back_16");
                }
            } else {
                EventTracker.logEvent(this, "newuser1_pass", "back_15");
                if (isTestGroup1) {
                    EventTracker.logEvent(this, "newuser1_pass_test1", "back_15");
                } else if (isTestGroup2) {
                    EventTracker.logEvent(this, "newuser1_pass_test2", "back_15");
                }
            }
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Turns a pound value into display text with one decimal, rounded half up (4 is BigDecimal's
     * ROUND_HALF_UP). Unit 0 keeps pounds; any other unit converts through WeightUtils and is
     * labelled in kilograms. Example: 150.25 with unit 0 becomes 150.3 followed by the lb string.
     */
    private String formatWeight(int unit, float weightLb) {
        if (unit == 0) {
            String plainString = new BigDecimal(weightLb).setScale(1, 4).toPlainString();
            return plainString + " " + getString(R.string.rp_lb);
        } else {
            String plainString = new BigDecimal(WeightUtils.convertWeight(weightLb, 1)).setScale(1, 4).toPlainString();
            return plainString + " " + getString(R.string.rp_kg);
        }
    }

    /**
     * Swaps the weight animation, skip and buy views for the plan list, buy panel and close
     * button. The posted steps then jump the list to its last item after 200 ms and smooth-scroll
     * it back to the top at 800 ms, so the list visibly rolls upward.
     */
    private void showPlanList() {
        skipButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        buyButtonContainer.setVisibility(View.GONE);
        animLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        buyLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        // Runs 200 ms later, once the list has been made visible; it logs the new-user show event
        // and jumps to the last item.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fromNewUser) {
                    EventTracker.logEvent(GoProActivity.this, "newuser1_pass", "show_16");
                    if (isTestGroup1) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test1", "show_17");
                    } else if (isTestGroup2) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test2", "show_16");
                    }
                }
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(0);
            }
        }, 800);
    }

    /**
     * Starts the screen expecting a result and passes the weight data that drives the Lottie
     * animation and its date labels. The gender goes in under the key is_male as an int (1 male, 0
     * female). The show event is logged before the activity starts.
     */
    public static void launchForResult(Activity activity, int from, boolean showLoading, int gender,
                                       int requestCode, String fromString, float weightLb, float targetWeightLb, int weightUnit, int weeks, boolean showWeight) {
        EventTracker.logEvent(activity, "iap sale1", "show_" + fromString);
        Intent intent = new Intent(activity, GoProActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("show_loading", showLoading);
        intent.putExtra("is_male", gender);
        intent.putExtra("from_string", fromString);
        intent.putExtra("weight_lb", weightLb);
        intent.putExtra("target_weight_lb", targetWeightLb);
        intent.putExtra("weight_unit", weightUnit);
        intent.putExtra("weeks", weeks);
        intent.putExtra("show_weight", showWeight);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen without weight extras or a result request. setupViews therefore reads zero
     * weights and weeks, so the equal-weight animation is chosen, the date texts are blanked and
     * showWeight is false.
     */
    public static void launch(Activity activity, int from, boolean showLoading, int gender, String fromString) {
        EventTracker.logEvent(activity, "iap sale1", "show_" + fromString);
        Intent intent = new Intent(activity, GoProActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("show_loading", showLoading);
        intent.putExtra("is_male", gender);
        intent.putExtra("from_string", fromString);
        activity.startActivity(intent);
    }

    /**
     * Repaints both cards from selectedPlan: 0 highlights the yearly card and its title, and any
     * other value highlights the monthly ones. Each card's click listener sets the field first and
     * then calls this.
     */
    private void updatePlanSelection() {
        if (selectedPlan == 0) {
            monthLayout.setBackgroundResource(R.drawable.shape_bg_pro_unselect);
            yearLayout.setBackgroundResource(R.drawable.shape_bg_pro_select);
            monthTitleText.setBackgroundResource(R.drawable.shape_bg_pro_unselect_top);
            yearTitleText.setBackgroundResource(R.drawable.shape_bg_pro_select_top);
        } else {
            monthLayout.setBackgroundResource(R.drawable.shape_bg_pro_select);
            yearLayout.setBackgroundResource(R.drawable.shape_bg_pro_unselect);
            monthTitleText.setBackgroundResource(R.drawable.shape_bg_pro_select_top);
            yearTitleText.setBackgroundResource(R.drawable.shape_bg_pro_unselect_top);
        }
    }

    /**
     * Ends the loading phase by choosing what shows first. When from is 12 and both showWeight and
     * the first test are on, the weight animation with its skip and buy buttons appears and the
     * list stays hidden until showPlanList runs. Other from-12 cases show the list with the
     * delayed scroll. Any other from shows the list, jumps to its end at once and smooth-scrolls
     * to the top after 800 ms. The loading overlay is hidden in every case.
     */
    private void revealContent(int from) {
        if (from == 12) {
            backButton.setVisibility(View.VISIBLE);
            if (showWeight && SubscriptionChecker.isFirstTestEnabled(GoProActivity.this)) {
                skipButton.setVisibility(View.VISIBLE);
                buyButtonContainer.setVisibility(View.VISIBLE);
                animLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (fromNewUser) {
                    if (isTestGroup1) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test1", "show_16");
                    } else if (isTestGroup2) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test2", "show_16");
                    }
                }
            } else {
                closeButton.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                buyLayout.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fromNewUser) {
                            EventTracker.logEvent(GoProActivity.this, "newuser1_pass", "show_16");
                            if (isTestGroup1) {
                                EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test1", "show_17");
                            } else if (isTestGroup2) {
                                EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test2", "show_16");
                            }
                        }
                        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }
                }, 200);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }, 800);
            }
        } else {
            closeButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.VISIBLE);
            // Here the jump to the end is immediate rather than posted; only the scroll back to
            // the top waits 800 ms.
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollToPosition(0);
                }
            }, 800);
        }
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Only applies StatusBarHelper's style; all click listeners are attached in setupViews.
     */
    @Override
    public void setupListeners() {
        StatusBarHelper.applyStatusBarStyle(this, true);
    }

    /**
     * Closes the screen when a PageCloseEvent with code 0 arrives on the main thread; other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageCloseEvent event) {
        switch (event.code) {
            case 0: {
                finish();
                break;
            }
        }
    }

    /**
     * The back key runs closePage, which logs and finishes, and the default handling still runs
     * afterwards through super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Works out the test groups and binds the progress circle, percentage text and tip text used
     * by the loading animation. setupViews dereferences recyclerView, so it relies on this having
     * run first.
     */
    @Override
    public void setupData() {
        // Example: first test on and second off gives group 1 only; both on, or both off, leaves
        // both flags false.
        isTestGroup1 = !SubscriptionChecker.isSecondTestEnabled(GoProActivity.this) && SubscriptionChecker.isFirstTestEnabled(GoProActivity.this);
        isTestGroup2 = SubscriptionChecker.isSecondTestEnabled(GoProActivity.this) && !SubscriptionChecker.isFirstTestEnabled(GoProActivity.this);
        // LAYOUT_STABLE keeps the content insets steady when system bars are shown or hidden.
        findViewById(R.id.rl_root).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        progressText = (TextView) findViewById(R.id.tv_progress);
        progressText.setTypeface(FontManager.getInstance().getBodyTypeface(this));
        progressCircle = (MagicProgressCircle) findViewById(R.id.progress_circle);
        ((TextView) findViewById(R.id.tv_tip1)).setTypeface(FontManager.getInstance().getBodyTypeface(this));
        tipText = ((TextView) findViewById(R.id.tv_tip2));
        tipText.setTypeface(FontManager.getInstance().getHeaderTypeface(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_pro;
    }

    /**
     * Reads the launch extras, wires every button, fills the plan list and both cards, then sizes
     * and fills the weight animation. Finally it either plays the loading sequence or reveals the
     * content at once. The views found here are kept in fields because revealContent, showPlanList
     * and closePage toggle them later.
     */
    @Override
    public void setupViews() {
        Intent intent = getIntent();
        int from = intent.getIntExtra("from", 0);
        fromString = intent.getStringExtra("from_string");
        fromNewUser = TextUtils.equals("newuser1", fromString);

        // Premium pricing applies only outside the new-user flow, and only when
        // SubscriptionChecker enables the premium plan.
        isPremium = !TextUtils.equals("newuser1", fromString) && SubscriptionChecker.isPremiumPlanEnabled(this);

        boolean showLoading = intent.getBooleanExtra("show_loading", false);
        // The default -1 leaves genderLabel at its initial value; the same int is passed to
        // PlanAdapter.
        gender = intent.getIntExtra("is_male", -1);
        if (gender == 1) {
            genderLabel = "male";
        } else if (gender == 0) {
            genderLabel = "female";
        }

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });

        // Skip and the buy button both lead to showPlanList; they differ only in the event they
        // log.
        skipButton = findViewById(R.id.tv_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromNewUser) {
                    EventTracker.logEvent(GoProActivity.this, "newuser1_pass", "skip_15");
                    if (isTestGroup1) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test1", "skip_15");
                    } else if (isTestGroup2) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test2", "skip_15");
                    }
                }
                showPlanList();
            }
        });

        // Unlike closePage, closing from the plan list finishes without setting a result.
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromNewUser) {
                    EventTracker.logEvent(GoProActivity.this, fromString, "iap页_" + genderLabel + "_关闭");
                    EventTracker.logEvent(GoProActivity.this, "newuser1_pass", "next_16");
                    if (isTestGroup1) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test1", "next_17");
                    } else if (isTestGroup2) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test2", "next_16");
                    }
                }
                finish();
            }
        });

        buyButtonContainer = findViewById(R.id.rl_btn);
        buyButtonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromNewUser) {
                    EventTracker.logEvent(GoProActivity.this, "newuser1_pass", "next_15");
                    if (isTestGroup1) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test1", "next_16");
                    } else if (isTestGroup2) {
                        EventTracker.logEvent(GoProActivity.this, "newuser1_pass_test2", "next_15");
                    }
                }
                showPlanList();
            }
        });

        TextView buyButton = (TextView) findViewById(R.id.tv_btn);
        buyButton.setText(getString(R.string.lets_go).toUpperCase());
        buyButton.setTypeface(FontManager.getInstance().getBodyTypeface(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Any state change counts as the first scroll, including the programmatic smooth scroll
        // started by revealContent or showPlanList.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!hasScrolled) {
                    hasScrolled = true;
                    if (fromNewUser) {
                        EventTracker.logEvent(GoProActivity.this, fromString, "iap页_" + genderLabel + "_页面下滑");
                    }
                }
            }
        });

        // Seven rows in this order, each a map holding only a type key, handed to PlanAdapter
        // together with the gender.
        ArrayList<LinkedHashMap<String, Object>> planList = new ArrayList<>();
        LinkedHashMap<String, Object> plan1 = new LinkedHashMap<>();
        plan1.put("type", 1);
        planList.add(plan1);

        LinkedHashMap<String, Object> plan2 = new LinkedHashMap<>();
        plan2.put("type", 4);
        planList.add(plan2);

        LinkedHashMap<String, Object> plan3 = new LinkedHashMap<>();
        plan3.put("type", 5);
        planList.add(plan3);

        LinkedHashMap<String, Object> plan4 = new LinkedHashMap<>();
        plan4.put("type", 6);
        planList.add(plan4);

        LinkedHashMap<String, Object> plan5 = new LinkedHashMap<>();
        plan5.put("type", 7);
        planList.add(plan5);

        LinkedHashMap<String, Object> plan6 = new LinkedHashMap<>();
        plan6.put("type", 8);
        planList.add(plan6);

        LinkedHashMap<String, Object> plan7 = new LinkedHashMap<>();
        plan7.put("type", 9);
        planList.add(plan7);


        recyclerView.setAdapter(new PlanAdapter(this, planList, gender));

        buyLayout = findViewById(R.id.rl_buy);

        monthLayout = findViewById(R.id.ll_month);
        monthTitleText = (TextView) findViewById(R.id.tv_month1);
        monthTitleText.setTypeface(FontManager.getInstance().getHeaderTypeface(this));
        monthTitleText.setText(getString(R.string.pay_monthly).toUpperCase());
        TextView monthDescText = (TextView) findViewById(R.id.tv_month2);
        monthDescText.setTypeface(FontManager.getInstance().getBodyTypeface(this));
        monthDescText.setText(PurchaseHelper.getMonthlyPriceText());
        TextView monthPriceText = (TextView) findViewById(R.id.tv_month3);
        monthPriceText.setTypeface(FontManager.getInstance().getCaptionTypeface(this));
        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPlan = 1;
                updatePlanSelection();
            }
        });

        yearLayout = findViewById(R.id.ll_year);
        yearTitleText = (TextView) findViewById(R.id.tv_year1);
        yearTitleText.setTypeface(FontManager.getInstance().getHeaderTypeface(this));
        yearTitleText.setText(getString(R.string.yearly).toUpperCase());
        TextView yearDescText = (TextView) findViewById(R.id.tv_year2);
        yearDescText.setTypeface(FontManager.getInstance().getBodyTypeface(this));
        // The yearly description always shows the free-trial string with 7 days; the price line
        // below switches on isPremium.
        yearDescText.setText(getString(R.string.days_free_trial, "7"));
        TextView yearPriceText = (TextView) findViewById(R.id.tv_year3);
        yearPriceText.setTypeface(FontManager.getInstance().getBodyTypeface(this));

        if (isPremium) {
            yearPriceText.setText(PurchaseHelper.getPremiumYearlyPriceText());
        } else {
            yearPriceText.setText(PurchaseHelper.getYearlyPriceText());
        }

        TextView yearPriceTipsText = (TextView) findViewById(R.id.tv_year4);
        yearPriceTipsText.setTypeface(FontManager.getInstance().getCaptionTypeface(this));
        yearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPlan = 0;
                updatePlanSelection();
            }
        });

        TextView continueButton = (TextView) findViewById(R.id.tv_continue);
        continueButton.setText(getString(R.string.continue_text).toUpperCase());
        continueButton.setTypeface(FontManager.getInstance().getBodyTypeface(this));
        View continueContainer = findViewById(R.id.rl_continue);
        // Every purchase starts from this one listener; it reads selectedPlan when tapped, so the
        // card chosen last decides the product.
        continueContainer.setOnClickListener(new PurchaseClickListener(GoProActivity.this, from));

        TextView off1 = (TextView) findViewById(R.id.tv_off1);
        off1.setTypeface(FontManager.getInstance().getBodyTypeface(this));

        TextView off2 = (TextView) findViewById(R.id.tv_off2);
        off2.setTypeface(FontManager.getInstance().getBodyTypeface(this));

        // Discount figure shown in the label: 75 for premium, 67 otherwise.
        int OFF;
        if (isPremium) {
            OFF = 75;
        } else {
            OFF = 67;
        }
        off2.setText(OFF + "%");

        // The label layout depends on the language. For en and zh the percent goes into save_x and
        // off2 is hidden. Italian splits the text across off1 and off2. ru, fr, pl and tr show a
        // minus form such as -67%. Any other language shows save_x with an empty argument, plus
        // off2 holding the percent.
        String curLanguage = LanguageManager.getLocale().getLanguage().toLowerCase();
        if (curLanguage.equals("en") || curLanguage.equals("zh")) {
            off1.setText(getString(R.string.save_x, " " + OFF + "%"));
            off2.setVisibility(View.GONE);
        } else if (curLanguage.equals("it")) {
            off1.setText(OFF + "% di");
            off2.setText("sconto");
            off2.setVisibility(View.VISIBLE);
        } else if (curLanguage.equals("ru") || curLanguage.equals("fr") || curLanguage.equals("pl") || curLanguage.equals("tr")) {
            off1.setText("-" + OFF + "%");
            off2.setVisibility(View.GONE);
        } else {
            off1.setText(getString(R.string.save_x, ""));
            off2.setVisibility(View.VISIBLE);
        }

        animLayout = findViewById(R.id.ll_anim);

        TextView coachText = (TextView) findViewById(R.id.tv_coach);
        coachText.setTypeface(FontManager.getInstance().getBodyTypeface(this));

        LottieAnimationView weightAnimation = (LottieAnimationView) findViewById(R.id.lav_weight);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) weightAnimation.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);

        // 700x452 design ratio, capped at 40% of the screen height
        int layoutHeight = (int) (screenWidth / 700f * 452f);
        // Example: a screen 1080 px wide and 1920 px tall gives 1080 / 700 * 452 = 697 px, which
        // is under the 768 px cap, so 697 is kept.
        layoutHeight = Math.min(layoutHeight, (int) (screenHeight * 0.4f));
        layoutParams.height = layoutHeight;
        weightAnimation.setLayoutParams(layoutParams);

        float weightLb = intent.getFloatExtra("weight_lb", 0);
        float targetWeightLb = intent.getFloatExtra("target_weight_lb", 0);
        int weightUnit = intent.getIntExtra("weight_unit", 0);
        int totalWeeks = intent.getIntExtra("weeks", 0);
        showWeight = intent.getBooleanExtra("show_weight", false);

        // The animation file follows the direction of the goal: a current weight above the target
        // picks weight1, below it picks weight2, and equal values pick weight3, including both
        // missing as 0.
        if (weightLb > targetWeightLb) {
            weightAnimation.setAnimation("welcome_weight1.json");
        } else if (weightLb < targetWeightLb) {
            weightAnimation.setAnimation("welcome_weight2.json");
        } else {
            weightAnimation.setAnimation("welcome_weight3.json");
        }

        // TextDelegate replaces any text layer whose text equals a key (Today, date1, date2,
        // current, target) with the given string, so these keys must match the text inside the
        // animation files.
        TextDelegate textDelegate = new TextDelegate(weightAnimation);
        if (totalWeeks > 0) {
            textDelegate.setText("Today", getString(R.string.today));
            SimpleDateFormat format = new SimpleDateFormat(DateFormatHelper.getDatePattern(LanguageManager.getLocale()), LanguageManager.getLocale());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // totalWeeks now holds days; date1 falls halfway and date2 at the full span from
            // today. Example: 3 weeks gives 21 days, so date1 is 10 days out (integer halving) and
            // date2 is 21 days out.
            totalWeeks *= 7;
            calendar.add(Calendar.DAY_OF_YEAR, totalWeeks / 2);
            textDelegate.setText("date1", format.format(calendar.getTimeInMillis()));
            // The calendar is reset to now so that date2 counts from today, not from date1.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.DAY_OF_YEAR, totalWeeks);
            textDelegate.setText("date2", format.format(calendar.getTimeInMillis()));
        } else {
            textDelegate.setText("Today", "");
            textDelegate.setText("date1", "");
            textDelegate.setText("date2", "");
        }
        textDelegate.setText("current", formatWeight(weightUnit, weightLb));
        textDelegate.setText("target", formatWeight(weightUnit, targetWeightLb));
        weightAnimation.setTextDelegate(textDelegate);

        loadingLayout = findViewById(R.id.ll_loading_root);
        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views underneath during loading.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Loading sequence: every control is hidden and the list is made visible and jumped to its
        // end after 500 ms. A 6-second 0-to-100 animation then drives the circle and the percent
        // text while the tip changes at 2 and 4 seconds. When the animation ends it calls
        // revealContent.
        if (showLoading) {
            if (fromNewUser) {
                EventTracker.logEvent(this, "newuser1_pass", "show_15");
                if (isTestGroup1) {
                    EventTracker.logEvent(this, "newuser1_pass_test1", "show_15");
                } else if (isTestGroup2) {
                    EventTracker.logEvent(this, "newuser1_pass_test2", "show_15");
                }
            }

            backButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            buyButtonContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                }
            }, 500);
            buyLayout.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 100);
            valueAnimator.setDuration(6000);
            // Over the 6000 ms the shown percent reaches 40 at 1.5 s, 50 at 3 s, 70 at 3.75 s, 80
            // at 5.25 s and 100 at the end, with slow stretches in between.
            valueAnimator.setInterpolator(new GoProActivity.PiecewiseInterpolator(1.0f));
            valueAnimator.start();

            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipText.setText(getString(R.string.select_best_training));
                }
            }, 2000);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipText.setText(getString(R.string.prepar_for_you));
                }
            }, 4000);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The animated value runs from 0 to 100 and the circle takes a fraction: 42.7
                    // becomes 0.427, while the text shows 42% after truncation.
                    float percent = (float) valueAnimator.getAnimatedValue();
                    progressCircle.setSmoothPercent(percent / 100);
                    progressText.setText((int) percent + "%");
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Only the end of the animation matters; the three other callbacks are empty.
                    revealContent(from);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            revealContent(from);
        }


    }

    @Override
    public String getScreenName() {
        return "GoProActivity";
    }

    /**
     * Interpolator for the loading progress that alternates fast and slow stretches, so the
     * percentage appears to stall twice.
     */
    public class PiecewiseInterpolator implements Interpolator {

        private float initialValue;

        public PiecewiseInterpolator(float initialValue) {
            this.initialValue = initialValue;
        }

        /**
         * Slopes alternate between 1.6 and 0.4 over five segments that meet at 0.25→0.4, 0.5→0.5,
         * 0.625→0.7 and 0.875→0.8 and end at 1.0, so the output is continuous and never goes
         * backward.
         */
        @Override
        public float getInterpolation(float input) {
            // 根据input的不同范围来决定插值器的不同阶段
            if (input < 0.25f) {
                // 第一阶段：线性增加
                return 1.6f * input;
            } else if (input < 0.5f) {
                // 第二阶段：缓慢增加
                return 0.4f * input + 0.3f;
            } else if (input < 0.625f) {
                // 第三阶段：线性增加
                return 1.6f * input - 0.3f;
            } else if (input < 0.875f) {
                // 第四阶段：缓慢增加
                return 0.4f * input + 0.45f;
            } else {
                // 第五阶段：线性增加
                return 1.6f * input - 0.6f;
            }
        }
    }
}
