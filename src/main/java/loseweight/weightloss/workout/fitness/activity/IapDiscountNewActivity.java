/*
 * Shows a one-hour discount offer for the yearly plan and starts its purchase. Setup sizes the
 * offer card from the screen and language, fills the price, crossed-out price and discount labels,
 * and wires the close and continue buttons. The continue path sends a purchase request to
 * BillingManager with a PurchaseCallback, which closes this screen on success. On every resume,
 * startCountdown measures how long ago the stored start time was and either runs a one-second
 * countdown on a main-thread handler or finishes the screen. onStop and onDestroy cancel the
 * pending tick, so setupData must have created the handler before any of them runs.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import g8.LocaleManager;

import gi.ClickListener;

import app.recipes.EdgeToEdgeHelper;

import im.StringDecoder;

import j8.Logger;

import java.util.Arrays;
import java.util.Locale;

import jm.TextEffects;
import jm.TypefaceSpanFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.workout2.AccountStore;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.InstallationGate;
import app.workout2.PrefsStore;
import app.workout2.RemoteConfig;
import app.workout2.RemoveAdsBilling;
import app.workout2.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;


import wj.NetworkUtils;

import app.workout4.DeviceType;

import y3.BillingManager;

/**
 * Each view field may be null if findViewById finds no match, and every use below checks for null
 * before touching it.
 */
public final class IapDiscountNewActivity extends BaseActivity {

    /**
     * Intent extra keys that onCreate reads back for the source label and the trial flag.
     */
    public static final String EXTRA_SOURCE = StringDecoder.a("", "");
    public static final String EXTRA_SHOW_DISCOUNT = StringDecoder.a("", "");
    /**
     * Shared launcher instance that builds and sends the intent for this screen.
     */
    public static final IapDiscountNewActivity.Launcher launcher = new IapDiscountNewActivity.Launcher((DefaultConstructorMarker) null);

    /**
     * Becomes an empty string when the intent carries no source.
     */
    private String source = "";
    /**
     * Package-visible so PurchaseCallback can read it; when true, back, close, continue and a
     * successful purchase each log an event chosen by the user's group.
     */
    boolean showTrial = false;
    /**
     * Replaced in onCreate by the remote-config check; it decides whether the per-period price
     * line is hidden and which text the action button shows.
     */
    private boolean isEligible = true;

    /**
     * View references filled once in setupData and used by setupViews and the countdown.
     */
    private View containerView;
    private TextView titleText;
    private TextView primaryPriceText;
    private TextView secondaryPriceText;
    private TextView tertiaryPriceText;
    private TextView quaternaryPriceText;
    private View layoutA;
    private View layoutB;
    private TextView pricePeriodText;
    private TextView strikethroughText;
    private TextView labelText;
    private TextView countdownText;
    private TextView actionText;

    /**
     * Main-thread handler created in setupData; countdownTask is posted on it once per second.
     */
    private Handler handler4;
    /**
     * Start of the offer window in epoch milliseconds, loaded from PrefsStore in setupData.
     */
    private long startTime3 = 0;
    /**
     * Seconds left in the offer; startCountdown sets it and each tick lowers it by one.
     */
    private long remainingSeconds = 0;

