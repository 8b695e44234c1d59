/*
 * Builds a dismissible purchase card. The constructor inflates the card layout and fills in the
 * title, a weekly discount line with an enlarged coloured price, a yearly line whose original
 * price is struck through, and the continue button, then wires the close button. Whether prices
 * show is read once from RemoteConfig into isPriceHidden. The continue button has no click handler
 * until setContinueListener is given an Activity; after that a click either shows a
 * payment-canceled dialog or starts a purchase through BillingManager, whose callbacks report
 * success or failure to RemoveAdsBilling. Closing hides the view, stores a closed flag in
 * PrefsStore, then calls dismissCallback and closeListener in that order.
 */
package loseweight.weightloss.workout.fitness.views;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import app.workout2.AccountStore;
import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.InstallationGate;
import app.workout2.PlanManager;
import app.workout2.PrefsStore;
import app.workout2.RemoteConfig;
import app.workout2.RemoveAdsBilling;
import app.workout2.ScreenUtils;

import g8.LocaleManager;

import gi.ClickListener;

import im.StringDecoder;

import j8.Logger;

import java.util.List;

import kotlin.jvm.functions.Function0;

import loseweight.weightloss.workout.fitness.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import wj.NetworkUtils;

import y3.BillingCallback;
import y3.BillingManager;

import a4.BillingException;

import kotlin.Unit;

public final class HomeIapCardView extends ConstraintLayout {

    private View contentView;
    private TextView titleText;
    private TextView priceText;
    private TextView discountText;
    private TextView originalPriceText;
    private TextView continueButton;
    private View cardBackground;
    private TextView badgeText;
    private ImageView checkIcon;

    /**
     * Set from RemoteConfig.isIapReviewMode in the constructor. When true, the discount line is
     * made invisible and the button text includes the special yearly price instead of the plain
     * continue label.
     */
    private boolean isPriceHidden = true;
    private CloseListener closeListener;
    /**
     * Runs on close, before closeListener; a null value is skipped.
     */
    private Function0<Unit> dismissCallback;

    public final CloseListener getCloseListener() {
        return closeListener;
    }

