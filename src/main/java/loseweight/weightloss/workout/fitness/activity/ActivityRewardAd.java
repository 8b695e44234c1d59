/*
 * Shows one native ad in a screen with a close icon. setupListeners builds a request list holding
 * a single native source, whose config carries the card layout id, and hands it to a
 * NativeAdLoader. When the listener receives a view, the view is moved into the container found in
 * setupViews; a null view closes the screen. Clicks and failures are ignored.
 */
package loseweight.weightloss.workout.fitness.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylalor.thirtydaylib.base.BaseActivity;
import com.obrobex.baseadlib.ads.AdConfig;
import com.obrobex.baseadlib.ads.AdError;
import com.obrobex.baseadlib.ads.AdRequestList;
import com.obrobex.baseadlib.ads.AdSource;
import com.obrobex.baseadlib.ads.listener.NativeAdListener;
import com.obrobex.baseadlib.ads.loader.NativeAdLoader;
import com.obrobex.zjad.AdTypes;

import loseweight.weightloss.workout.fitness.R;

public class ActivityRewardAd extends BaseActivity {

    /**
     * Assigned in setupViews and read in onAdLoaded, so it must be found before any ad is
     * delivered.
     */
    private LinearLayout container;
    private NativeAdLoader adController;

    @Override
    public void setupViews() {
        container = findViewById(R.id.ly_container);
    }

    @Override
    public void setupListeners() {
        AdRequestList mAbsNativeAd = new AdRequestList(
                new NativeAdListener() {
                    @Override
                    public void onAdLoaded(Context context, View view) {
                        try {
                            if (view != null) {
                                // Clearing first keeps at most one ad in the container if the
                                // callback fires more than once.
                                container.removeAllViews();
                                // Android rejects adding a view that already has a parent, so the
                                // view is detached first; removeAllViews drops every child of that
                                // parent, not only the ad.
                                ViewGroup parent = (ViewGroup) view.getParent();
                                if (parent != null) {
                                    parent.removeAllViews();
                                }
                                container.addView(view);
                            } else {
                                finish();
                            }
                        } catch (Exception e) {
                            // Any failure while attaching is printed and swallowed so the screen
                            // stays open instead of crashing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdClicked(Context context) {
                    }

                    @Override
                    public void onAdFailed(Context context, AdError adError) {

                    }
                });
        AdConfig adLoader = new AdConfig("");
        // The card layout resource travels to the loader inside the config's params under the key
        // layout_id.
        adLoader.getParams().putInt("layout_id", R.layout.ad_native_card_result);

        mAbsNativeAd.add(new AdSource(AdTypes.NATIVE, "n", adLoader));
        adController = new NativeAdLoader(this, mAbsNativeAd);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_ad;
    }

    @Override
    public String getScreenName() {
        return "ActivityRewardAd";
    }

    @Override
    public void setupData() {

    }


}