    /**
     * Each run removes one second and redraws while the count is still zero or more. Starting from
     * 2, the runs draw 1, then 0, and the third run takes it to -1 and stops rescheduling;
     * reaching zero does not close the screen, the next resume does.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            --remainingSeconds;
            if (remainingSeconds >= 0) {
                updateCountdownText(remainingSeconds);
                Handler current = handler4;
                Handler h = current;
                if (current == null) {
                    // Kotlin's guard for an unset late-initialised property: it throws if
                    // setupData has not created the handler yet.
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.a("", ""));
                    h = null;
                }

                // The task reposts itself, so a single post keeps the chain going until it is
                // removed or the count drops below zero.
                h.postDelayed((Runnable) this, 1000L);
            } else {
                Handler current = handler4;
                Handler h = current;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.a("", ""));
                    h = null;
                }

                // The count is negative, so any queued copy of this task is cleared and the chain
                // ends.
                h.removeCallbacks((Runnable) this);
            }

        }
    };

    @Override
    public void setupListeners() {
        // Colours the status bar with a packed ARGB colour value.
        StatusBarUtils.applyStatusBarColor(this, -1308622848, true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The extras and the eligibility flag are stored before super.onCreate, so these fields
        // are set before anything that call triggers.
        String sourceExtra = getIntent().getStringExtra(EXTRA_SOURCE);
        this.source = sourceExtra == null ? "" : sourceExtra;
        // The field's current value, false, is the default when the flag extra is absent.
        this.showTrial = getIntent().getBooleanExtra(EXTRA_SHOW_DISCOUNT, this.showTrial);
        this.isEligible = RemoteConfig.isDiscountEligible(this);
        super.onCreate(bundle);
        if (this.showTrial) {
            // One of two event pairs is logged, depending on whether the user's group equals one
            // group string; onBackPressed, both button handlers and PurchaseCallback use the same
            // pattern.
            if (AccountStore.getUserGroup(this).equals(StringDecoder.a("", ""))) {
                CodeLabels.logAndNotify(this, StringDecoder.a("", ""), StringDecoder.a("", ""));
            } else {
                CodeLabels.logAndNotify(this, StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged after the back press has been passed to the base class.
        super.onBackPressed();
        if (this.showTrial) {
            if (AccountStore.getUserGroup(this).equals(StringDecoder.a("", ""))) {
                CodeLabels.logAndNotify(this, StringDecoder.a("", ""), StringDecoder.a("", ""));
            } else {
                CodeLabels.logAndNotify(this, StringDecoder.a("", ""), StringDecoder.a("", ""));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the remaining time is recomputed from the wall clock instead of
        // continuing a stale count.
        this.startCountdown();
    }

    // The offer stays open for one hour after the stored start time.
    private void startCountdown() {
        // Example: ten minutes after the start, passedTime is 600000, timeLeft is 3000000 ms and
        // remainingSeconds is 3000, which the countdown draws as 0 hours, 50 minutes and 0
        // seconds.
        long currentTime = System.currentTimeMillis();
        long passedTime = currentTime - this.startTime3;
        // All must hold: at least one of the two offer flags is on, pro has not been bought, and
        // the start lies in the past by less than an hour. A start time equal to now or later
        // fails, and a stored start of 0 gives a passed time far above an hour.
        if ((RemoteConfig.isMainIapDiscount90Shown(this) || InstallationGate.INSTANCE.isDiscountEnabled(this)) && !UserPrefs.hasBoughtPro(this) && passedTime > 0L && passedTime < (long) 3600000) {
            long timeLeft = 3600000L - passedTime;
            // Integer division drops any partial second, so 2999999 ms left gives 2999.
            this.remainingSeconds = timeLeft / (long) 1000;
            this.updateCountdownText(this.remainingSeconds);
            Handler current = this.handler4;
            Handler h = current;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.a("", ""));
                h = null;
            }

            // Clearing first keeps a single tick chain when onResume runs again while a tick is
            // still queued.
            h.removeCallbacks(this.countdownTask);
            current = this.handler4;
            h = current;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.a("", ""));
                h = null;
            }

            h.postDelayed(this.countdownTask, 1000L);
        } else {
            // Outside the window, or when the offer does not apply, the screen closes at once.
            this.finish();
        }

    }

    /**
     * Splits a second count into hours, minutes and seconds; 3725 gives 1 hour, 2 minutes and 5
     * seconds. Each part is formatted with the English locale, so the digits do not follow the
     * device locale, and the parts are joined with colons. Nothing is drawn when the countdown
     * view is null.
     */
    private void updateCountdownText(long seconds) {
        long hours = seconds / (long) 60 / (long) 60;
        long minutes = (seconds - hours * (long) 60 * (long) 60) / (long) 60;
        // This local shadows the field of the same name; only the local is used here.
        long remainingSeconds = seconds - hours * (long) 60 * (long) 60 - minutes * (long) 60;
        TextView textView = this.countdownText;
        if (textView != null) {
            Locale locale = Locale.ENGLISH;
            String pattern = StringDecoder.a("", "");
            Object[] args = new Object[]{hours};
            String format = String.format(locale, pattern, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, StringDecoder.a("", ""));
            locale = Locale.ENGLISH;
            pattern = StringDecoder.a("", "");
            args = new Object[]{minutes};
            String format2 = String.format(locale, pattern, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format2, StringDecoder.a("", ""));
            locale = Locale.ENGLISH;
            pattern = StringDecoder.a("", "");
            args = new Object[]{remainingSeconds};
            String format3 = String.format(locale, pattern, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format3, StringDecoder.a("", ""));
            textView.setText(format + ":" + format2 + ":" + format3);
        }

    }