    public final void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }


    /**
     * The constructor sets no handler on the continue button, so this must be called for it to
     * respond. A null activity leaves the button without a handler, and a second call replaces the
     * earlier handler.
     */
    public final void setContinueListener(final Activity activity) {
        if (activity == null) return;

        continueButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // When RemoveAdsBilling.hasRemoveAds is false, the click only shows the
                // payment-canceled dialog and no purchase is started.
                if (!RemoveAdsBilling.hasRemoveAds) {
                    new ThemedAlertDialog.Builder(getContext())
                            .setMessage(getContext().getString(R.string.payment_canceled))
                            .setPositiveButton(getContext().getString(R.string.alert_ok), null)
                            .show();
                } else {
                    Logger.log(StringDecoder.decode("", ""));
                    // The same event is logged under one of two label pairs, chosen by the account
                    // type.
                    if (AccountStore.getAccountType(getContext()).equals(StringDecoder.decode("", ""))) {
                        CodeLabels.logAndNotify(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else {
                        CodeLabels.logAndNotify(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                    // The activity is passed so the billing flow can launch from it. Results
                    // arrive later through the callback below, not as a return value.
                    BillingManager.INSTANCE.getBilling().purchase(activity, StringDecoder.decode("", ""), new BillingCallback() {

                        @Override
                        public void onLoadStart() {
                            Logger.log(StringDecoder.decode("", ""));
                        }

                        @Override
                        public void onLoadEnd() {

                        }

                        @Override
                        public void onPurchased(List<Purchase> purchases) {

                            Logger.log(StringDecoder.decode("", ""));
                            // The pair 1 and 13 is also passed to onPurchaseFailed in onError, so
                            // both outcomes are reported with matching arguments.
                            RemoveAdsBilling.onPurchaseSuccess(activity, 1, 13, PlanManager.getLevelDescription(13));
                            if (AccountStore.getAccountType(getContext()).equals(StringDecoder.decode("", ""))) {
                                CodeLabels.logAndNotify(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            } else {
                                CodeLabels.logAndNotify(getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            }
                        }

                        @Override
                        public void onInfo(String message) {
                            // Hands info messages to the interface's default implementation; there
                            // is no handling of its own here.
                            BillingCallback.DefaultImpls.onInfo(this, message);
                        }

                        @Override
                        public void onError(BillingException ex) {
                            Logger.log("HomeIapCardView makePurchase year onError "
                                    + "iapErrorCode " + ex.getCode() + " message  " + ex.getMessage());
                            // Every billing error, whatever its code, is shown as a slow-network
                            // hint before the failure is recorded.
                            Toast.makeText(activity, activity.getString(R.string.hint_slow_network),Toast.LENGTH_SHORT).show();
                            RemoveAdsBilling.onPurchaseFailed(activity, ex, 1,13);
                        }
                    });
                }
            }
        });
    }

    public interface CloseListener {
        void onClose();
    }

    public HomeIapCardView(Context context) {
        // Mask 6 sets bits 2 and 4, so the helper constructor replaces attrs with null and
        // defStyleAttr with 0.
        this(context, null, 0, 6, null);
    }

    public HomeIapCardView(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4, so attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public HomeIapCardView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this view itself, so each findViewById below searches the card's own
        // layout.
        View.inflate(context, R.layout.home_iap_card, this);

        isPriceHidden = RemoteConfig.isIapReviewMode(context);

        // Bind views
        contentView = findViewById(com.airbnb.lottie.R.id.content);
        titleText = findViewById(R.id.title_text);
        priceText = findViewById(R.id.price_text);
        discountText = findViewById(R.id.discount_text);
        originalPriceText = findViewById(R.id.original_price_text);
        continueButton = findViewById(R.id.continue_view);
        cardBackground = findViewById(R.id.price_text_layout);
        badgeText = findViewById(R.id.badge_text);
        checkIcon = findViewById(R.id.check_icon);

        String title = context.getString(R.string.iap_card_last_opportunity);
        // Uppercasing uses the locale from LocaleManager rather than the device default, so case
        // rules follow that locale.
        String uppercaseTitle = title.toUpperCase(LocaleManager.INSTANCE.getLocale());
        titleText.setText(uppercaseTitle);
        titleText.setTypeface(FontCache.getInstance().getTitleTypeface(context));
        badgeText.setTypeface(FontCache.getInstance().getLabelTypeface(context));

        // Set discount text with styling
        String specialPriceWeekly = RemoveAdsBilling.getSpecialYearlyWeeklyPrice();
        String discountDescription = context.getString(R.string.iap_card_discount_description, specialPriceWeekly);
        // Finds the weekly price inside the formatted sentence so that only that substring is
        // styled; this relies on the resource text containing the price exactly as returned. For
        // example, a price starting at index 12 with 5 characters gives the span range 12 to 17.
        int specialPriceStart = StringsKt.indexOf(discountDescription, specialPriceWeekly, 0, false);
        int specialPriceEnd = specialPriceStart + specialPriceWeekly.length();

        SpannableString discountSpannable = new SpannableString(discountDescription);
        // The false argument makes the size raw pixels, matching getDimensionPixelSize. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered by the
        // span.
        discountSpannable.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.xxxxl), false),
                specialPriceStart, specialPriceEnd, 33);
        discountSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                specialPriceStart, specialPriceEnd, 33);

        discountText.setText(discountSpannable);
        // INVISIBLE rather than GONE keeps the line's space in the layout, so the card height is
        // the same in both modes.
        discountText.setVisibility(isPriceHidden ? View.INVISIBLE : View.VISIBLE);

        String weeklyLabel = context.getString(R.string.iap_card_weekly_label, StringDecoder.decode("", ""));
        String uppercaseWeeklyLabel = weeklyLabel.toUpperCase(LocaleManager.INSTANCE.getLocale());

        priceText.setText(uppercaseWeeklyLabel);
        // The check icon starts hidden.
        checkIcon.setVisibility(View.INVISIBLE);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

        String originalPrice = RemoveAdsBilling.getYearlyPrice(context);
        String specialPrice = RemoveAdsBilling.getSpecialYearlyPrice();

        // Both prices are replaced by fixed strings only when the device is offline and
        // InstallationGate reports its flag. Otherwise the billing values are used, even offline.
        if (!NetworkUtils.isConnected()) {
            if (InstallationGate.INSTANCE.isDevFlagThree(context)) {
                originalPrice = StringDecoder.decode("", "");
                specialPrice = StringDecoder.decode("", "");
            }
        }

        // The original price is first wrapped in the continue-with-price format, and that whole
        // phrase is then embedded in the yearly line. The strike-through below therefore covers
        // the wrapped phrase, not just the bare price.
        String formattedOriginalPrice = context.getString(R.string.iap_card_continue_with_price, originalPrice);
        String originalYearText = context.getString(R.string.iap_card_original_year_label, specialPrice, formattedOriginalPrice);

        // Same lookup as for the discount: the span is placed where the formatted original price
        // appears inside the yearly sentence.
        int originalPriceStart = StringsKt.indexOf(originalYearText, formattedOriginalPrice, 0, false);
        int originalPriceEnd = originalPriceStart + formattedOriginalPrice.length();
        SpannableString oldYearlyPriceSpannable = new SpannableString(originalYearText);
        oldYearlyPriceSpannable.setSpan(strikethroughSpan, originalPriceStart, originalPriceEnd, 33);
        originalPriceText.setText(oldYearlyPriceSpannable);
        originalPriceText.setTypeface(FontCache.getInstance().getOriginalPriceTypeface(context));
        priceText.setTypeface(FontCache.getInstance().getPriceTypeface(context));

        // Labels of 7 or more characters get a 3 dp vertical shadow offset and shorter ones 5 dp.
        // The horizontal offset is 3 dp in both cases, and the blur radius is 1.5 px.
        if (uppercaseWeeklyLabel.length() >= 7) {
            priceText.setShadowLayer(1.5f, ScreenUtils.dpToPx(context, 3.0f), ScreenUtils.dpToPx(context, 3.0f), Color.parseColor(StringDecoder.decode("", "")));
        } else {
            priceText.setShadowLayer(1.5f, ScreenUtils.dpToPx(context, 3.0f), ScreenUtils.dpToPx(context, 5.0f), Color.parseColor(StringDecoder.decode("", "")));
        }

        discountText.setTypeface(FontCache.getInstance().getLabelTypeface(context));
        continueButton.setTypeface(FontCache.getInstance().getButtonTypeface(context));

        // With prices hidden, the button carries the special yearly price; otherwise it shows the
        // plain continue text while the discount line shows the price.
        continueButton.setText(isPriceHidden
                ? context.getString(R.string.iap_card_continue_with_price, specialPrice)
                : context.getString(R.string.iap_card_continue));

        // Background drawable
        GradientDrawable roundedBg = new GradientDrawable();
        // -1 is the ARGB value 0xFFFFFFFF, an opaque white fill behind the price area, drawn with
        // the card corner radius from resources.
        roundedBg.setColor(-1);
        roundedBg.setCornerRadius(context.getResources().getDimension(R.dimen.corner_home_card));
        cardBackground.setBackground(roundedBg);

        // Layout transition on the parent
        ViewParent parentView = getParent();
        // Applies only when the view already has a parent at construction time; a parent that is
        // not a ViewGroup is left unchanged. The 1000 ms duration animates layout changes in that
        // parent, such as this card becoming GONE.
        if (parentView != null) {
            LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.setDuration(1000L);
            if (parentView instanceof ViewGroup) {
                ((ViewGroup) parentView).setLayoutTransition(layoutTransition);
            }
        }

        // The view draws without an offscreen layer.
        setLayerType(View.LAYER_TYPE_NONE, null);


        // Close button click
        findViewById(R.id.close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Sets the content background to alpha 100 out of 255 before the view is hidden
                // and made fully transparent.
                contentView.getBackground().setAlpha(100);
                setVisibility(View.GONE);
                setAlpha(0);
                // The flag is stored before the callbacks run, so a callback that reads it already
                // sees true.
                PrefsStore.INSTANCE.setIapCardClosed(context, true);

                Function0<Unit> cb = dismissCallback;
                if (cb != null) cb.invoke();

                if (getCloseListener() != null) getCloseListener().onClose();

                if (Intrinsics.areEqual(AccountStore.getAccountType(context), StringDecoder.decode("", ""))) {
                    CodeLabels.logAndNotify(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    CodeLabels.logAndNotify(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        });
    }

    // Kotlin helper for default params
    public HomeIapCardView(Context context, AttributeSet attrs, int defStyleAttr, int v, DefaultConstructorMarker m) {
        // Bit 2 of v replaces attrs with null and bit 4 replaces defStyleAttr with 0; the marker
        // argument is ignored. For example, v = 6 clears both, and v = 4 clears only defStyleAttr.
        this(context, (v & 2) != 0 ? null : attrs, (v & 4) != 0 ? 0 : defStyleAttr);
    }
}
