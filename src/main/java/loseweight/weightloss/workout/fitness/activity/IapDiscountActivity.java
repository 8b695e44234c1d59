/*
 * Shows a discounted yearly-subscription offer with a countdown that runs to 24 hours after a
 * stored timestamp. setupViews reads that timestamp, sizes the image, fills in localized title,
 * discount and price texts, and wires the subscribe button to a BillingManager purchase. Last of
 * all it calls startCountdown, which needs both startTime and countdownView to be set already.
 * Each tick is a handler message whose obj is the remaining seconds. handleMessage passes that
 * value to updateCountdown, which redraws the clock and queues the next message. The activity
 * finishes when the count reaches zero or the offer is outside its window.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import j8.Logger;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import g8.LocaleManager;

import java.util.Locale;

import app.workout2.UiPrefs;

import gi.ClickListener;

import loseweight.weightloss.workout.fitness.R;

import app.workout2.FontManager;
import app.workout2.PlanManager;
import app.workout2.PrefsStore;
import app.workout2.RemoteConfig;
import app.workout2.RemoveAdsBilling;
import app.workout2.ScreenUtils;
import app.workout2.StatusBarUtils;
import app.workout2.UserPrefs;

import com.android.billingclient.api.Purchase;

import java.util.List;

import y3.BillingCallback;
import y3.BillingManager;

import a4.BillingException;

public class IapDiscountActivity extends BaseActivity {

    private long startTime;
    /**
     * A final field with a constant initializer is a compile-time constant, which is why it can be
     * used as the case label in handleMessage.
     */
    private final int reservedCode = 0;
    private TextView countdownView;

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that builds
     * the activity, and its ticks run on that thread.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case reservedCode:
                    // obj holds an autoboxed Long produced by second - 1, so this cast unboxes it.
                    long second = (long) msg.obj;
                    // When the value reaches zero the clock is not redrawn and the activity
                    // closes. A message carrying 1 shows 00:00:01 and queues 0, and the next tick
                    // finishes.
                    if (second > 0) {
                        updateCountdown(second, true);
                    } else {
                        timerHandler.removeMessages(reservedCode);
                        finish();
                    }
                    break;
            }
        }
    };

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IapDiscountActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_iap_discount;
    }

    @Override
    public void setupData() {

    }

    @Override
    public void setupViews() {
        // Must be read before startCountdown runs at the end of this method, because the remaining
        // time is measured from it.
        startTime = PrefsStore.INSTANCE.getLatestTimestamp(this);
        //根据屏幕高宽得到图片
        View imageContainer = findViewById(R.id.fl_image_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();
        // The height stays at 90% of the screen, and the width is capped so that height divided by
        // width is at least 1.885. For example, with a width of 1000 after the margin and a height
        // of 1728, 1000 × 1.885 = 1885 > 1728, so the width becomes 1728 / 1.885 ≈ 916.
        int w = ScreenUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.subs_img_hor_margin);
        int h = (int) (ScreenUtils.getScreenHeight(this) * 0.9f);
        if (w * 1.885f > h) {
            w = (int) (h / 1.885f);
        }
        params.width = w;
        params.height = h;
        imageContainer.setLayoutParams(params);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String lang = LocaleManager.INSTANCE.getLocale().getLanguage().toLowerCase();
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setTypeface(FontManager.getInstance().getAssetFontJ(this));
        // Uses the possibly reduced width w, so the title never reaches wider than the image
        // container minus the margin.
        titleView.setMaxWidth(w - getResources().getDimensionPixelSize(R.dimen.activity_v_margin));
        titleView.setText(getString(R.string.wo_ad_up_to).toUpperCase());

        // For these languages the title stretches to the full parent width instead of keeping the
        // width set in the layout.
        if(lang.equals("es")||lang.equals("pl")||lang.equals("in")||lang.equals("vi")||lang.equals("pt")||lang.equals("sv")){
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            params2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            titleView.setLayoutParams(params2);
        }

        TextView discountView = findViewById(R.id.tv_discount);
        // Only the position of the line break in the argument changes: after "25%" for this list,
        // before it for zh and in, and no break for any other language. vi also gets font padding
        // turned on.
        if (lang.equals("en") || lang.equals("ar") || lang.equals("da") || lang.equals("de") || lang.equals("es") || lang.equals("fa") || lang.equals("it") || lang.equals("ja") || lang.equals("ko") || lang.equals("nl") || lang.equals("pl") || lang.equals("pt") || lang.equals("sv") || lang.equals("tr")) {
            discountView.setText(getString(R.string.wo_ad_get_premium_subs_title, "25%\n").toUpperCase());
        } else if (lang.equals("zh") || lang.equals("in")) {
            discountView.setText(getString(R.string.wo_ad_get_premium_subs_title, "\n25%").toUpperCase());
        } else if (lang.equals("vi")) {
            discountView.setText(getString(R.string.wo_ad_get_premium_subs_title, "\n25%").toUpperCase());
            discountView.setIncludeFontPadding(true);
        } else {
            discountView.setText(getString(R.string.wo_ad_get_premium_subs_title, "25%").toUpperCase());
        }
        discountView.setTypeface(FontManager.getInstance().getAssetFontD(this));
        // The gradient is applied after layout. The listener removes itself, so this happens only
        // on the first layout pass.
        discountView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                UiPrefs.applyGradientText(discountView, new int[]{0xFF510C7B, 0xFF100D8A});
                discountView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        TextView priceView = findViewById(R.id.tv_price);
        priceView.setTypeface(FontManager.getInstance().getAssetFontJ(this));
        String priceRegex = "\\d+\\.?\\d*";
        // Every digit run in the formatted price is replaced by the weekly amount. For example,
        // "$19.99" becomes "$0.38" when the weekly amount is 0.38.
        String priceTag = RemoveAdsBilling.getSpecialYearlyPrice().replaceAll(priceRegex, String.valueOf(RemoveAdsBilling.getSpecialYearlyWeeklyAmount()));
        String content = getString(R.string.wo_bot_before_close_text, priceTag);
        // The coloured and resized span covers the first occurrence of the price tag inside the
        // formatted sentence.
        int start = content.indexOf(priceTag);
        int end = start + priceTag.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(0xFFF42C74), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first matching condition wins: whole text longer than 18 chars, then a small screen,
        // then a price tag longer than 5 chars. Otherwise plan_29 is used.
        if (content.length() > 18) {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.plan_2), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (ScreenUtils.isSmallScreen(this)) {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.plan_7), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (priceTag.length() > 5) {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.plan_13), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.plan_29), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The TypefaceSpan constructor that takes a Typeface exists only from API 28. On older
        // versions the price keeps the view's own typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(new TypefaceSpan(FontManager.getInstance().getAssetFontD(this)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        priceView.setText(spannableString);

        TextView termView = findViewById(R.id.tv_term);
        termView.setTypeface(FontManager.getInstance().getAssetFontJ(this));
        String price = RemoveAdsBilling.getSpecialYearlyPrice();
        // Shows the full special yearly price per year, unlike the weekly figure placed in
        // tv_price.
        termView.setText(String.format("%s / %s", price, getString(R.string.af_year)));

        TextView onlyView = findViewById(R.id.tv_only);
        onlyView.setTypeface(FontManager.getInstance().getAssetFontJ(this));

        TextView priceViewTh = findViewById(R.id.tv_price_th);
        priceViewTh.setTypeface(FontManager.getInstance().getAssetFontJ(this));
        // setFlags replaces every paint flag with these two, so the original yearly price is drawn
        // struck through and anti-aliased.
        priceViewTh.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        priceViewTh.setText(RemoveAdsBilling.getYearlyPrice(this));

        TextView weeklyView = findViewById(R.id.tv_today_price);
        weeklyView.setTypeface(FontManager.getInstance().getAssetFontJ(this));

        // On small screens, or when the price string is longer than 8 characters (for example
        // "US$129.99"), all four rows switch to one smaller pixel size.
        if (ScreenUtils.isSmallScreen(this) || price.length() > 8) {
            int textSize = getResources().getDimensionPixelSize(R.dimen.plan_hor_padding);
            termView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            onlyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            priceViewTh.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            weeklyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        countdownView = findViewById(R.id.tv_countdown);
        countdownView.setTypeface(FontManager.getInstance().getAssetFontF(this));

        TextView hintView = findViewById(R.id.tv_hint);
        hintView.setTypeface(FontManager.getInstance().getAssetFontE(this));

        findViewById(R.id.tv_subscribe).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // When billing is not ready, an error dialog is shown and no purchase is
                // started.
                if (!RemoveAdsBilling.hasRemoveAds) {
                    AlertDialog.Builder builder = new ThemedAlertDialog.Builder(IapDiscountActivity.this);
                    builder.setMessage(getString(R.string.small_network_error));
                    builder.setPositiveButton(getString(R.string.okay), null);
                    builder.show();
                    return;
                }
                Logger.log("makePurchase year");
                // Requests the product id "premium.yearly", and the results come back through the
                // callback below.
                BillingManager.Companion.getInstance().purchase(IapDiscountActivity.this, "premium.yearly", new BillingCallback() {

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadEnd() {
                    }

                    @Override
                    public void onInfo(String message) {
                    }

                    @Override
                    public void onPurchased(List<Purchase> purchases) {
                        // finish only marks the activity for closing, so the success report on the
                        // next line still runs.
                        finish();
                        RemoveAdsBilling.onPurchaseSuccess(IapDiscountActivity.this, 1, 13, PlanManager.getLevelDescription(13));
                    }

                    @Override
                    public void onError(BillingException error) {
                        Toast.makeText(IapDiscountActivity.this, IapDiscountActivity.this.getString(R.string.wo_not_logged_in_able_to_purchase), Toast.LENGTH_SHORT).show();
                        // Reports the failure with the same two numbers the success path passes.
                        RemoveAdsBilling.onPurchaseFailed(IapDiscountActivity.this, error, 1, 13);
                    }
                });
            }
        });
        startCountdown();
    }

    /**
     * Splits the seconds into hours, minutes and seconds. For example, 3725 gives hour 1, rest
     * 125, min 2 and sec 5, shown as "01:02:05". Locale.ENGLISH keeps the digits ASCII in every
     * locale. With restart, any pending tick is removed before one is queued for second - 1 a
     * second later, so there is never more than one tick chain.
     */
    private void updateCountdown(long second, boolean restart) {
        long hour = second / 60 / 60;
        long rest = second - hour * 60 * 60;
        long min = rest / 60;
        long sec = rest - min * 60;
        countdownView.setText(String.format(Locale.ENGLISH, "%02d", hour) + ":" + String.format(Locale.ENGLISH, "%02d", min) + ":" + String.format(Locale.ENGLISH, "%02d", sec));
        if (restart) {
            timerHandler.removeMessages(reservedCode);
            Message message = Message.obtain();
            message.what = reservedCode;
            message.obj = second - 1;
            timerHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * The offer shows only when the remote flag is on, the user has not bought pro, and startTime
     * lies strictly between 0 and 24 hours in the past. Otherwise the activity closes at once.
     */
    private void startCountdown() {
        long now = System.currentTimeMillis();
        long duration = now - startTime;
        // 24 hours in milliseconds
        if (RemoteConfig.isMainIapDiscount90Shown(this) && !UserPrefs.hasBoughtPro(this) && duration > 0 && duration < 86400000L) {
            //把毫秒换算成秒
            long remainingTime = 86400000L - duration;
            // Here restart is false because the first tick is scheduled with its own delay. For
            // example, with duration 3,600,500 ms the remaining time is 82,799,500 ms and second
            // is 82,799 (shown as 22:59:59). The next tick, carrying 82,798, fires after the
            // leftover 500 ms, so later ticks fall on whole seconds.
            long second = remainingTime / 1000;
            //initial display countdown
            updateCountdown(second, false);
            //schedule next countdown
            Message message = Message.obtain();
            message.what = reservedCode;
            message.obj = second - 1L;
            timerHandler.removeMessages(reservedCode);
            timerHandler.sendMessageDelayed(message, remainingTime - second * 1000L);
        } else {
            finish();
        }
    }

    @Override
    public String getScreenName() {
        return "IapDiscountActivity";
    }

    @Override
    public void setupListeners() {
        // ARGB value: alpha 0xB2 (178 of 255, about 70% opaque) over black, used for the status
        // bar.
        int color = 0xB2000000;
        StatusBarUtils.applyStatusBarColor(this, color, true);
    }
}