    @Override
    protected void onDestroy() {
        // The pending tick is cancelled before the base class tears down, so it cannot run against
        // a destroyed screen.
        Handler current = this.handler4;
        Handler h = current;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.a("", ""));
            h = null;
        }

        h.removeCallbacks(this.countdownTask);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Pauses the countdown while the screen is hidden; onResume restarts it from the stored
        // start time.
        super.onStop();
        Handler current = this.handler4;
        Handler h = current;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.a("", ""));
            h = null;
        }

        h.removeCallbacks(this.countdownTask);
    }

    @Override
    public void setupData() {
        EdgeToEdgeHelper.enableEdgeToEdge(this, false, false, true);
        // The handler must exist before onResume, because startCountdown, onStop and onDestroy all
        // use it.
        this.handler4 = new Handler(Looper.getMainLooper());
        this.startTime3 = PrefsStore.INSTANCE.getLatestTimestamp(this);
        this.containerView = this.findViewById(2131362455);
        this.titleText = (TextView) this.findViewById(2131362477);
        this.primaryPriceText = (TextView) this.findViewById(2131362467);
        this.secondaryPriceText = (TextView) this.findViewById(2131362469);
        this.tertiaryPriceText = (TextView) this.findViewById(2131362468);
        this.quaternaryPriceText = (TextView) this.findViewById(2131362470);
        this.layoutA = this.findViewById(2131362466);
        this.layoutB = this.findViewById(2131362465);
        this.pricePeriodText = (TextView) this.findViewById(2131362458);
        this.strikethroughText = (TextView) this.findViewById(2131362459);
        this.labelText = (TextView) this.findViewById(2131362475);
        this.countdownText = (TextView) this.findViewById(2131362457);
        this.actionText = (TextView) this.findViewById(2131362456);
        // Params are null when the container is missing; the size is then still computed but never
        // applied.
        View container = this.containerView;
        ViewGroup.LayoutParams params;
        if (container != null) {
            params = container.getLayoutParams();
        } else {
            params = null;
        }

        int natureW = ScreenUtils.getScreenWidth(this);
        int margin = this.getResources().getDimensionPixelSize(2131165866);
        // Available width is the screen width minus a margin dimension.
        int req_W = natureW - margin;
        int natureH = ScreenUtils.getScreenHeight(this);
        String language = LocaleManager.INSTANCE.getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, StringDecoder.a("", ""));
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, StringDecoder.a("", ""));
        // The language code is lowercased before comparison; getLayoutId applies the same
        // two-language test, so the sizing here matches the layout chosen there.
        String lang = language.toLowerCase(defaultLocale);
        Intrinsics.checkNotNullExpressionValue(lang, StringDecoder.a("", ""));
        // The container's height is a share of the screen; its width is limited by the layout's aspect ratio.
        float ratio;
        // Languages other than the two matched here get the larger ratio and a larger share of the
        // height; tablets take a larger share in both branches.
        if (!Intrinsics.areEqual(lang, StringDecoder.a("", "")) && !Intrinsics.areEqual(lang, StringDecoder.a("", ""))) {
            ratio = 1.7755102F;
            natureH = (int) ((float) natureH * 0.75F);
            if (DeviceType.INSTANCE.isTablet(this)) {
                natureH = (int) ((float) ScreenUtils.getScreenHeight(this) * 0.84F);
            }
        } else {
            ratio = 1.3177843F;
            natureH = (int) ((float) natureH * 0.6F);
            if (DeviceType.INSTANCE.isTablet(this)) {
                natureH = (int) ((float) ScreenUtils.getScreenHeight(this) * 0.8F);
            }
        }

        // Example for the first branch on a phone: width 1080, margin 40 and height 2000 give
        // req_W 1040 and natureH 1500; 1040 × 1.7755102 ≈ 1847 exceeds 1500, so req_W becomes 1500
        // / 1.7755102 ≈ 844.
        if ((float) req_W * ratio > (float) natureH) {
            req_W = (int) ((float) natureH / ratio);
        }

        if (params != null) {
            // The height always keeps its screen share; only the width is narrowed to hold the
            // ratio.
            params.width = req_W;
            params.height = natureH;
        }

        TextView title = this.titleText;
        if (title != null) {
            title.setTypeface(FontCache.getInstance().getAssetFontI(this));
            margin = title.getResources().getDimensionPixelSize(2131165960);
            // The title's maximum width is the card width minus a padding dimension, so it wraps
            // inside the card.
            int maxWidth = req_W - margin;
            TextView titleView = this.titleText;
            if (titleView != null) {
                titleView.setMaxWidth(maxWidth);
            }
        }

    }

    @Override
    public int getLayoutId() {
        // The two languages matched here get the second layout resource; every other language gets
        // the first.
        String language = LocaleManager.INSTANCE.getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, StringDecoder.a("", ""));
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, StringDecoder.a("", ""));
        String lang = language.toLowerCase(defaultLocale);
        Intrinsics.checkNotNullExpressionValue(lang, StringDecoder.a("", ""));
        return !Intrinsics.areEqual(lang, StringDecoder.a("", "")) && !Intrinsics.areEqual(lang, StringDecoder.a("", "")) ? 2131558440 : 2131558441;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.a("", "");
    }

    @Override
    public void setupViews() {
        // Fills texts, fonts and effects into the views bound in setupData, then wires the close
        // and continue buttons; it reads isEligible and showTrial, which onCreate sets.
        TextView textView = this.pricePeriodText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontK(this));
        }

        textView = this.strikethroughText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontI(this));
        }

        textView = this.labelText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontF(this));
        }

        textView = this.labelText;
        if (textView != null) {
            String label = this.getString(2131952609);
            Intrinsics.checkNotNullExpressionValue(label, StringDecoder.a("", ""));
            // This label is uppercased with the app's chosen locale, while the discount text below
            // uses the device default locale.
            String upperLabel = label.toUpperCase(LocaleManager.INSTANCE.getLocale());
            Intrinsics.checkNotNullExpressionValue(upperLabel, StringDecoder.a("", ""));
            textView.setText(upperLabel);
        }

        String price = RemoveAdsBilling.getSpecialYearlyWeeklyPrice();
        String priceText = this.getString(2131952091, price);
        Intrinsics.checkNotNullExpressionValue(priceText, StringDecoder.a("", ""));
        // checkNotNull throws if the billing helper returned no price.
        Intrinsics.checkNotNull(price);
        // The price is located inside the formatted sentence so that only its range is coloured,
        // resized and given a typeface.
        int priceStartIndex = priceText.indexOf(price);
        int priceEndIndex = price.length() + priceStartIndex;
        SpannableString spannableString = new SpannableString(priceText);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // range is not styled.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.a("", ""))), priceStartIndex, priceEndIndex, 33);
        // Price text size depends on the message length and the screen size.
        if (priceText.length() > 18) {
            // The order of the tests matters: a message over 18 characters gets this size even on
            // a small screen, while a 12-character message on a normal screen falls to the third
            // size.
            spannableString.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(2131166825), false), priceStartIndex, priceEndIndex, 33);
        } else if (ScreenUtils.isSmallScreen(this)) {
            spannableString.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(2131166832), false), priceStartIndex, priceEndIndex, 33);
        } else if (priceText.length() > 5) {
            spannableString.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(2131166838), false), priceStartIndex, priceEndIndex, 33);
        } else {
            // Only a message of at most 5 characters on a normal screen reaches this size.
            spannableString.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(2131166854), false), priceStartIndex, priceEndIndex, 33);
        }

        // The price typeface span is applied only on API 28 and later.
        if (Build.VERSION.SDK_INT >= 28) {
            TextEffects.prepare();
            spannableString.setSpan(TypefaceSpanFactory.create(FontCache.getInstance().getAssetFontE(this)), priceStartIndex, priceEndIndex, 33);
        }

        textView = this.pricePeriodText;
        if (textView != null) {
            textView.setText(spannableString);
        }

        View periodView = this.pricePeriodText;
        if (periodView != null) {
            // Eligible users get this line as INVISIBLE (4), which still keeps its space in the
            // layout; other users see it.
            periodView.setVisibility(this.isEligible ? 4 : 0);
        }

        StrikethroughSpan strikethroughSpan70 = new StrikethroughSpan();
        String oriPrice = RemoveAdsBilling.getSpecialYearlyPrice();
        String currencyPrice = RemoveAdsBilling.getYearlyPrice(this);
        // When there is no network and the installation gate asks for it, both prices are replaced
        // by fixed strings.
        if (!NetworkUtils.isConnected() && InstallationGate.INSTANCE.useFallbackPrice(this)) {
            currencyPrice = StringDecoder.a("", "");
            oriPrice = StringDecoder.a("", "");
        }

        Object[] originalArgs = new Object[2];
        originalArgs[0] = oriPrice;
        // The message combines the offer price with the formatted regular yearly price, and only
        // the regular part is struck through; indexOf takes its first occurrence in the message.
        String crossedPrice = this.getString(2131952016, currencyPrice);
        originalArgs[1] = crossedPrice;
        Intrinsics.checkNotNullExpressionValue(crossedPrice, StringDecoder.a("", ""));
        String originalPriceText = this.getString(2131952089, originalArgs);
        Intrinsics.checkNotNullExpressionValue(originalPriceText, StringDecoder.a("", ""));
        int originalPriceStartIndex = originalPriceText.indexOf(crossedPrice);
        int originalPriceEndIndex = crossedPrice.length() + originalPriceStartIndex;
        SpannableString strikethroughPriceString = new SpannableString(originalPriceText);
        strikethroughPriceString.setSpan(strikethroughSpan70, originalPriceStartIndex, originalPriceEndIndex, 33);
        textView = this.strikethroughText;
        if (textView != null) {
            textView.setText(strikethroughPriceString);
        }

        // The discount label is formatted with an empty argument, or with a single space for one
        // matched language, and then uppercased with the device default locale.
        String discountText = this.getString(2131952384, "");
        Intrinsics.checkNotNullExpressionValue(discountText, StringDecoder.a("", ""));
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, StringDecoder.a("", ""));
        String priceA = discountText.toUpperCase(defaultLocale);
        Intrinsics.checkNotNullExpressionValue(priceA, StringDecoder.a("", ""));
        LocaleManager localeManager = LocaleManager.INSTANCE;
        String language = localeManager.getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, StringDecoder.a("", ""));
        Locale languageLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(languageLocale, StringDecoder.a("", ""));
        String lang = language.toLowerCase(languageLocale);
        Intrinsics.checkNotNullExpressionValue(lang, StringDecoder.a("", ""));
        if (Intrinsics.areEqual(lang, StringDecoder.a("", ""))) {
            String spacedText = this.getString(2131952384, " ");
            Intrinsics.checkNotNullExpressionValue(spacedText, StringDecoder.a("", ""));
            Locale upperLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(upperLocale, StringDecoder.a("", ""));
            priceA = spacedText.toUpperCase(upperLocale);
            Intrinsics.checkNotNullExpressionValue(priceA, StringDecoder.a("", ""));
        }

        // All four price views show the same label and differ only in effects: the first and third
        // get a gradient, the second and fourth a shadow.
        textView = this.primaryPriceText;
        if (textView != null) {
            textView.setText(priceA);
        }

        textView = this.secondaryPriceText;
        if (textView != null) {
            textView.setText(priceA);
        }

        textView = this.tertiaryPriceText;
        if (textView != null) {
            textView.setText(priceA);
        }

        textView = this.quaternaryPriceText;
        if (textView != null) {
            textView.setText(priceA);
        }

        textView = this.primaryPriceText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontH(this));
        }

        textView = this.secondaryPriceText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontH(this));
        }

        textView = this.tertiaryPriceText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontH(this));
        }

        textView = this.quaternaryPriceText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontH(this));
        }

        // Tablets use a smaller horizontal shadow offset, 1.8 dp instead of 4 dp; the vertical
        // offset is 4 dp on every device.
        float offset = DeviceType.INSTANCE.isTablet(this) ? ScreenUtils.dpToPx(this, 1.8F) : ScreenUtils.dpToPx(this, 4.0F);
        textView = this.secondaryPriceText;
        if (textView != null) {
            textView.setShadowLayer(1.5F, offset, ScreenUtils.dpToPx(this, 4.0F), Color.parseColor(StringDecoder.a("", "")));
        }

        textView = this.quaternaryPriceText;
        if (textView != null) {
            textView.setShadowLayer(1.5F, offset, ScreenUtils.dpToPx(this, 4.0F), Color.parseColor(StringDecoder.a("", "")));
        }

        String layoutLanguage = localeManager.getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(layoutLanguage, StringDecoder.a("", ""));
        Locale layoutLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(layoutLocale, StringDecoder.a("", ""));
        String layoutLang = layoutLanguage.toLowerCase(layoutLocale);
        Intrinsics.checkNotNullExpressionValue(layoutLang, StringDecoder.a("", ""));
        // A few languages show the second layout variant; all others show the first.
        boolean useLayoutB;
        // The hash code only picks a candidate case and equals confirms it, because different
        // strings can share a hash; any language that is not matched keeps layoutA.
        switch (layoutLang.hashCode()) {
            case 3355:
                useLayoutB = layoutLang.equals(StringDecoder.a("", ""));
                break;
            case 3365:
                useLayoutB = layoutLang.equals(StringDecoder.a("", ""));
                break;
            case 3763:
                useLayoutB = layoutLang.equals(StringDecoder.a("", ""));
                break;
            case 3886:
                useLayoutB = layoutLang.equals(StringDecoder.a("", ""));
                break;
            default:
                useLayoutB = false;
                break;
        }

        View layout = this.layoutA;
        if (layout != null) {
            // GONE (8) removes the unused variant from the layout entirely, and VISIBLE (0) shows
            // the other one.
            layout.setVisibility(useLayoutB ? 8 : 0);
        }

        layout = this.layoutB;
        if (layout != null) {
            layout.setVisibility(useLayoutB ? 0 : 8);
        }

        View primaryView = this.primaryPriceText;
        if (primaryView != null) {
            // Deferred with post so the gradient is built from the view's width after layout;
            // before layout, getWidth returns zero.
            primaryView.post(() -> applyGradientPrimaryRunnable$lambda$8(this));
        }

        View tertiaryView = this.tertiaryPriceText;
        if (tertiaryView != null) {
            tertiaryView.post(() -> applyGradientTertiaryRunnable$lambda$9(this));
        }

        textView = this.countdownText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontG(this));
        }

        textView = this.actionText;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getAssetFontC(this));
        }

        textView = this.actionText;
        if (textView != null) {
            // Eligible users see the offer price in the button text; other users see a fixed
            // message.
            textView.setText(this.isEligible ? this.getString(2131952016, oriPrice) : this.getString(2131952085));
        }

        View closeButton = this.findViewById(2131362454);
        if (closeButton != null) {
            closeButton.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    // Logs the trial event when the screen was opened with the trial flag, then
                    // closes the screen in every case.
                    if (showTrial) {
                        if (AccountStore.getUserGroup(IapDiscountNewActivity.this).equals(StringDecoder.a("", ""))) {
                            CodeLabels.logAndNotify(IapDiscountNewActivity.this, StringDecoder.a("", ""), StringDecoder.a("", ""));
                        } else {
                            CodeLabels.logAndNotify(IapDiscountNewActivity.this, StringDecoder.a("", ""), StringDecoder.a("", ""));
                        }
                    }

                    IapDiscountNewActivity.this.finish();
                }
            });
        }

        View continueButton = this.findViewById(2131362456);
        if (continueButton != null) {
            continueButton.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    Intrinsics.checkNotNullParameter(view, StringDecoder.a("", ""));
                    if (showTrial) {
                        if (AccountStore.getUserGroup(IapDiscountNewActivity.this).equals(StringDecoder.a("", ""))) {
                            CodeLabels.logAndNotify(IapDiscountNewActivity.this, StringDecoder.a("", ""), StringDecoder.a("", ""));
                        } else {
                            CodeLabels.logAndNotify(IapDiscountNewActivity.this, StringDecoder.a("", ""), StringDecoder.a("", ""));
                        }
                    }

                    // When this flag is false, no purchase starts; a dialog opens instead, and its
                    // single positive button only dismisses it.
                    if (!RemoveAdsBilling.hasRemoveAds) {
                        AlertDialog.Builder builder = new ThemedAlertDialog.Builder(IapDiscountNewActivity.this);
                        builder.setMessage(IapDiscountNewActivity.this.getString(2131952542));
                        builder.setPositiveButton(IapDiscountNewActivity.this.getString(2131952627), null);
                        builder.show();
                        return;
                    }

                    Logger.log(StringDecoder.a("", ""));
                    // The result arrives in PurchaseCallback, which finishes this screen on
                    // success and shows a toast on error.
                    BillingManager.Companion.getInstance().purchase(IapDiscountNewActivity.this, StringDecoder.a("", ""), new PurchaseCallback(IapDiscountNewActivity.this));
                }
            });
        }
    }

    /**
     * Builds a horizontal gradient across the view's full width between two colours; CLAMP keeps
     * the end colours beyond that span, and invalidate redraws the text with the new shader.
     */
    private static final void applyGradientPrimaryRunnable$lambda$8(IapDiscountNewActivity activity) {
        View widthView = activity.primaryPriceText;
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, widthView != null ? widthView.getWidth() : 0.0F, 0.0F, Color.parseColor(StringDecoder.a("", "")), Color.parseColor(StringDecoder.a("", "")), Shader.TileMode.CLAMP);
        TextView textView = activity.primaryPriceText;
        if (textView != null) {
            Paint paint = textView.getPaint();
            if (paint != null) {
                paint.setShader(gradient);
            }
        }

        View view = activity.primaryPriceText;
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * Applies the same kind of gradient to the tertiary view, with its own pair of colours.
     */
    private static final void applyGradientTertiaryRunnable$lambda$9(IapDiscountNewActivity activity) {
        View widthView = activity.tertiaryPriceText;
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, widthView != null ? widthView.getWidth() : 0.0F, 0.0F, Color.parseColor(StringDecoder.a("", "")), Color.parseColor(StringDecoder.a("", "")), Shader.TileMode.CLAMP);
        TextView textView = activity.tertiaryPriceText;
        if (textView != null) {
            Paint paint = textView.getPaint();
            if (paint != null) {
                paint.setShader(gradient);
            }
        }

        View view = activity.tertiaryPriceText;
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * These static bridges give other classes read and write access to the countdown state;
     * access$tickCountdown only redraws and does not change remainingSeconds.
     */
    public static final long access$getRemainingSeconds$p(final IapDiscountNewActivity activity) {
        return activity.remainingSeconds;
    }

    public static final Handler access$getHandler4$p(final IapDiscountNewActivity activity) {
        return activity.handler4;
    }

    public static final void access$setRemainingSeconds$p(IapDiscountNewActivity activity, long seconds) {
        activity.remainingSeconds = seconds;
    }

    public static final void access$tickCountdown(IapDiscountNewActivity activity, long seconds) {
        activity.updateCountdownText(seconds);
    }

    /**
     * A stateless helper that puts the source and trial flag into the intent; start launches the
     * screen directly, and startForResult asks for a result under the given request code.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Activity activity, String source, boolean showTrial) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent(activity, IapDiscountNewActivity.class);
            intent.putExtra(StringDecoder.a("", ""), source);
            intent.putExtra(StringDecoder.a("", ""), showTrial);
            activity.startActivity(intent);
        }

        public final void startForResult(Activity activity, int requestCode, String source, boolean showTrial) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent(activity, IapDiscountNewActivity.class);
            intent.putExtra(StringDecoder.a("", ""), source);
            intent.putExtra(StringDecoder.a("", ""), showTrial);
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * The marker argument is ignored and the call goes to the private constructor; the static
         * field calls it with null.
         */
        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
