/*
 * Shows a one-time purchase screen and runs the purchase through BillingManager. start passes an
 * int and a string that setupData stores in purchaseValue and purchaseName, which are used only
 * for logging after a successful purchase. setupViews sizes the banner, applies FontCache fonts to
 * the texts and wires the close and subscribe buttons. The subscribe button checks the network and
 * RemoveAdsBilling.hasRemoveAds before starting the purchase, and results are forwarded to
 * RemoveAdsBilling. A RefreshEvent of type 0 closes the screen.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import billing.BillingCallback;
import billing.BillingManager;

import a4.BillingException;

import com.android.billingclient.api.Purchase;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.ThemedAlertDialog;

import app.recipes.EdgeToEdgeHelper;

import ki.RefreshEvent;

import java.util.List;

import logging.Logger;

import loseweight.weightloss.workout.fitness.R;

import network.NetworkUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import screenlog.ScreenLogger;

import security.IntegrityChecker;

import im.StringDecoder;

import app.workout2.CodeLabels;
import app.workout2.FontCache;
import app.workout2.PlanManager;
import app.workout2.RemoveAdsBilling;
import utils.ScreenUtils;
import app.workout2.StatusBarUtils;

public class RemoveAdActivity extends BaseActivity {
    private String purchaseName;
    private int purchaseValue;
    private TextView priceText;

    public static void start(Activity activity, int i, String str) {
        Intent intent = new Intent(activity, RemoveAdActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), i);
        intent.putExtra(StringDecoder.decode("", ""), str);
        activity.startActivity(intent);
    }

    @Override
    public void setupListeners() {
        StatusBarUtils.setTransparentStatusBar(this, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Only type 0 finishes the screen; other event types are ignored.
        if (refreshEvent.type == 0) {
            finish();
        }
    }

    @Override
    public void setupData() {
        View findViewById = findViewById(R.id.close);
        Intent intent = getIntent();
        // Missing extras give 0 and null, which makes onPurchaseSuccess skip its logging.
        this.purchaseValue = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        this.purchaseName = intent.getStringExtra(StringDecoder.decode("", ""));
        this.priceText = findViewById(R.id.price);

        // Keeps the layout stable under the system bars, uses dark status bar icons and shifts the
        // close button below the status bar.
        findViewById(R.id.rl_root).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        EdgeToEdgeHelper.setLightStatusBar(getWindow(), true);
        EdgeToEdgeHelper.applyToolbarTopMargin(this, findViewById);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remove_ad;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupViews() {
        // The signature check runs before any view is wired.
        IntegrityChecker.verifySignature(this);
        ScreenLogger.log(this);

        /// ----- Close button ----- ///
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoveAdActivity.this.finish();
            }
        });
        /// ----- Close button ----- ///


        /// ------- Setup banner ------- ///
        ImageView imageView = findViewById(R.id.banner_img);
        // The banner spans the screen width with height width×0.8346. If that exceeds 45% of the
        // screen height, a negative top margin pushes it up by the excess. With width 1080 and
        // height 1920, the banner is 901px and the limit is 864px, so the margin is -37.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(this);
        layoutParams.width = width;
        int i = (int) (((float) ScreenUtils.getScreenHeight(this)) * 0.45f);
        int i2 = (int) (((float) width) * 0.8346f);
        layoutParams.height = i2;
        if (i2 > i) {
            layoutParams.topMargin = i - i2;
        }
        imageView.setLayoutParams(layoutParams);
        /// ------- Setup banner ------- ///


        /// ----- Text easy dieting ---- ///
        TextView textView = findViewById(R.id.easy_dieting);
        textView.setText(getString(R.string.easy_dieting).toUpperCase());
        textView.setTypeface(FontCache.getInstance().getTitleFont(this));
        /// ----- Text easy dieting ---- ///


        /// ----- Text remove & count calories ----- ///
        TextView textView2 = findViewById(R.id.remove_and_count);
        textView2.setTypeface(FontCache.getInstance().getRegularFont(this));
        // The decoded prefix is joined to a formatted string whose argument is the lowercased
        // dieting label.
        textView2.setText(StringDecoder.decode("", "") + getString(R.string.remove_count_calories, getString(R.string.dieting).toLowerCase()));
        /// ----- Text remove & count calories ----- ///


        /// ----- Price String ----- ///
        TextView textView3 = findViewById(R.id.only_price_string);
        textView3.setTypeface(FontCache.getInstance().getPriceFont(this));
        textView3.setText(StringDecoder.decode("", "") + getString(R.string.lifetime).toUpperCase() + StringDecoder.decode("", ""));
        /// ----- Price String ----- ///


        /// ----- Save String ---- ///
        TextView textView4 = findViewById(R.id.save_33_string);
        textView4.setText(getString(R.string.continue_text).toUpperCase());
        textView4.setTypeface(FontCache.getInstance().getRegularFont(this));
        /// ----- Save String ---- ///


        /// ----- Cancel anytime String ----- ///
        TextView textView5 = findViewById(R.id.cancel_anytime_string);
        textView5.setTypeface(FontCache.getInstance().getCaptionFont(this));
        /// ----- Cancel anytime String ----- ///



        /// ----- Subscribe button ----- ///
        findViewById(R.id.subscribe_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: no network gives a toast; hasRemoveAds false gives a
                // warning dialog and no purchase; only otherwise does billing start.
                if (!NetworkUtils.isNetworkAvailable(RemoveAdActivity.this)) {
                    Toast.makeText(RemoveAdActivity.this, RemoveAdActivity.this.getString(R.string.error_msg), 0).show();
                } else if (!RemoveAdsBilling.hasRemoveAds) {
                    AlertDialog.Builder builder = new ThemedAlertDialog.Builder(RemoveAdActivity.this);
                    builder.setMessage(RemoveAdActivity.this.getString(R.string.setup_gp_warning));
                    builder.setPositiveButton(RemoveAdActivity.this.getString(R.string.td_OK), null);
                    builder.show();
                } else {
                    Logger.log(StringDecoder.decode("", ""));
                    // Start, cancel and message callbacks do nothing, so a cancelled purchase
                    // simply leaves the screen as it was.
                    BillingManager.getInstance().purchase(RemoveAdActivity.this, StringDecoder.decode("", ""), new BillingCallback() {
                        @Override
                        public void onBillingStart() {
                        }

                        @Override
                        public void onBillingCancel() {
                        }

                        @Override
                        public void onPurchaseSuccess(List<Purchase> list) {
                            // The log is sent only when start supplied a positive value and a
                            // non-empty name.
                            if (RemoveAdActivity.this.purchaseValue > 0 && !TextUtils.isEmpty(RemoveAdActivity.this.purchaseName)) {
                                CodeLabels.logAndNotify(RemoveAdActivity.this, StringDecoder.decode("", ""), RemoveAdActivity.this.purchaseValue + StringDecoder.decode("", "") + RemoveAdActivity.this.purchaseName + StringDecoder.decode("", ""));
                            }
                            // The success and failure paths pass the same 2 and 10 to
                            // RemoveAdsBilling, so both report against the same identifiers.
                            RemoveAdsBilling.onPurchaseSuccess(RemoveAdActivity.this, 2, 10, PlanManager.getLevelDescription(10));
                        }

                        @Override
                        public void onPurchaseMessage(String str) {
                        }

                        @Override
                        public void onPurchaseError(BillingException billingException) {
                            // The user sees the same generic error toast as the no-network case
                            // before the failure is forwarded.
                            Toast.makeText(RemoveAdActivity.this, RemoveAdActivity.this.getString(R.string.error_msg), 0).show();
                            RemoveAdsBilling.onPurchaseFailed(RemoveAdActivity.this, billingException, 2, 10);
                        }
                    });
                }
            }
        });
        /// ----- Subscribe button ----- ///


        /// ----- Subscribe price text ----- ///
        priceText.setTypeface(FontCache.getInstance().getPriceFont(this));
        // The price is read once during setup and is not refreshed later by this class.
        priceText.setText(RemoveAdsBilling.getRemoveAdsPrice());
        /// ----- Subscribe price text ----- ///
    }
}
