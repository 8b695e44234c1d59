/*
 * Displays a one-hour discount offer page with a live countdown, a highlighted discounted price
 * and a struck-through regular yearly price, and starts a purchase when the buy button is pressed.
 * setupData finds the views and sizes the card, setupViews fills in prices, fonts and click
 * handlers, and onResume starts the countdown, which closes the page at once if the offer window
 * is not open. The countdown is a Runnable on a main-looper Handler that reposts itself every
 * second while remainingSeconds, the value behind the timer views, stays non-negative. Purchase
 * results come back through the nested PurchaseCallback, and other screens open the page through
 * the shared Launcher instance.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import helpers.Analytics;
import app.workout2.InstallationGate;
import app.workout2.RemoteConfig;
import app.workout2.PrefsStore;
import helpers.FontManager;
import app.workout2.RemoveAdsBilling;
import app.workout2.UserPrefs;
import helpers.ScreenUtils;
import app.workout2.StatusBarUtils;

import app.workout4.DeviceType;
import app.workout4.DebugLog;
import app.workout4.LogHelper;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;


import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import gi.ClickListener;

import locale.LocaleManager;

import wj.NetworkUtils;

import y3.BillingCallback;
import y3.BillingManager;

import a4.BillingException;

import app.workout2.PlanManager;

import com.android.billingclient.api.Purchase;

import im.StringDecoder;

import kotlin.text.StringsKt;

import j8.Logger;

import loseweight.weightloss.workout.fitness.R;

public final class IapDiscountNewBActivity extends BaseActivity {
   public static final String EXTRA_SOURCE = StringDecoder.decode("", "");
   public static final String EXTRA_FROM_PUSH = StringDecoder.decode("", "");
   public static final String EXTRA_RESERVED = StringDecoder.decode("", "");
   public static final String LOG_TAG = StringDecoder.decode("", "");
   /**
    * Shared Launcher; its constructor is private, so code outside this class can only use this
    * instance.
    */
   public static final IapDiscountNewBActivity.Launcher LAUNCHER = new IapDiscountNewBActivity.Launcher();
   /**
    * Wall-clock milliseconds read from PrefsStore's latest timestamp; the offer window is one hour
    * measured from this moment.
    */
   private long startTime;
   /**
    * Seconds left in the offer, written by startCountdown, decremented by countdownTask and shown
    * through showTime.
    */
   private long remainingSeconds;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   private String source = "";
   private boolean isFromPush;
   private Handler handler;
   private TextView titleView;
   private TextView priceView;
   private TextView oldPriceView;
   private TextView badgeView;
   private TextView hoursView;
   private TextView minutesView;
   private TextView secondsView;
   private ImageView imageView;
   private TextView buyView;
   private View contentView;
   // Counts the offer down once per second until it runs out
   private Runnable countdownTask = new Runnable() {
      @Override
      public void run() {
         IapDiscountNewBActivity activity = IapDiscountNewBActivity.this;
         // The decrement comes before the check, so the last value shown is 0: from 1 the task
         // shows 0 and posts again, and the next tick reaches -1 and stops without touching the
         // views, leaving 0 on screen.
         IapDiscountNewBActivity.setRemainingSeconds(activity, IapDiscountNewBActivity.getRemainingSeconds(activity) - 1L);
         long remaining = IapDiscountNewBActivity.getRemainingSeconds(IapDiscountNewBActivity.this);
         if (remaining >= 0L) {
            IapDiscountNewBActivity current = IapDiscountNewBActivity.this;
            IapDiscountNewBActivity.updateTime(current, IapDiscountNewBActivity.getRemainingSeconds(current));
            // Reposting from inside run keeps one tick per second; the chain ends on expiry or
            // when onStop, onDestroy or startCountdown remove it.
            IapDiscountNewBActivity.getHandler(IapDiscountNewBActivity.this).postDelayed(this, 1000L);
         } else {
            IapDiscountNewBActivity.getHandler(IapDiscountNewBActivity.this).removeCallbacks(this);
         }
      }
   };

   /**
    * These static accessors let countdownTask and the click listeners read and write this
    * activity's private state.
    */
   public static final long getRemainingSeconds(IapDiscountNewBActivity activity) {
      return activity.remainingSeconds;
   }

   public static final Handler getHandler(IapDiscountNewBActivity activity) {
      return activity.handler;
   }

   public static final boolean isFromPush(IapDiscountNewBActivity activity) {
      return activity.isFromPush;
   }

   public static final void setRemainingSeconds(IapDiscountNewBActivity activity, long seconds) {
      activity.remainingSeconds = seconds;
   }

   public static final void updateTime(IapDiscountNewBActivity activity, long time) {
      activity.showTime(time);
   }

   @SuppressLint("")
   private final void showTime(long time) {
      // Splits a second count into hours, minutes and seconds, e.g. 3725 gives hour 1, rest 125,
      // minute 2, second 5. Hours are not capped, but startCountdown never passes more than 3599.
      // Each view is skipped when it is null.
      long unit = 60;
      long hour = time / unit / unit;
      long rest = time - hour * unit * unit;
      long minute = rest / unit;
      long second = rest - unit * minute;
      TextView hourText = this.hoursView;
      if (hourText != null) {
         String formatted = String.format(Locale.ENGLISH, StringDecoder.decode("", ""),
                 Arrays.copyOf(new Object[]{hour}, 1));
         hourText.setText(formatted);
      }

      TextView minuteText = this.minutesView;
      if (minuteText != null) {
         String formatted = String.format(Locale.ENGLISH, StringDecoder.decode("", ""),
                 Arrays.copyOf(new Object[]{minute}, 1));
         minuteText.setText(formatted);
      }

      TextView secondText = this.secondsView;
      if (secondText != null) {
         String formatted = String.format(Locale.ENGLISH, StringDecoder.decode("", ""),
                 Arrays.copyOf(new Object[]{second}, 1));
         secondText.setText(formatted);
      }

   }

   private final void startCountdown() {
      long currentTime = System.currentTimeMillis();
      long interval = currentTime - this.startTime;
      // The page stays only if remote config or InstallationGate enables the offer, the user has
      // not bought pro, and between 0 and 3,600,000 ms (one hour) have passed since startTime,
      // both bounds exclusive. A start time in the future, zero elapsed time or an expired hour
      // all close the page.
      if ((RemoteConfig.isMainIapDiscount90Shown(this) || InstallationGate.INSTANCE.isDiscountEnabled(this)) && !UserPrefs.hasBoughtPro(this) && interval > 0L && interval < (long)60 * (long)60 * (long)1000) {
         // Example: 25 minutes elapsed (1,500,000 ms) gives (3,600,000 − 1,500,000) / 1000 = 2100
         // seconds, shown as 0 h 35 min 0 s. Integer division drops any partial second.
         this.remainingSeconds = ((long)60 * (long)60 * (long)1000 - interval) / (long)1000;
         this.showTime(this.remainingSeconds);
         // Removing first keeps a single chain when onResume runs again. Since the count is
         // recomputed from the clock, time spent in the background is still deducted.
         this.handler.removeCallbacks(this.countdownTask);
         this.handler.postDelayed(this.countdownTask, 1000L);
      } else {
         this.finish();
      }

   }

   @Override
   public void setupListeners() {
      StatusBarUtils.applyStatusBarColor(this, -1308622848, true);
   }

   @Override
   public int getLayoutId() {
      return 2131558442;
   }

   @Override
   public String getScreenName() {
      return StringDecoder.decode("", "");
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // The logged event depends on whether the page came from a push; open, close and buy use the
      // same split.
      if (this.isFromPush) {
         Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      } else {
         Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      String extra = this.getIntent().getStringExtra(EXTRA_SOURCE);
      String value = extra;
      // A missing source extra becomes the empty string, so source is never null.
      if (extra == null) {
         value = "";
      }

      this.source = value;
      // The push flag falls back to the field's current value, which is false on a fresh instance.
      this.isFromPush = this.getIntent().getBooleanExtra(EXTRA_FROM_PUSH, this.isFromPush);
      super.onCreate(savedInstanceState);
      if (this.isFromPush) {
         Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      } else {
         Analytics.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
      }

      LogHelper.log(LOG_TAG, StringDecoder.decode("", ""));
   }

   @Override
   protected void onDestroy() {
      // Pending ticks are cancelled before teardown so the task never updates views of a destroyed
      // activity.
      this.handler.removeCallbacks(this.countdownTask);
      super.onDestroy();
      LogHelper.log(LOG_TAG, StringDecoder.decode("", ""));
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Recomputed on every resume, so coming back after the hour has passed closes the page.
      this.startCountdown();
      LogHelper.log(LOG_TAG, StringDecoder.decode("", ""));
   }

   @Override
   protected void onStart() {
      super.onStart();
      LogHelper.log(LOG_TAG, StringDecoder.decode("", ""));
   }

   @Override
   protected void onStop() {
      super.onStop();
      // Stopping pauses the ticks; the next onResume restarts them from the clock.
      this.handler.removeCallbacks(this.countdownTask);
   }

   @Override
   public void setupData() {
      // The handler is created here and used by startCountdown, onStop and onDestroy, so this
      // setup has to run before any of them.
      this.handler = new Handler(Looper.getMainLooper());
      this.startTime = PrefsStore.INSTANCE.getLatestTimestamp(this);
      this.contentView = this.findViewById(R.id.feedback_tv_3);
      this.titleView = (TextView)this.findViewById(R.id.four_line);
      this.priceView = (TextView)this.findViewById(R.id.fitStart);
      this.oldPriceView = (TextView)this.findViewById(R.id.fitToContents);
      this.badgeView = (TextView)this.findViewById(R.id.fill_horizontal);
      this.hoursView = (TextView)this.findViewById(R.id.fill_vertical);
      this.minutesView = (TextView)this.findViewById(R.id.first_day_of_month);
      this.secondsView = (TextView)this.findViewById(R.id.fitEnd);
      this.imageView = (ImageView)this.findViewById(R.id.feedback_tv);
      this.buyView = (TextView)this.findViewById(R.id.fill);
      View content = this.contentView;
      ViewGroup.LayoutParams layoutParams;
      if (content != null) {
         layoutParams = content.getLayoutParams();
      } else {
         layoutParams = null;
      }

      // Card width is the screen width minus the dp_290 dimension. Height starts at 75% of the
      // screen height, or 84% on tablets.
      int width = ScreenUtils.getScreenWidth(this) - this.getResources().getDimensionPixelSize(R.dimen.dp_290);
      ScreenUtils.getScreenHeight(this);
      String language = LocaleManager.getLocale().getLanguage();
      Locale defaultLocale = Locale.getDefault();
      language.toLowerCase(defaultLocale);
      int height = (int)((float)ScreenUtils.getScreenHeight(this) * 0.75F);
      if (DeviceType.INSTANCE.isTablet(this)) {
         height = (int)((float)ScreenUtils.getScreenHeight(this) * 0.84F);
      }

      // Fit the card into the available space at a fixed height/width ratio
      float widthValue = (float)width;
      // Example: width 400 and height 1000 give a scaled height of about 699, under 1000, while
      // 1000 / 1.7484756 ≈ 572 exceeds 400, so height becomes 699. Width 800 and height 1000 give
      // about 1399, over 1000, so width becomes 571.
      float scaledHeight = widthValue * 1.7484756F;
      float heightValue = (float)height;
      if (scaledHeight > heightValue) {
         width = (int)(heightValue / 1.7484756F);
      } else if (heightValue / 1.7484756F > widthValue) {
         height = (int)scaledHeight;
      }

      if (layoutParams != null) {
         layoutParams.width = width;
      }

      if (layoutParams != null) {
         layoutParams.height = height;
      }

      TextView title = this.titleView;
      if (title != null) {
         // Style 2 is Typeface.ITALIC.
         title.setTypeface(FontManager.getInstance().getTitleTypeface(this), 2);
         TextView titleText = this.titleView;
         if (titleText != null) {
            titleText.setText(this.getString(R.string.super_discount_gpt) + ' ');
         }

         // The title's max width follows the fitted card width, less the dp_72 dimension.
         int maxWidth = width - title.getResources().getDimensionPixelSize(R.dimen.dp_72);
         TextView titleWidth = this.titleView;
         if (titleWidth != null) {
            titleWidth.setMaxWidth(maxWidth);
         }
      }

      ImageView image;
      // One language code selects faq_bg_tab_item; every other language gets the dark variant.
      if (Objects.equals(LocaleManager.getLocale().getLanguage(), StringDecoder.decode("", ""))) {
         image = this.imageView;
         if (image != null) {
            image.setImageResource(R.drawable.faq_bg_tab_item);
         }
      } else {
         image = this.imageView;
         if (image != null) {
            image.setImageResource(R.drawable.faq_bg_tab_item_dark);
         }
      }

   }

   @Override
   public void setupViews() {
      TextView textView = this.priceView;
      if (textView != null) {
         textView.setTypeface(FontManager.getInstance().getNumberTypeface(this));
      }

      textView = this.oldPriceView;
      if (textView != null) {
         textView.setTypeface(FontManager.getInstance().getRegularTypeface(this));
      }

      String price = RemoveAdsBilling.getSpecialYearlyWeeklyPrice();
      String priceLine = this.getString(R.string.iap_only_x_per_week, price);
      Locale locale = Locale.ROOT;
      // The line is uppercased with Locale.ROOT, so the result doesn't depend on the device
      // locale.
      String upperLine = priceLine.toUpperCase(locale);
      String searchLine = upperLine.toUpperCase(locale);
      String upperPrice = price.toUpperCase(locale);
      // A case-insensitive search finds the price in the uppercased line. The end index adds the
      // original price's length, which matches only while uppercasing keeps that length. If the
      // price isn't found, start is -1, setSpan throws, and the catch below leaves the line
      // without highlight.
      int start = StringsKt.indexOf(searchLine, upperPrice, 0, true);
      int end = price.length() + start;
      SpannableString priceText = new SpannableString(upperLine);
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", "")));

      try {
         // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
         // covered by the span.
         priceText.setSpan(colorSpan, start, end, 33);
         priceText.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(2131166240), false), start, end, 33);
         // TypefaceSpan with a Typeface argument exists only from API 28; older devices get just
         // the colour and size spans.
         if (Build.VERSION.SDK_INT >= 28) {
            priceText.setSpan(new TypefaceSpan(FontManager.getInstance().getHighlightTypeface(this)), start, end, 33);
         }
      } catch (Exception e) {
         e.printStackTrace();
         DebugLog.log(LOG_TAG, StringDecoder.decode("", "") + e);
      }

      textView = this.priceView;
      if (textView != null) {
         textView.setText(priceText);
      }

      StrikethroughSpan strikeSpan = new StrikethroughSpan();
      String saleLabel = RemoveAdsBilling.getSpecialYearlyPrice();
      String originalPrice = RemoveAdsBilling.getYearlyPrice(this);
      // When offline and InstallationGate asks for the fallback, both prices become fixed strings,
      // so the line doesn't depend on prices from billing.
      if (!NetworkUtils.isConnected() && InstallationGate.INSTANCE.useFallbackPrice(this)) {
         originalPrice = StringDecoder.decode("", "");
         saleLabel = StringDecoder.decode("", "");
      }

      String oldPriceLine = this.getString(R.string.iap_discount_des_gpt, saleLabel, originalPrice);
      // A case-sensitive search for the first occurrence of the regular price. Only that run is
      // struck through; if it is absent, setSpan throws and the catch logs it.
      int strikeStart = StringsKt.indexOf(oldPriceLine, originalPrice, 0, false);
      int strikeEnd = originalPrice.length() + strikeStart;
      SpannableString oldPriceText = new SpannableString(oldPriceLine);

      try {
         oldPriceText.setSpan(strikeSpan, strikeStart, strikeEnd, 33);
      } catch (Exception e) {
         e.printStackTrace();
         DebugLog.log(LOG_TAG, StringDecoder.decode("", "") + e);
      }

      textView = this.oldPriceView;
      if (textView != null) {
         textView.setText(oldPriceText);
      }

      textView = this.badgeView;
      if (textView != null) {
         textView.setTypeface(FontManager.getInstance().getBadgeTypeface(this));
      }

      textView = this.hoursView;
      if (textView != null) {
         textView.setTypeface(FontManager.getInstance().getNumberTypeface(this));
      }

      textView = this.minutesView;
      if (textView != null) {
         textView.setTypeface(FontManager.getInstance().getNumberTypeface(this));
      }

      textView = this.secondsView;
      if (textView != null) {
         textView.setTypeface(FontManager.getInstance().getNumberTypeface(this));
      }

      textView = this.buyView;
      if (textView != null) {
         textView.setTypeface(FontManager.getInstance().getButtonTypeface(this));
      }

      View closeButton = this.findViewById(R.id.feedback_tv_2);
      if (closeButton != null) {
         closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
               // Close logs its event by source, then finishes without any purchase.
               if (IapDiscountNewBActivity.isFromPush(IapDiscountNewBActivity.this)) {
                  Analytics.logEvent(IapDiscountNewBActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
               } else {
                  Analytics.logEvent(IapDiscountNewBActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
               }

               IapDiscountNewBActivity.this.finish();
            }
         });
      }

      View buyButton = this.findViewById(R.id.fill);
      if (buyButton != null) {
         buyButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
               if (IapDiscountNewBActivity.isFromPush(IapDiscountNewBActivity.this)) {
                  Analytics.logEvent(IapDiscountNewBActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
               } else {
                  Analytics.logEvent(IapDiscountNewBActivity.this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
               }

               // When RemoveAdsBilling.hasRemoveAds is false, only an explanatory dialog appears
               // and no purchase starts.
               if (!RemoveAdsBilling.hasRemoveAds) {
                  AlertDialog.Builder builder = new ThemedAlertDialog.Builder(IapDiscountNewBActivity.this);
                  builder.setMessage(IapDiscountNewBActivity.this.getString(R.string.screenshot_unable_paid_features));
                  builder.setPositiveButton(IapDiscountNewBActivity.this.getString(R.string.td_OK), null);
                  builder.show();
                  return;
               }

               Logger.log(StringDecoder.decode("", ""));
               // The purchase runs through the shared BillingManager, and its result arrives in
               // PurchaseCallback.
               BillingManager.Companion.getInstance().purchase(IapDiscountNewBActivity.this, StringDecoder.decode("", ""), new PurchaseCallback(IapDiscountNewBActivity.this));
            }
         });
      }

   }

   // Outcome of the offer's purchase: a purchase closes the page, a failure is shown and logged
   static final class PurchaseCallback implements BillingCallback {
      /**
       * Holds the activity that started the purchase until the billing call reports back.
       */
      private final IapDiscountNewBActivity activity;

      PurchaseCallback(IapDiscountNewBActivity activity) {
         this.activity = activity;
      }

      /**
       * Load and info notifications are ignored, so the page shows no progress while billing
       * works.
       */
      @Override
      public void onLoadStart() {
      }

      @Override
      public void onLoadEnd() {
      }

      @Override
      public void onPurchased(List<Purchase> purchases) {
         // The page closes first, then the success goes to RemoveAdsBilling. The failure path
         // below passes the same 1 and 13.
         this.activity.finish();
         RemoveAdsBilling.onPurchaseSuccess(this.activity, 1, 13, PlanManager.getLevelDescription(13));
      }

      @Override
      public void onInfo(String message) {
      }

      @Override
      public void onError(BillingException exception) {
         // Every billing error shows the network-error toast, whatever its cause, before being
         // passed on to RemoveAdsBilling.
         Toast.makeText(this.activity, this.activity.getString(R.string.toast_network_error), Toast.LENGTH_SHORT).show();
         RemoveAdsBilling.onPurchaseFailed(this.activity, exception, 1, 13);
      }
   }

   public static final class Launcher {
      private Launcher() {
      }

      /**
       * Builds an explicit intent carrying the source and push flag as extras and starts the page
       * from the given activity.
       */
      public final void start(Activity activity, String source, boolean isFromPush) {
         Intent intent = new Intent(activity, IapDiscountNewBActivity.class);
         intent.putExtra(StringDecoder.decode("", ""), source);
         intent.putExtra(StringDecoder.decode("", ""), isFromPush);
         activity.startActivity(intent);
      }
   }
}
